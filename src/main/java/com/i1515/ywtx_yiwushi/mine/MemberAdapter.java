/*
 * Binds a list of member entries to RecyclerView rows. Each row shows an avatar loaded by Glide, a
 * display name, a goods count, an authentication label, a recharge or expiry label, and a level
 * badge. Tapping a row opens MemberDetailsActivity with that member's userId. The list is held by
 * reference in the public mDatum, so callers that change it must notify the adapter.
 */
package com.i1515.ywtx_yiwushi.mine;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.hyphenate.easeui.widget.EaseImageView;
import com.i1515.ywtx_yiwushi.R;
import com.i1515.ywtx_yiwushi.bean.MemberBean;

import java.util.List;

public class MemberAdapter extends RecyclerView.Adapter {
	/**
	 * The list passed in is not copied; getItemCount reads its size directly, so it must be
	 * non-null.
	 */
	public List<MemberBean.ContentBean.UserBean> mDatum;
	private Context mContext;

	public MemberAdapter(Context context, List<MemberBean.ContentBean.UserBean> datum) {
		mContext = context;
		mDatum = datum;
	}

	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		return new MyViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_member, parent, false));
	}

	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
		final MyViewHolder viewHolder = ((MyViewHolder) holder);
		Glide.with(mContext)
				.load(mDatum.get(position).getImage())
				.placeholder(R.mipmap.loading)
				.error(R.mipmap.icon_default_minerva)
				.into(viewHolder.img_member_icon);
		// Uses the first non-empty value among name, realName and loginId; for example, an empty
		// name with realName "Li" shows "Li".
		if (!TextUtils.isEmpty(mDatum.get(position).getName())) {
			viewHolder.tv_member_name.setText(mDatum.get(position).getName());
		} else {
			if (!TextUtils.isEmpty(mDatum.get(position).getRealName())) {
				viewHolder.tv_member_name.setText(mDatum.get(position).getRealName());
			} else {
				if (!TextUtils.isEmpty(mDatum.get(position).getLoginId())) {
					viewHolder.tv_member_name.setText(mDatum.get(position).getLoginId());
				}
			}
		}
		viewHolder.tv_time_goods_count.setText("发布商品：" + mDatum.get(position).getItemCounts() + "个");
		// Only "1" gives the unauthenticated label; any other value, including null, shows as
		// authenticated.
		viewHolder.tv_item_status_current.setText("1".equals(mDatum.get(position).getIsAuthen()) ? "未认证" : "已认证");
		// The colour is chosen by reading back the label that was just set: orange for
		// unauthenticated, grey otherwise.
		if ("未认证".equals(viewHolder.tv_item_status_current.getText().toString().trim())) {
			viewHolder.tv_item_status_current.setTextColor(Color.parseColor("#FF520D"));
		} else {
			viewHolder.tv_item_status_current.setTextColor(Color.parseColor("#888888"));
		}
		// "0" means not recharged, "1" means expired, and "2" clears the label.
		switch (mDatum.get(position).getIsOverTime()) {
			case "0":
				viewHolder.tv_item_valid.setText("未充值");
				break;
			case "1":
				viewHolder.tv_item_valid.setText("过期");
				break;
			case "2":
				viewHolder.tv_item_valid.setText("");
				break;
		}
		// "0" removes the badge, and "1" to "3" pick the matching rectangle image.
		switch (mDatum.get(position).getLevel()) {
			case "0":
				viewHolder.img_level.setImageDrawable(null);
				break;
			case "1":
				viewHolder.img_level.setImageResource(R.mipmap.v1_rect);
				break;
			case "2":
				viewHolder.img_level.setImageResource(R.mipmap.v2_rect);
				break;
			case "3":
				viewHolder.img_level.setImageResource(R.mipmap.v3_rect);
				break;
		}
		viewHolder.rl_root.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(mContext, MemberDetailsActivity.class);
				// Reads from the list using the position captured when the row was bound.
				String userId = mDatum.get(position).getUserId();
				intent.putExtra("userId", userId);
				mContext.startActivity(intent);
			}
		});
	}

	@Override
	public int getItemCount() {
		return mDatum.size();
	}

	class MyViewHolder extends RecyclerView.ViewHolder {
		RelativeLayout rl_root;
		EaseImageView img_member_icon;
		TextView tv_member_name;
		TextView tv_time_goods_count;
		TextView tv_item_status_current;
		TextView tv_item_valid;
		ImageView img_level;
		public MyViewHolder(View itemView) {
			super(itemView);
			rl_root = (RelativeLayout) itemView.findViewById(R.id.rl_root);
			img_member_icon = ((EaseImageView) itemView.findViewById(R.id.member_icon));
			tv_member_name = ((TextView) itemView.findViewById(R.id.member_name));
			tv_time_goods_count = ((TextView) itemView.findViewById(R.id.time_goods_count));
			tv_item_status_current = ((TextView) itemView.findViewById(R.id.item_status_current));
			tv_item_valid = ((TextView) itemView.findViewById(R.id.item_valid));
			img_level = (ImageView) itemView.findViewById(R.id.img_level);
		}
	}
}
