/*
 * Binds a list of advert items to RecyclerView rows. Each row shows an image loaded by Glide and a
 * title. The holder registers itself as the row's click listener and forwards taps, with the row
 * position, to the listener the caller set. Taps before setOnItemClickListener are dropped.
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
import com.i1515.ywtx_yiwushi.bean.HomeAdvertBean;
import com.i1515.ywtx_yiwushi.goods.MyItemClickListener;

import java.util.ArrayList;

/**
 * Advert rows (picture and title); a row tap goes to the listener with its position.
 */
public class AdvertAdapter extends RecyclerView.Adapter {
    private ArrayList<HomeAdvertBean.ContentBean.AdvertListBean> mDatas;
    private Context mContext;
    private MyItemClickListener mItemClickListener;

    /**
     * Keeps the caller's list object itself rather than a copy, so later changes to it need a
     * notify call on this adapter to appear.
     */
    public AdvertAdapter(ArrayList<HomeAdvertBean.ContentBean.AdvertListBean> datas, Context context) {
        mDatas = datas;
        mContext = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_advert, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        MyViewHolder myViewHolder = (MyViewHolder) holder;
        // Glide shows the loading image until the request finishes and the failure image if
        // loading fails. The row is never left blank while waiting.
        Glide.with(mContext).load(mDatas.get(position).getImageUrl())
                .placeholder(R.mipmap.loading)
                .error(R.mipmap.load_failure)
                .into(myViewHolder.imgAdvert);
        myViewHolder.tvTitle.setText(mDatas.get(position).getTitle());
    }

    @Override
    public int getItemCount() {
        // The list must be non-null; the constructor accepts null, but the first layout pass would
        // then throw here.
        return mDatas.size();
    }

    public void setOnItemClickListener(MyItemClickListener listener) {
        mItemClickListener = listener;
    }

    class MyViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        ImageView imgAdvert;
        TextView tvTitle;

        public MyViewHolder(View itemView) {
            super(itemView);
            imgAdvert = (ImageView) itemView.findViewById(R.id.img_advert);
            tvTitle = (TextView) itemView.findViewById(R.id.tv_advert_title);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            if (mItemClickListener != null) {
                // Reads the holder's position at the time of the tap, so a row reused for new data
                // reports its current index.
                mItemClickListener.onItemClick(v, getPosition());
            }
        }
    }
}
