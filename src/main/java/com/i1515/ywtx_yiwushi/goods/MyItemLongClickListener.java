/*
 * Callback for a long press on a list item, given the view and its position.
 */
package com.i1515.ywtx_yiwushi.goods;

import android.view.View;

/**
 * 长按事件
 */

public interface MyItemLongClickListener {
    void onItemLongClick(View view, int postion);
}
