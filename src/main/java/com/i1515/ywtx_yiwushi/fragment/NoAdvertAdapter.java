/*
 * Shows exactly one fixed empty-state row with a text chosen at construction. The list argument is
 * ignored, and subclasses pass their own text through the protected constructor.
 */
package com.i1515.ywtx_yiwushi.fragment;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.i1515.ywtx_yiwushi.R;
import com.i1515.ywtx_yiwushi.bean.HomeAdvertBean;

import java.util.ArrayList;

/**
 * Empty-state list: a single row ("暂无活动" here), whatever the (empty) list holds.
 */
public class NoAdvertAdapter extends RecyclerView.Adapter {
    private Context mContext;
    private String text;

    /**
     * datas is never read, so the row count stays 1 whatever list is passed.
     */
    public NoAdvertAdapter(ArrayList<HomeAdvertBean.ContentBean.AdvertListBean> datas, Context context) {
        this(context, "暂无活动");
    }

    /**
     * This is the path subclasses use to change the message, for example the goods version passes
     * "暂无商品".
     */
    protected NoAdvertAdapter(Context context, String text) {
        mContext = context;
        this.text = text;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_empty_state, parent, false);
        ((TextView) view.findViewById(R.id.tv_empty_state)).setText(text);
        return new RecyclerView.ViewHolder(view) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
    }

    @Override
    public int getItemCount() {
        // Always 1, so the RecyclerView shows the message even when the data list is empty.
        return 1;
    }
}
