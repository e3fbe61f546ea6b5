/*
 * Binds the views of MyWorkOrderActivity's layout to the activity's fields and wires the back
 * button, then undoes that on request. bind looks up each view by id from source and casts it into
 * the matching field. It attaches a debouncing click listener to the back button that calls the
 * activity's onClick, and returns an InnerUnbinder. The unbinder keeps the back-button view so
 * unbind can detach that listener before nulling the eight fields that bind set; calling unbind a
 * second time throws.
 */
package com.i1515.ywtx_yiwushi.workorder;

import android.support.design.widget.TabLayout;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.i1515.ywtx_yiwushi.R;
import com.i1515.ywtx_yiwushi.view.NoScrollViewPager;

public class MyWorkOrderActivity$$ViewBinder<T extends MyWorkOrderActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.ib_back, "field 'ibBack' and method 'onClick'");
    target.ibBack = finder.castView(view, R.id.ib_back, "field 'ibBack'");
    // Kept on the unbinder so unbind can clear this listener later.
    unbinder.ibBackView = view;
    // The clicked view is not passed on; target.onClick() takes no arguments.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.tv_right_title, "field 'tvRightTitle'");
    target.tvRightTitle = finder.castView(view, R.id.tv_right_title, "field 'tvRightTitle'");
    view = finder.findRequiredView(source, R.id.img_select, "field 'imgSelect'");
    target.imgSelect = finder.castView(view, R.id.img_select, "field 'imgSelect'");
    view = finder.findRequiredView(source, R.id.ll_headerView, "field 'llHeaderView'");
    target.llHeaderView = finder.castView(view, R.id.ll_headerView, "field 'llHeaderView'");
    view = finder.findRequiredView(source, R.id.tab_layout, "field 'tabLayout'");
    target.tabLayout = finder.castView(view, R.id.tab_layout, "field 'tabLayout'");
    view = finder.findRequiredView(source, R.id.view_nsc_viewpager, "field 'viewNscViewpager'");
    target.viewNscViewpager = finder.castView(view, R.id.view_nsc_viewpager, "field 'viewNscViewpager'");
    view = finder.findRequiredView(source, R.id.activity_my_work_order, "field 'activityMyWorkOrder'");
    target.activityMyWorkOrder = finder.castView(view, R.id.activity_my_work_order, "field 'activityMyWorkOrder'");
    return unbinder;
  }

  /**
   * Overridable hook so a subclass binder can return its own unbinder subtype.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends MyWorkOrderActivity> implements Unbinder {
    private T target;

    View ibBackView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // target doubles as the bound flag: it is nulled after the first unbind, so a second call
      // throws instead of touching cleared fields.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      // Detaching the listener first drops the anonymous listener's reference to target along with
      // the field references below.
      ibBackView.setOnClickListener(null);
      target.ibBack = null;
      target.tvTitle = null;
      target.tvRightTitle = null;
      target.imgSelect = null;
      target.llHeaderView = null;
      target.tabLayout = null;
      target.viewNscViewpager = null;
      target.activityMyWorkOrder = null;
    }
  }
}
