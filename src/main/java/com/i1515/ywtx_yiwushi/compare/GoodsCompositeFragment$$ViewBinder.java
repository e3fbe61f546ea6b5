/*
 * Connects GoodsCompositeFragment's four view fields to views found by id in the inflated layout,
 * and returns an unbinder that later clears them. bind looks up each required view through the
 * Finder, casts it to the field's type and stores it in the target. The returned InnerUnbinder
 * holds the fragment until unbind nulls those same four fields.
 */
package com.i1515.ywtx_yiwushi.compare;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.i1515.ywtx_yiwushi.R;

public class GoodsCompositeFragment$$ViewBinder<T extends GoodsCompositeFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    GoodsCompositeFragment$$ViewBinder.InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // The description string names the field so that a missing id can be reported;
    // findRequiredView fails instead of returning null.
    view = finder.findRequiredView(source, R.id.ll_wudianpu, "field 'llWudianpu'");
    target.llWudianpu = finder.castView(view, R.id.ll_wudianpu, "field 'llWudianpu'");
    view = finder.findRequiredView(source, R.id.recyclerview, "field 'recyclerview'");
    target.recyclerview = finder.castView(view, R.id.recyclerview, "field 'recyclerview'");
    view = finder.findRequiredView(source, R.id.refreshlayout, "field 'refreshLayout'");
    target.refreshLayout = finder.castView(view, R.id.refreshlayout, "field 'refreshLayout'");
    view = finder.findRequiredView(source, R.id.ll_wait, "field 'll_wait'");
    target.ll_wait = finder.castView(view, R.id.ll_wait, "field 'll_wait'");
    return unbinder;
  }

  /**
   * Overridable factory, so a subclass binder can return its own unbinder that clears extra
   * fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends GoodsCompositeFragment> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // The target is held only until the first unbind, so a second call throws instead of
      // silently doing nothing.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.llWudianpu = null;
      target.recyclerview = null;
      target.refreshLayout = null;
      target.ll_wait = null;
    }
  }
}
