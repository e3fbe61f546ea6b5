package com.i1515.ywtx_yiwushi.fragment;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.i1515.ywtx_yiwushi.R;
import com.i1515.ywtx_yiwushi.bean.GoodsListBean;

import java.util.ArrayList;

/**
 * Empty-state list: a single "暂无商品" row, whatever the (empty) list holds.
 */
public class NoGoodsAdapter extends RecyclerView.Adapter {
    private Context mContext;

    public NoGoodsAdapter(ArrayList<GoodsListBean.ItemBean> datas, Context context) {
        mContext = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_empty_state, parent, false);
        ((TextView) view.findViewById(R.id.tv_empty_state)).setText("暂无商品");
        return new RecyclerView.ViewHolder(view) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
    }

    @Override
    public int getItemCount() {
        return 1;
    }
}
