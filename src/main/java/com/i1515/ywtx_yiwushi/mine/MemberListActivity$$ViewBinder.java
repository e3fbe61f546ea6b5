/*
 * Connects MemberListActivity's layout views to its fields and sends clicks on the four time views
 * and the back button to its onViewClicked method. bind looks up each view by id in source and
 * casts it into the matching target field. For each clickable view it also stores the view in an
 * InnerUnbinder so the listener can be detached later. The returned Unbinder undoes all of this
 * once. A second unbind throws, because the first unbind sets the stored target to null.
 */
package com.i1515.ywtx_yiwushi.mine;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.i1515.ywtx_yiwushi.R;

public class MemberListActivity$$ViewBinder<T extends MemberListActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is created first so each clickable view can be recorded on it as it is bound.
    // createUnbinder is protected, so a subclass can supply its own InnerUnbinder.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails with an error naming the description string if the id is missing from
    // source, so every field below is non-null once bind returns.
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.tv_right_title, "field 'tvRightTitle'");
    target.tvRightTitle = finder.castView(view, R.id.tv_right_title, "field 'tvRightTitle'");
    view = finder.findRequiredView(source, R.id.ll_headerView, "field 'llHeaderView'");
    target.llHeaderView = finder.castView(view, R.id.ll_headerView, "field 'llHeaderView'");
    view = finder.findRequiredView(source, R.id.tv_member_total, "field 'tvMemberTotal'");
    target.tvMemberTotal = finder.castView(view, R.id.tv_member_total, "field 'tvMemberTotal'");
    view = finder.findRequiredView(source, R.id.ll_member_count, "field 'llMemberCount'");
    target.llMemberCount = finder.castView(view, R.id.ll_member_count, "field 'llMemberCount'");
    view = finder.findRequiredView(source, R.id.recycler_view, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.recycler_view, "field 'recyclerView'");
    view = finder.findRequiredView(source, R.id.bga_refresh_layout, "field 'bgaRefreshLayout'");
    target.bgaRefreshLayout = finder.castView(view, R.id.bga_refresh_layout, "field 'bgaRefreshLayout'");
    view = finder.findRequiredView(source, R.id.iv_nodata, "field 'ivNodata'");
    target.ivNodata = finder.castView(view, R.id.iv_nodata, "field 'ivNodata'");
    // The description names both the field and the method because this view is stored in tvTime0
    // and also gets a click listener.
    view = finder.findRequiredView(source, R.id.tv_time0, "field 'tvTime0' and method 'onViewClicked'");
    target.tvTime0 = finder.castView(view, R.id.tv_time0, "field 'tvTime0'");
    // The view is kept on the unbinder itself, so unbind can still reach it to clear the listener
    // regardless of the order in which the target's fields are nulled.
    unbinder.tvTime0View = view;
    // Butter Knife's debouncing listener ignores a click that arrives before the previous handled
    // click has been re-enabled on the main thread, so a quick double tap reaches onViewClicked
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_time1, "field 'tvTime1' and method 'onViewClicked'");
    target.tvTime1 = finder.castView(view, R.id.tv_time1, "field 'tvTime1'");
    unbinder.tvTime1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_time2, "field 'tvTime2' and method 'onViewClicked'");
    target.tvTime2 = finder.castView(view, R.id.tv_time2, "field 'tvTime2'");
    unbinder.tvTime2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_time3, "field 'tvTime3' and method 'onViewClicked'");
    target.tvTime3 = finder.castView(view, R.id.tv_time3, "field 'tvTime3'");
    unbinder.tvTime3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The back button has no field on the activity. Only its view is kept, so its listener can be
    // cleared.
    view = finder.findRequiredView(source, R.id.ib_back, "method 'onViewClicked'");
    unbinder.ibBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  /**
   * Holds the target and the clickable views between bind and unbind. A null target marks the
   * bindings as already cleared.
   */
  protected static class InnerUnbinder<T extends MemberListActivity> implements Unbinder {
    private T target;

    View tvTime0View;

    View tvTime1View;

    View tvTime2View;

    View tvTime3View;

    View ibBackView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // Guards against a second unbind, which would otherwise run unbind(target) with a null
      // target.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Nulls every bound field and detaches every click listener. This includes ib_back, which has
     * a listener but no field. Subclasses may override it to clear more.
     */
    protected void unbind(T target) {
      target.tvTitle = null;
      target.tvRightTitle = null;
      target.llHeaderView = null;
      target.tvMemberTotal = null;
      target.llMemberCount = null;
      target.recyclerView = null;
      target.bgaRefreshLayout = null;
      target.ivNodata = null;
      tvTime0View.setOnClickListener(null);
      target.tvTime0 = null;
      tvTime1View.setOnClickListener(null);
      target.tvTime1 = null;
      tvTime2View.setOnClickListener(null);
      target.tvTime2 = null;
      tvTime3View.setOnClickListener(null);
      target.tvTime3 = null;
      ibBackView.setOnClickListener(null);
    }
  }
}
