/*
 * RecyclerView item decoration that reserves a thin gap after each child through getItemOffsets
 * and paints that gap in the divider colour in onDraw. The orientation passed to the constructor
 * decides where the gap goes. Vertical puts it under each child, spanning the padded width.
 * Otherwise it sits to each child's right, spanning the padded height. Both methods read the same
 * orientation, so the painted strip lands in the reserved space.
 */
package com.i1515.ywtx_yiwushi.order.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.i1515.ywtx_yiwushi.R;

/**
 * 1dp divider after each row (below it in a vertical list, right of it in a horizontal one).
 */
public class MyDecoration extends RecyclerView.ItemDecoration {
    private Paint mPaint = new Paint();
    private int mSize;
    private int mOrientation;

    public MyDecoration(Context context, int orientation) {
        mPaint.setColor(context.getResources().getColor(R.color.divider_color));
        // Density rounded down, at least 1: a 1.5 density screen gets 1px and a 3.0 screen gets
        // 3px.
        mSize = Math.max(1, (int) context.getResources().getDisplayMetrics().density);
        mOrientation = orientation;
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            if (mOrientation == LinearLayoutManager.VERTICAL) {
                c.drawRect(parent.getPaddingLeft(), child.getBottom(), parent.getWidth() - parent.getPaddingRight(),
                        child.getBottom() + mSize, mPaint);
            } else {
                c.drawRect(child.getRight(), parent.getPaddingTop(), child.getRight() + mSize,
                        parent.getHeight() - parent.getPaddingBottom(), mPaint);
            }
        }
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        if (mOrientation == LinearLayoutManager.VERTICAL) {
            outRect.set(0, 0, 0, mSize);
        } else {
            outRect.set(0, 0, mSize, 0);
        }
    }
}
