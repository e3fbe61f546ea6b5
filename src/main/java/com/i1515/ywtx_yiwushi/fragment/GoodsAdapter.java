/*
 * Shows a list of goods items in a RecyclerView, each row with a picture, name, price and demand
 * text taken from the list given to the constructor. The constructor's type picks one of two row
 * layouts, and both layouts must hold the four view ids the holder looks up. Click and long-click
 * listeners are stored on the adapter and handed to each holder when it is created, so a listener
 * set later reaches only rows created after that.
 */
package com.i1515.ywtx_yiwushi.fragment;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.i1515.ywtx_yiwushi.R;
import com.i1515.ywtx_yiwushi.bean.GoodsListBean;
import com.i1515.ywtx_yiwushi.goods.MyItemClickListener;
import com.i1515.ywtx_yiwushi.goods.MyItemLongClickListener;

import java.util.ArrayList;

public class GoodsAdapter extends RecyclerView.Adapter {

    /**
     * Held by reference: the caller's list is the one read here, and getItemCount reads its size
     * on each call.
     */
    private ArrayList<GoodsListBean.ItemBean> mDatas;
    private Context mContext;
    private MyItemClickListener mItemClickListener;
    private MyItemLongClickListener mItemLongClickListener;
    /**
     * Layout selector: 0 uses the home goods row and 1 the search row.
     */
    private int type = 0;

    public GoodsAdapter(ArrayList<GoodsListBean.ItemBean> datas, Context context, int type) {
        mDatas = datas;
        mContext = context;
        this.type = type;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = null;
        MyViewHolder myViewHolder = null;
        // The viewType argument is not used, so every row of one adapter gets the same layout,
        // chosen by type.
        if (type == 0) {
            view = LayoutInflater.from(mContext).inflate(R.layout.item_home_goods_fragment, parent, false);
            myViewHolder = new MyViewHolder(view, mItemClickListener, mItemLongClickListener);
        }else if(1 == type){
            view = LayoutInflater.from(mContext).inflate(R.layout.item_home_goods_fragment_search, parent, false);
            myViewHolder = new MyViewHolder(view, mItemClickListener, mItemLongClickListener);
        }
        return myViewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        MyViewHolder myViewHolder = (MyViewHolder) holder;
        // Glide shows the loading image while the picture loads and the failure image if it can't
        // be loaded.
        Glide.with(mContext).load(mDatas.get(position).getPicUrl())
                .placeholder(R.mipmap.loading)
                .error(R.mipmap.load_failure)
                .into(myViewHolder.goodsPic);
        myViewHolder.goodsName.setText(mDatas.get(position).getName());
        myViewHolder.goodsPrice.setText(mDatas.get(position).getPrice());
        myViewHolder.tv_needs_content.setText(mDatas.get(position).getDemandName());
    }

    @Override
    public int getItemCount() {
        return mDatas.size();
    }

    public void setOnItemClickListener(MyItemClickListener listener) {
        mItemClickListener = listener;
    }

    public void setOnItemLongClickListener(MyItemLongClickListener listener) {
        mItemLongClickListener = listener;
    }

    /**
     * Caches the four row views so binding does not search the layout again. It also forwards taps
     * on the whole row to the adapter's listeners along with the row's position.
     */
    static class MyViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener, View.OnLongClickListener {
        private MyItemClickListener mListener;
        private MyItemLongClickListener mLongClickListener;

        ImageView goodsPic;
        TextView goodsName;
        TextView goodsPrice;
        TextView tv_needs_content;

        public MyViewHolder(View itemView, MyItemClickListener listener, MyItemLongClickListener longClickListener) {
            super(itemView);
            goodsPic = (ImageView) itemView.findViewById(R.id.img_item_goods_icon);
            goodsName = (TextView) itemView.findViewById(R.id.tv_goods_name);
            goodsPrice = (TextView) itemView.findViewById(R.id.tv_goods_price);
            tv_needs_content = (TextView) itemView.findViewById(R.id.tv_needs_content);
            mListener = listener;
            mLongClickListener = longClickListener;
            itemView.setOnClickListener(this);
            itemView.setOnLongClickListener(this);
        }

        @Override
        public void onClick(View v) {
            if (mListener != null) {
                // getPosition gives the holder's current position in the adapter; with no listener
                // set, the tap does nothing.
                mListener.onItemClick(v, getPosition());
            }
        }

        @Override
        public boolean onLongClick(View v) {
            if (mLongClickListener != null) {
                mLongClickListener.onItemLongClick(v, getPosition());
            }
            // Returning true marks the long press as consumed even when no listener is set, so the
            // same press does not also fire onClick.
            return true;
        }
    }
}
