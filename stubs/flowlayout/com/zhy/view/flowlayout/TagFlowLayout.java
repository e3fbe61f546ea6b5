// Stand-in for zhy flowlayout's TagFlowLayout: adapter tags that select on click, up to a max count.
package com.zhy.view.flowlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.Set;

public class TagFlowLayout extends FlowLayout {
    private TagAdapter adapter;
    private int maxSelect = -1;
    /**
     * The selection is held only in this set, because the stub saves no instance state, unlike the
     * library, which keeps the selected positions across a configuration change.
     */
    private final Set<Integer> selected = new LinkedHashSet<>();
    private OnTagClickListener onTagClickListener;
    private OnSelectListener onSelectListener;

    public interface OnTagClickListener {
        boolean onTagClick(View view, int position, FlowLayout parent);
    }

    public interface OnSelectListener {
        void onSelected(Set<Integer> selectPosSet);
    }

    public TagFlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TagFlowLayout(Context context) {
        this(context, null);
    }

    public void setMaxSelectCount(int count) {
        maxSelect = count;
    }

    public void setOnTagClickListener(OnTagClickListener listener) {
        onTagClickListener = listener;
    }

    public void setOnSelectListener(OnSelectListener listener) {
        onSelectListener = listener;
    }

    public void setAdapter(TagAdapter adapter) {
        this.adapter = adapter;
        adapter.onDataChanged = this::fill;
        fill();
    }

    /** Rebuilds the tags from the adapter; only the adapter's preselected tags stay selected. */
    @SuppressWarnings("unchecked")
    private void fill() {
        removeAllViews();
        selected.clear();
        int margin = (int) (5 * getResources().getDisplayMetrics().density);
        for (int i = 0; i < adapter.getCount(); i++) {
            final int position = i;
            Object item = adapter.getItem(i);
            FrameLayout tag = new FrameLayout(getContext());
            tag.addView(adapter.getView(this, i, item),
                    new FrameLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
            MarginLayoutParams lp = new MarginLayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            lp.setMargins(margin, margin, margin, margin);
            addView(tag, lp);
            if (adapter.setSelected(i, item)) {
                select(position, true);
            }
            tag.setOnClickListener(v -> {
                onTagClicked(position);
                if (onTagClickListener != null) {
                    onTagClickListener.onTagClick(v, position, this);
                }
            });
        }
    }

    private void select(int position, boolean on) {
        // The tag is marked with View.setSelected, so only state_selected drawables react here,
        // unlike the library, whose tag views are Checkable and change state_checked.
        getChildAt(position).setSelected(on);
        if (on) {
            selected.add(position);
        } else {
            selected.remove(position);
        }
    }

    private void onTagClicked(int position) {
        if (selected.contains(position)) {
            select(position, false);
        } else if (maxSelect == 1 && selected.size() == 1) {
            select(selected.iterator().next(), false);
            select(position, true);
        } else if (maxSelect <= 0 || selected.size() < maxSelect) {
            select(position, true);
        } else {
            return;
        }
        if (onSelectListener != null) {
            onSelectListener.onSelected(new HashSet<>(selected));
        }
    }
}
