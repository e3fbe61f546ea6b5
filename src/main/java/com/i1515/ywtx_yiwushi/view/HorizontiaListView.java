/*
 * Lays out every adapter item side by side in one horizontal LinearLayout inside the scroll view.
 * setAdapter swaps the data observer and builds the row, and each later data change rebuilds it
 * through the observer. Each item view gets a click listener that forwards its position and item
 * id to the registered OnItemClickListener.
 */
package com.i1515.ywtx_yiwushi.view;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

/**
 * Horizontally scrolling row of the adapter's item views; rebuilt on every notifyDataSetChanged.
 */
public class HorizontiaListView extends HorizontalScrollView {
    private LinearLayout mContainer;
    private BaseAdapter mAdapter;
    private AdapterView.OnItemClickListener mOnItemClickListener;
    /**
     * Registered on one adapter at a time; setAdapter unregisters it from the previous adapter
     * first.
     */
    private DataSetObserver mObserver = new DataSetObserver() {
        @Override
        public void onChanged() {
            fillViews();
        }
    };

    public HorizontiaListView(Context context) {
        this(context, null);
    }

    public HorizontiaListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setHorizontalScrollBarEnabled(false);
        mContainer = new LinearLayout(context);
        mContainer.setOrientation(LinearLayout.HORIZONTAL);
        addView(mContainer);
    }

    public void setAdapter(BaseAdapter adapter) {
        if (mAdapter != null) {
            mAdapter.unregisterDataSetObserver(mObserver);
        }
        mAdapter = adapter;
        // Passing null throws here, after the old adapter has already been detached.
        mAdapter.registerDataSetObserver(mObserver);
        fillViews();
    }

    public void setOnItemClickListener(AdapterView.OnItemClickListener listener) {
        mOnItemClickListener = listener;
    }

    private void fillViews() {
        // Existing item views are handed back to the adapter for reuse.
        int old = mContainer.getChildCount();
        View[] views = new View[mAdapter.getCount()];
        for (int i = 0; i < views.length; i++) {
            // Old children must be read before removeAllViews clears them; any convertView the
            // adapter returns is added again below.
            views[i] = mAdapter.getView(i, i < old ? mContainer.getChildAt(i) : null, mContainer);
        }
        mContainer.removeAllViews();
        for (int i = 0; i < views.length; i++) {
            final int position = i;
            views[i].setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mOnItemClickListener != null) {
                        // The AdapterView argument is always null, so listeners must rely only on
                        // the view, position and id.
                        mOnItemClickListener.onItemClick(null, v, position, mAdapter.getItemId(position));
                    }
                }
            });
            mContainer.addView(views[i]);
        }
    }
}
