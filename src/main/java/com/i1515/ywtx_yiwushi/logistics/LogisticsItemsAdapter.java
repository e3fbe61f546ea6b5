/*
 * Binds each logistics record to a row of items_logistics. Glide loads the item image with loading
 * and failure placeholders, and the text views get carrier name plus tracking number, formatted
 * creation time and item name. The type code becomes a status label, and tapping a row opens
 * LogisticsDetailsActivity for that record's logicNum. The list is kept by reference, so whoever
 * changes mDatum must notify the adapter for the rows to follow.
 */
package com.i1515.ywtx_yiwushi.logistics;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.i1515.ywtx_yiwushi.R;
import com.i1515.ywtx_yiwushi.bean.LogisticsItemsBean;
import com.i1515.ywtx_yiwushi.utils.DateFormatUtil;

import java.util.ArrayList;

public class LogisticsItemsAdapter extends RecyclerView.Adapter {
    private Context mContext;
    /**
     * Public so owners can add to or clear the records directly; getItemCount reads its size on
     * every layout pass, so it must not be null.
     */
    public ArrayList<LogisticsItemsBean.ContentBean.LigicListBean> mDatum;

    public LogisticsItemsAdapter(Context context, ArrayList<LogisticsItemsBean.ContentBean.LigicListBean> datum) {
        mContext = context;
        mDatum = datum;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // There is only one view type, so viewType is ignored; attachToRoot is false because
        // RecyclerView attaches the row itself.
        return new MyViewHolder(LayoutInflater.from(mContext).inflate(R.layout.items_logistics, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        MyViewHolder holder1 = (MyViewHolder) holder;
        Glide.with(mContext)
                .load(mDatum.get(position).getItemUrl())
                .placeholder(R.mipmap.loading)
                .error(R.mipmap.load_failure)
                .into(holder1.img_icon);
        // Carrier name and tracking number are joined with two spaces, so name X and number 123
        // show as "X  123".
        holder1.tv_company_name.setText(mDatum.get(position).getMailName() + "  " + mDatum.get(position).getMailNo());
        holder1.tv_create_time.setText(DateFormatUtil.transForDates_01(mDatum.get(position).getCreatTime()));
        holder1.tv_goods_desc.setText(mDatum.get(position).getItemName());
        String type = mDatum.get(position).getType();
        // Only "0" (not signed for) and "3" (signed for) get a label; any other code is shown as
        // it is. The type must not be null, since switching on a null String throws
        // NullPointerException.
        switch (type) {
            case "0":
                holder1.tv_goods_status.setText("未签收");
                break;
            case "3":
                holder1.tv_goods_status.setText("已签收");
                break;
            default:
                holder1.tv_goods_status.setText(type);
                break;
        }
        // A new listener is set on every bind because holders are reused; it looks up the record
        // at the bound position when clicked and passes that record's logicNum to
        // LogisticsDetailsActivity.
        holder1.rl_root.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, LogisticsDetailsActivity.class);
                intent.putExtra("logicNum", mDatum.get(position).getLogicNum());
                mContext.startActivity(intent);
            }
        });
    }


    @Override
    public int getItemCount() {
        return mDatum.size();
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        ImageView img_icon;
        TextView tv_company_name, tv_create_time, tv_goods_desc, tv_goods_status;
        RelativeLayout rl_root;

        public MyViewHolder(View itemView) {
            super(itemView);
            img_icon = (ImageView) itemView.findViewById(R.id.img_icon);
            tv_company_name = (TextView) itemView.findViewById(R.id.tv_company_name);
            tv_create_time = (TextView) itemView.findViewById(R.id.tv_create_time);
            tv_goods_desc = (TextView) itemView.findViewById(R.id.tv_goods_desc);
            tv_goods_status = (TextView) itemView.findViewById(R.id.tv_goods_status);
            rl_root = (RelativeLayout) itemView.findViewById(R.id.rl_root);
        }
    }

}
