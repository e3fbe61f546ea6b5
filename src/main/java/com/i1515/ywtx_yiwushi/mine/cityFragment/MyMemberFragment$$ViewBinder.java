/*
 * Wires MyMemberFragment's annotated fields to views in the inflated layout and hooks the four
 * time views to onViewClicked. It returns an unbinder that later clears all of it. Each
 * findRequiredView call fails with its description string if the id is missing from the layout.
 * Bind and unbind must be paired: the unbinder keeps the clickable views so it can remove their
 * listeners, and it refuses a second unbind.
 */
package com.i1515.ywtx_yiwushi.mine.cityFragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.i1515.ywtx_yiwushi.R;

public class MyMemberFragment$$ViewBinder<T extends MyMemberFragment> implements ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, final T target, Object source) {
    // The unbinder is created first so each clickable view can be stored in it as the view is
    // bound.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.tv_member_total, "field 'tvMemberTotal'");
    target.tvMemberTotal = finder.castView(view, R.id.tv_member_total, "field 'tvMemberTotal'");
    view = finder.findRequiredView(source, R.id.ll_member_count, "field 'llMemberCount'");
    target.llMemberCount = finder.castView(view, R.id.ll_member_count, "field 'llMemberCount'");
    view = finder.findRequiredView(source, R.id.recycler_view, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.recycler_view, "field 'recyclerView'");
    view = finder.findRequiredView(source, R.id.iv_nodata, "field 'ivNodata'");
    target.ivNodata = finder.castView(view, R.id.iv_nodata, "field 'ivNodata'");
    view = finder.findRequiredView(source, R.id.bga_refresh_layout, "field 'bgaRefreshLayout'");
    target.bgaRefreshLayout = finder.castView(view, R.id.bga_refresh_layout, "field 'bgaRefreshLayout'");
    view = finder.findRequiredView(source, R.id.tv_count_desc, "field 'tvCountDesc'");
    target.tvCountDesc = finder.castView(view, R.id.tv_count_desc, "field 'tvCountDesc'");
    view = finder.findRequiredView(source, R.id.tv_time0, "field 'tvTime0' and method 'onViewClicked'");
    target.tvTime0 = finder.castView(view, R.id.tv_time0, "field 'tvTime0'");
    // The view is kept here so unbind can detach its click listener after the fragment's field has
    // been set to null.
    unbinder.tvTime0View = view;
    // ButterKnife's debouncing listener drops further clicks until the main thread runs again, so
    // a quick double tap calls onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_time1, "field 'tvTime1' and method 'onViewClicked'");
    target.tvTime1 = finder.castView(view, R.id.tv_time1, "field 'tvTime1'");
    unbinder.tvTime1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_time2, "field 'tvTime2' and method 'onViewClicked'");
    target.tvTime2 = finder.castView(view, R.id.tv_time2, "field 'tvTime2'");
    unbinder.tvTime2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_time3, "field 'tvTime3' and method 'onViewClicked'");
    target.tvTime3 = finder.castView(view, R.id.tv_time3, "field 'tvTime3'");
    unbinder.tvTime3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    return unbinder;
  }

  /**
   * Holds the target and the four clickable views between bind and unbind.
   */
  protected static class InnerUnbinder<T extends MyMemberFragment> implements Unbinder {
    private T target;
    View tvTime0View;
    View tvTime1View;
    View tvTime2View;
    View tvTime3View;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A null target means unbind has already run, so a second call throws instead of clearing
      // twice.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Clears every bound field and detaches the four click listeners so the fragment no longer
     * holds views from the destroyed layout.
     */
    protected void unbind(T target) {
      target.tvMemberTotal = null;
      target.llMemberCount = null;
      target.recyclerView = null;
      target.ivNodata = null;
      target.bgaRefreshLayout = null;
      target.tvCountDesc = null;
      tvTime0View.setOnClickListener(null);
      target.tvTime0 = null;
      tvTime1View.setOnClickListener(null);
      target.tvTime1 = null;
      tvTime2View.setOnClickListener(null);
      target.tvTime2 = null;
      tvTime3View.setOnClickListener(null);
      target.tvTime3 = null;
    }
  }

  /**
   * Kept as a protected factory so a subclass can return its own unbinder type.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }
}
