/*
 * Feeds a RecyclerView with order rows, each showing the goods image, name, price, creation time,
 * order number and specification of one list item. onCreateViewHolder inflates the row layout and
 * MyViewHolder looks up its views once. onBindViewHolder fills them and wires two clicks: one
 * opens OrderDetailsActivity with the order number, the other opens GoodsDetailsActivity with the
 * item id. The adapter keeps the list it was given rather than copying it, so the owner has to
 * call a notify method after changing that list.
 */
package com.i1515.ywtx_yiwushi.workorder;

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
import com.i1515.ywtx_yiwushi.bean.OrderListBean;
import com.i1515.ywtx_yiwushi.goods.GoodsDetailsActivity;
import com.i1515.ywtx_yiwushi.utils.DateFormatUtil;

import java.util.List;

public class PendingAdapter extends RecyclerView.Adapter {
    private Context mContext;

    /**
     * Held by reference from the constructor; getItemCount follows its current size.
     */
    private List<OrderListBean.ContentBean.OrdersListBean> mDatas;


    public PendingAdapter(Context mContext, List<OrderListBean.ContentBean.OrdersListBean> mDatas) {
        this.mContext = mContext;
        this.mDatas = mDatas;

    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView adds the row itself, while parent still
        // supplies the layout params.
        return new MyViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_orderlist_fragment, parent, false));


    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        final MyViewHolder myViewHolder = (MyViewHolder) holder;
        // Glide shows the loading image while fetching and the failure image if the load fails.
        Glide.with(mContext).load(mDatas.get(position).getImgUil()).placeholder(R.mipmap.loading).error(R.mipmap.load_failure).into(myViewHolder.img_item_goods_icon);
        myViewHolder.tv_goods_name.setText(mDatas.get(position).getItemName());
        // The price value is appended to a currency sign as is, with no formatting or rounding
        // here.
        myViewHolder.tv_goods_price.setText("￥" + mDatas.get(position).getPrice());
        myViewHolder.tv_item_creation_time.setText(DateFormatUtil.transForDate5(mDatas.get(position).getCreateTime()));
        myViewHolder.tv_item_number.setText(mDatas.get(position).getOrderNo());
        myViewHolder.tv_goods_specification.setText(mDatas.get(position).getContent());//规格
        //查看订单详情
        myViewHolder.tv_see_details.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, OrderDetailsActivity.class);
                intent.putExtra("orderNo",mDatas.get(position).getOrderNo());
                mContext.startActivity(intent);
            }
        });
        //查看商品详情
        myViewHolder.rl_goods_details.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the goods page rather than the order page; the item id goes under the
                // "itemId" extra.
                Intent intent = new Intent(mContext, GoodsDetailsActivity.class);
                intent.putExtra("itemId",mDatas.get(position).getItemId());
                mContext.startActivity(intent);
            }
        });


    }

    @Override
    public int getItemCount() {
        return mDatas.size();
    }

    /**
     * Holds one row's views, found once per inflated row so that each bind sets them without
     * searching the view tree again.
     */
    class MyViewHolder extends RecyclerView.ViewHolder {
        TextView tv_item_number;
        TextView tv_item_creation_time;
        RelativeLayout rl_goods_details;
        ImageView img_item_goods_icon;
        TextView tv_goods_name;
        TextView tv_goods_specification;
        TextView tv_goods_price;
        TextView tv_see_details;
        public MyViewHolder(View itemView) {
            super(itemView);
            tv_item_number = (TextView) itemView.findViewById(R.id.tv_item_number);
            tv_item_creation_time = (TextView) itemView.findViewById(R.id.tv_item_creation_time);
            tv_goods_name = (TextView) itemView.findViewById(R.id.tv_goods_name);
            tv_goods_price= (TextView) itemView.findViewById(R.id.tv_goods_price);
            tv_goods_specification= (TextView) itemView.findViewById(R.id.tv_goods_specification);
            tv_see_details = (TextView) itemView.findViewById(R.id.tv_see_details);
            img_item_goods_icon = (ImageView) itemView.findViewById(R.id.img_item_goods_icon);
            rl_goods_details= (RelativeLayout) itemView.findViewById(R.id.rl_goods_details);
        }
    }

}
