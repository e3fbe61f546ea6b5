/*
 * Callback for a tap on a list item, given the view and its position.
 */
package com.i1515.ywtx_yiwushi.goods;

import android.view.View;

/**
 * RecycleView  item的点击事件
 */

public interface MyItemClickListener {
    void onItemClick(View view, int postion);
}
