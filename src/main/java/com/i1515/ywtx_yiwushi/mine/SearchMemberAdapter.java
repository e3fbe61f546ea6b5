/*
 * Binds a list of member search results to RecyclerView rows inflated from item_member, one row
 * per list entry. onCreateViewHolder inflates a row and MyViewHolder looks up its child views
 * once. onBindViewHolder then fills the avatar, display name, goods count, verification label,
 * expiry label and level badge from the entry at that position. Tapping a row opens
 * MemberDetailsActivity with that entry's user id. The adapter reads the caller's list directly,
 * so changes to that list must be reported to the adapter.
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
import com.i1515.ywtx_yiwushi.bean.SearchMemberBean;

import java.util.List;

public class SearchMemberAdapter extends RecyclerView.Adapter {

    /**
     * Holds the caller's list itself, not a copy; it is public, so outside code can read or change
     * it, and getItemCount reflects any change at once.
     */
    public List<SearchMemberBean.ContentBean.UserListBean> mDatum;
    private Context mContext;

    public SearchMemberAdapter(Context context, List<SearchMemberBean.ContentBean.UserListBean> datum) {

        mContext = context;

        mDatum = datum;

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating with the parent and attachToRoot false gives the row its layout params from
        // the RecyclerView without adding it to the parent twice.
        return new MyViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_member, parent, false));
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        final MyViewHolder myHolder = (MyViewHolder) holder;

        // Glide shows the loading image while the avatar downloads and the default image if the
        // load fails.
        Glide.with(mContext).load(mDatum.get(position).getImage()).placeholder(R.mipmap.loading).error(R.mipmap.icon_default_minerva).into(myHolder.img_member_icon);

        // The shown name falls back from name to real name to login id; for example, an entry with
        // an empty name and real name but a set login id shows the login id.
        if (!TextUtils.isEmpty(mDatum.get(position).getName())) {

            myHolder.tv_member_name.setText(mDatum.get(position).getName());


        } else if (!TextUtils.isEmpty(mDatum.get(position).getRealName())) {

            myHolder.tv_member_name.setText(mDatum.get(position).getRealName());

        } else if (!TextUtils.isEmpty(mDatum.get(position).getLoginId())) {

            myHolder.tv_member_name.setText(mDatum.get(position).getLoginId());

        } else {

            // Clearing the text matters because holders are reused, and a recycled row would
            // otherwise keep the previous member's name.
            myHolder.tv_member_name.setText("");

        }

        // The count is placed inside a fixed label, so a count of 5 shows as 发布商品：5个.
        myHolder.tv_time_goods_count.setText("发布商品：" + mDatum.get(position).getItemCounts() + "个");

        // String.valueOf turns the value into text before comparing, so only the value "1" gives
        // the not-verified label and anything else gives the verified one.
        myHolder.tv_item_status_current.setText("1".equals(String.valueOf(mDatum.get(position).getIsAuthen()))?"未认证":"已认证");

        // The colour is chosen by reading back the label just set: orange for not verified, grey
        // for verified.
        if("未认证".equals(myHolder.tv_item_status_current.getText().toString().trim())){

            myHolder.tv_item_status_current.setTextColor(Color.parseColor("#FF520D"));

        }else{

            myHolder.tv_item_status_current.setTextColor(Color.parseColor("#888888"));

        }

        // Expiry status "0" and "1" each set a label, and "2" clears it.
        switch (mDatum.get(position).getIsOverTime()) {

            case "0":

                myHolder.tv_item_valid.setText("未充值");

                break;
            case "1":

                myHolder.tv_item_valid.setText("过期");

                break;
            case "2":

                myHolder.tv_item_valid.setText("");

                break;

        }

        // Levels "1" to "3" pick the matching badge. "0" and any other value show no image.
        myHolder.img_level.setImageDrawable(null);
        switch (mDatum.get(position).getLevel()) {

            case "0":

                break;
            case "1":

                myHolder.img_level.setImageResource(R.mipmap.v1_rect);

                break;
            case "2":

                myHolder.img_level.setImageResource(R.mipmap.v2_rect);

                break;

            case "3":

                myHolder.img_level.setImageResource(R.mipmap.v3_rect);

                break;

        }

        // Each bind sets a new listener, which replaces the one left from the row's previous
        // member.
        myHolder.rl_root.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent intent = new Intent(mContext,MemberDetailsActivity.class);
                // The user id is read when the row is tapped and passed to MemberDetailsActivity
                // under the key userId.
                String userId1 = mDatum.get(position).getUserId();
                intent.putExtra("userId",userId1);
                mContext.startActivity(intent);

            }
        });

    }

    @Override
    public int getItemCount() {
        return mDatum.size();
    }

    /**
     * Finds each child view once per inflated row, so binding does not search the layout again.
     */
    class MyViewHolder extends RecyclerView.ViewHolder {

        RelativeLayout rl_root;

        EaseImageView img_member_icon;

        TextView tv_member_name, tv_time_goods_count, tv_item_status_current, tv_item_valid;

        ImageView img_level;

        public MyViewHolder(View itemView) {
            super(itemView);

            rl_root = (RelativeLayout) itemView.findViewById(R.id.rl_root);

            img_member_icon = (EaseImageView) itemView.findViewById(R.id.member_icon);

            tv_member_name = (TextView) itemView.findViewById(R.id.member_name);

            tv_time_goods_count = (TextView) itemView.findViewById(R.id.time_goods_count);

            tv_item_status_current = (TextView) itemView.findViewById(R.id.item_status_current);

            tv_item_valid = (TextView) itemView.findViewById(R.id.item_valid);

            img_level = (ImageView) itemView.findViewById(R.id.img_level);

        }
    }


}
