package com.i1515.ywtx_yiwushi.fragment;

import android.content.Context;

import com.i1515.ywtx_yiwushi.bean.GoodsListBean;

import java.util.ArrayList;

/**
 * Empty-state list: a single "暂无商品" row, whatever the (empty) list holds.
 */
public class NoGoodsAdapter extends NoAdvertAdapter {

    public NoGoodsAdapter(ArrayList<GoodsListBean.ItemBean> datas, Context context) {
        super(context, "暂无商品");
    }
}
