/*
 * Runs a vertical ticker: one row is inflated per padded TabAdapter entry into a single vertical
 * LinearLayout, and a Handler loop scrolls smoothly by one row every spentTime milliseconds.
 * Before each step, reaching a padding copy at either end makes it jump without animation to the
 * matching real row, so the loop appears endless. At construction, ScrollView's scroller is
 * swapped by reflection for one that multiplies animation durations by a factor. setTabAdapter
 * must be called before startAutoScroll, since each step reads the adapter's size.
 */
package com.i1515.ywtx_yiwushi.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.OverScroller;
import android.widget.ScrollView;

import java.lang.reflect.Field;

public class VerticalScrollView extends ScrollView {
    private static final int SCROLL_WHAT = 99;

    private LinearLayout mLinearLayout;
    /**
     * Index of the row currently scrolled to; starts at 1, the first real entry after the leading
     * padding copy.
     */
    private int curIndex = 1;
    // 滚动方向，1 或 -1
    private int direction = -1;
    // 每次动画持续的时间
    private int spentTime = 2000;
    MyHandler myHandler;
    TabAdapter mTabAdapter;

    private CustomDurationScroller scroller = null;
    /**
     * ViewPager邮戳动画时长因子（值越大，动画时间越长）
     */
    private double mScrollFactor = 1;

    public VerticalScrollView(Context context) {
        super(context);
        init(context);
    }

    public VerticalScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public VerticalScrollView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    public void init(Context context) {
        mLinearLayout = new LinearLayout(context);
        mLinearLayout.setOrientation(LinearLayout.VERTICAL);
        addView(mLinearLayout, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.MATCH_PARENT));
        myHandler = new MyHandler();
        setViewPagerScroller();
    }

    /**
     * 设置ViewPager邮戳动画时长 主要用过反射去获取ScrollView的Scroller字段信息，设置我们自己创建的 邮戳动画
     */
    private void setViewPagerScroller() {
        // Any failure here is only printed, and the ScrollView keeps its own scroller with
        // unscaled durations.
        try {
            Field scrollerField = ScrollView.class
                    .getDeclaredField("mScroller");
            scrollerField.setAccessible(true);
            scroller = new CustomDurationScroller(getContext());
            scroller.setScrollDurationFactor(mScrollFactor);
            scrollerField.set(this, scroller);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void SetItemImeediate() {
        // Trace with texts A, B, C (rows C, A, B, C, A, size 5): going with direction 1, at index
        // 4 (copy of A) it jumps to row 1 (real A) so the next step moves to B; with direction -1,
        // at index 0 (copy of C) it jumps to row 3 (real C) so the next step moves to B.
        if (direction == 1 && curIndex == mTabAdapter.getSize() - 1) {
            View view = mLinearLayout.getChildAt(1);
            scrollTo((int) view.getX(), (int) view.getY());
            curIndex = 1;
        } else if (direction == -1 && curIndex == 0) {
            View view = mLinearLayout.getChildAt(mTabAdapter.getSize() - 2);
            scrollTo((int) view.getX(), (int) view.getY());
            curIndex = mTabAdapter.getSize() - 2;
        }
    }

    @SuppressLint("NewApi")
    public void setCurrentItem(int position) {
        // An index with no row returns early and leaves curIndex unchanged, so the next tick aims
        // at the same row again.
        View view = mLinearLayout.getChildAt(position);
        if (view == null) {
            return;
        }
        smoothScrollTo((int) view.getX(), (int) view.getY());
        this.curIndex = position;
    }

    /**
     * Notify have changed
     */
    private void notifyDataSetChanged() {
        // Rebuilds every row from the adapter in adapter order, discarding the old ones.
        mLinearLayout.removeAllViews();
        for (int i = 0; i < mTabAdapter.getSize(); i++) {
            if (mTabAdapter != null) {
                this.addTab(i);
            }
        }
        requestLayout();
    }

    /**
     * start auto scroll
     */
    public void startAutoScroll() {
        // Posts the first step right away; calling it twice does not double the speed, because
        // each step removes pending messages before posting the next one.
        myHandler.sendEmptyMessage(SCROLL_WHAT);
    }

    @Override
    protected void onDetachedFromWindow() {
        // Stops the loop when the view leaves the window; after re-attaching, startAutoScroll has
        // to be called again.
        myHandler.removeMessages(SCROLL_WHAT);
        super.onDetachedFromWindow();
    }

    @SuppressWarnings("deprecation")
    private void addTab(int i) {

        View view = LayoutInflater.from(getContext()).inflate(
                mTabAdapter.mResId, mLinearLayout, false);

        mTabAdapter.getView(view, mTabAdapter.getText(i),
                mTabAdapter.getIcon(i));
        mLinearLayout.addView(view);

    }

    private class MyHandler extends Handler {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case SCROLL_WHAT:
                    SetItemImeediate();
                    // The jump must come first so that, for direction 1 or -1, curIndex +
                    // direction names an existing row.
                    setCurrentItem(curIndex + direction);
                    VerticalScrollView.this.myHandler.removeMessages(SCROLL_WHAT);
                    VerticalScrollView.this.myHandler.sendEmptyMessageDelayed(SCROLL_WHAT, spentTime);
                    break;

                default:
                    break;
            }
        }
    }

    /**
     * @param tabAdapter
     *            适配器
     */
    public void setTabAdapter(TabAdapter tabAdapter) {
        this.mTabAdapter = tabAdapter;
        // 新数据可能更短，从第一个真实条目重新开始
        this.curIndex = 1;
        this.notifyDataSetChanged();
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // Consumes every touch without passing it to ScrollView, so the list cannot be dragged by
        // hand.
        return true;
    }

    /**
     * @return item scroll spentTime(ms)
     */
    public int getSpentTime() {
        return spentTime;
    }

    /**
     * @param spentTime
     *            item scroll time(ms)
     */
    public void setSpentTime(int spentTime) {
        this.spentTime = spentTime;
    }

    /**
     * @return 方向
     */
    public int getDirection() {
        return direction;
    }

    /**
     * @param direction
     *            1 至上而下 -1 至下而上
     */
    public void setDirection(int direction) {
        this.direction = direction;
    }

    /**
     * 设置邮戳动画时间
     *
     * @param scrollFactor
     */
    public void setScrollFactor(double scrollFactor) {
        // Stores the value and passes it to the installed scroller, if any.
        this.mScrollFactor = scrollFactor;
        if (scroller != null) {
            scroller.setScrollDurationFactor(scrollFactor);
        }
    }

    /**
     * 自定义邮戳时间
     *
     */
    private class CustomDurationScroller extends OverScroller {

        private double scrollFactor = 1;

        public CustomDurationScroller(Context context) {
            super(context);
        }

        /**
         * Set the factor by which the duration will change
         */
        public void setScrollDurationFactor(double scrollFactor) {
            this.scrollFactor = scrollFactor;
        }

        @Override
        public void startScroll(int startX, int startY, int dx, int dy,
                                int duration) {
            // Scales every animated scroll, e.g. a 250 ms duration with factor 2 runs for 500 ms;
            // the result is truncated to an int.
            super.startScroll(startX, startY, dx, dy,
                    (int) (duration * scrollFactor));
        }
    }
}
