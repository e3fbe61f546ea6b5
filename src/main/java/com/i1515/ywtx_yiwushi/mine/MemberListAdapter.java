/*
 * Shows each member top-up record from the activity's list as a row with avatar, name, time,
 * amount and level badge. The list is held by reference, so rows follow whatever the activity adds
 * once it calls notifyDataSetChanged, and getItemCount reads the list size on every call.
 * MyViewHolder looks up a row's child views once when the row is inflated. onBindViewHolder then
 * refills them for whichever position the holder is reused for.
 */
package com.i1515.ywtx_yiwushi.mine;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.hyphenate.easeui.widget.EaseImageView;
import com.i1515.ywtx_yiwushi.R;
import com.i1515.ywtx_yiwushi.bean.MemberListBean;
import com.i1515.ywtx_yiwushi.utils.DateFormatUtil;

import java.util.List;

/**
 * Des:会员充值适配器
 */

public class MemberListAdapter extends RecyclerView.Adapter {
    private Context mContext;
    /**
     * The activity's own list, shared and not copied, so the activity's clear and addAll change
     * what this adapter shows.
     */
    public List<MemberListBean.ContentBean.UserListBean> mDatum;

    public MemberListAdapter(Context context, List<MemberListBean.ContentBean.UserListBean> datum) {
        this.mContext = context;
        this.mDatum = datum;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating with the parent but without attaching gives the row the RecyclerView's layout
        // params, while the RecyclerView adds the row itself.
        MyViewHolder holder = new MyViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_member_list, parent, false));
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        MyViewHolder viewHolder = (MyViewHolder)holder;

        // The loading image is used both while the avatar is fetched and when the fetch fails, so
        // a recycled row does not keep the previous member's avatar.
        Glide.with(mContext).load(mDatum.get(position).getImage()).placeholder(R.mipmap.loading).error(R.mipmap.loading).into(viewHolder.img_member_icon);

        viewHolder.tv_member_name.setText(mDatum.get(position).getName());

        String beginTime = mDatum.get(position).getBeginTime();
        // beginTime arrives as a numeric string and is parsed as a long before formatting. When it
        // is empty, the time text is cleared.
        if(!TextUtils.isEmpty(beginTime)){
            viewHolder.tv_item_time.setText(DateFormatUtil.transForDates_01(Long.parseLong(beginTime)));
        } else {
            viewHolder.tv_item_time.setText("");
        }
        // Every branch sets a value, so a reused holder never keeps another row's amount. For
        // example, a price of "30" shows "¥30" and an empty price shows nothing.
        if(!TextUtils.isEmpty(mDatum.get(position).getPrice())){
            viewHolder.tv_item_count.setText("¥"+mDatum.get(position).getPrice());
        } else {
            viewHolder.tv_item_count.setText("");
        }

        // Levels "1" to "3" pick a badge image. "0" and any other value clear the image view.
        switch (mDatum.get(position).getLevel()) {
            case "1":
                viewHolder.img_level.setImageResource(R.mipmap.v1_rect);
                break;
            case "2":
                viewHolder.img_level.setImageResource(R.mipmap.v2_rect);
                break;
            case "3":
                viewHolder.img_level.setImageResource(R.mipmap.v3_rect);
                break;
            case "0":
                viewHolder.img_level.setImageDrawable(null);
                break;
            default:
                viewHolder.img_level.setImageDrawable(null);
                break;
        }
    }

    @Override
    public int getItemCount() {
        return mDatum.size();
    }
    /**
     * Caches the five child views of one row so binding does not repeat findViewById.
     */
    class MyViewHolder extends RecyclerView.ViewHolder {
        EaseImageView img_member_icon;//头像
        TextView tv_member_name;//姓名
        ImageView img_level;//等级
        TextView tv_item_time;//充值时间
        TextView tv_item_count;//充值金额

        public MyViewHolder(View itemView) {
            super(itemView);
            img_member_icon = (EaseImageView) itemView.findViewById(R.id.member_icon);
            tv_member_name = (TextView) itemView.findViewById(R.id.member_name);
            img_level = (ImageView) itemView.findViewById(R.id.img_level);
            tv_item_time = (TextView) itemView.findViewById(R.id.item_time);
            tv_item_count = (TextView) itemView.findViewById(R.id.item_count);

        }
    }
}
