/*
 * Shows a list of goods, one row per item, with its image, name and price. Tapping a row posts an
 * EventLogistics on the default EventBus with that item's name, price and id, then closes the host
 * screen. The context is used for inflating rows, for Glide loads, and by the click handler, which
 * casts it to SelectGoodsActivity to finish it.
 */
package com.i1515.ywtx_yiwushi.logistics;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.i1515.ywtx_yiwushi.R;
import com.i1515.ywtx_yiwushi.bean.GoodsManageBean;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

/**
 * 物流管理。 选择商品适配器
 */

public class SelectGoodsAdapter extends RecyclerView.Adapter {
    /**
     * Stored as passed in; row count and every bound value come straight from this list.
     */
    private ArrayList<GoodsManageBean.ContentBean.ItemModelListBean> mDatas;
    private Context mContext;

    public SelectGoodsAdapter(ArrayList<GoodsManageBean.ContentBean.ItemModelListBean> datas, Context context) {
        this.mDatas = datas;
        this.mContext = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MyViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_select, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        MyViewHolder myViewHolder = (MyViewHolder) holder;

        // Glide loads the image asynchronously into the recycled ImageView, so a reused row's old
        // image gives way to the placeholder.
        Glide.with(mContext).load(mDatas.get(position).getDefaultImg()).placeholder(R.mipmap.loading)   //占位图
                .error(R.mipmap.load_failure)   //失败图
                .into(myViewHolder.goods_icon);
        myViewHolder.goods_name.setText(mDatas.get(position).getName());
        // The yuan sign is prefixed to the raw price value, so a price of 12.5 shows as "￥12.5".
        myViewHolder.goods_price.setText("￥" + mDatas.get(position).getPrice());
        myViewHolder.rl_root.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The event is posted before finish() so subscribers get the chosen item; the
                // first argument is always empty here, and the cast fails unless the adapter was
                // built with a SelectGoodsActivity.
                EventBus.getDefault().post(new EventLogistics("", mDatas.get(position).getName(), mDatas.get(position).getPrice(),mDatas.get(position).getItemId()));
                ((SelectGoodsActivity) mContext).finish();
            }
        });
    }

    @Override
    public int getItemCount() {
        return mDatas.size();
    }

    /**
     * Looks up the four child views once per inflated row, so binding only sets values.
     */
    class MyViewHolder extends RecyclerView.ViewHolder {

        private RelativeLayout rl_root;
        private ImageView goods_icon;
        private TextView goods_name;
        private TextView goods_price;

        public MyViewHolder(View itemView) {
            super(itemView);
            rl_root = (RelativeLayout) itemView.findViewById(R.id.rl_root);
            goods_icon = (ImageView) itemView.findViewById(R.id.img_icon);
            goods_name = (TextView) itemView.findViewById(R.id.tv_goods_name);
            goods_price = (TextView) itemView.findViewById(R.id.tv_goods_price);
        }
    }
}
