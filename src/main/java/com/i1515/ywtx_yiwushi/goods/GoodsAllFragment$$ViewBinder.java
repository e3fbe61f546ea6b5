/*
 * Attaches four views from GoodsAllFragment's inflated layout to its fields by resource id, and
 * returns an unbinder that later sets those same fields back to null. bind has to run before the
 * fields are used, and its unbinder can be used only once.
 */
package com.i1515.ywtx_yiwushi.goods;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.i1515.ywtx_yiwushi.R;

public class GoodsAllFragment$$ViewBinder<T extends GoodsAllFragment> implements ViewBinder<T> {
  /**
   * Each id is looked up as a required view and cast to its field's type. The description string
   * names the field in any error Finder reports. The four fields are set in this order.
   */
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.ll_wudianpu, "field 'llWudianpu'");
    target.llWudianpu = finder.castView(view, R.id.ll_wudianpu, "field 'llWudianpu'");
    view = finder.findRequiredView(source, R.id.recyclerview, "field 'recyclerview'");
    target.recyclerview = finder.castView(view, R.id.recyclerview, "field 'recyclerview'");
    view = finder.findRequiredView(source, R.id.refreshlayout, "field 'refreshlayout'");
    target.refreshlayout = finder.castView(view, R.id.refreshlayout, "field 'refreshlayout'");
    view = finder.findRequiredView(source, R.id.ll_wait, "field 'llWait'");
    target.llWait = finder.castView(view, R.id.ll_wait, "field 'llWait'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends GoodsAllFragment> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    /**
     * The first call clears the fields and drops the target. A second call finds target null and
     * throws IllegalStateException.
     */
    @Override public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Nulls exactly the four fields that bind set. A subclass can override this to clear more.
     */
    protected void unbind(T target) {
      target.llWudianpu = null;
      target.recyclerview = null;
      target.refreshlayout = null;
      target.llWait = null;
    }
  }
}
