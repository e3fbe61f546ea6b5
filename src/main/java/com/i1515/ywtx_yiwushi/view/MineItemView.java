/*
 * Compound row that inflates its child layout into itself, lays out horizontally and centred
 * vertically, and fills the icon and label from styled attributes during construction.
 */
package com.i1515.ywtx_yiwushi.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.i1515.ywtx_yiwushi.R;

/**
 * Row of the Mine tab: icon (app:mineIcon), label (app:mineText) and a trailing arrow.
 */
public class MineItemView extends LinearLayout {

    /**
     * The XML constructor is the only one, so the view comes from layouts.
     */
    public MineItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        LayoutInflater.from(context).inflate(R.layout.view_mine_item, this);
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.MineItemView);
        ((ImageView) findViewById(R.id.img_mine_item_icon)).setImageDrawable(typedArray.getDrawable(R.styleable.MineItemView_mineIcon));
        ((TextView) findViewById(R.id.tv_mine_item_text)).setText(typedArray.getString(R.styleable.MineItemView_mineText));
        // Returns the TypedArray to its pool, so it must come after both reads.
        typedArray.recycle();
    }
}
