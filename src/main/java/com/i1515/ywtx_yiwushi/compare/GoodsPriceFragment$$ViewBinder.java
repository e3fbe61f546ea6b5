/*
 * Binds four views of a GoodsPriceFragment layout into its fields and clears them again. bind
 * looks up each view by id in the source and fails if one is missing. It casts each view to the
 * field's type and stores it on the target, then returns an InnerUnbinder holding that target.
 * Calling unbind on that object nulls the same four fields.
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

public class GoodsPriceFragment$$ViewBinder<T extends GoodsPriceFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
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
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends GoodsPriceFragment> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // Clearing target after the first unbind makes this a one-shot guard, so a second call
      // throws instead of nulling the fields again.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Sets the fields that bind assigned back to null, so fragment code that runs after the view
     * is gone finds null views.
     */
    protected void unbind(T target) {
      target.llWudianpu = null;
      target.recyclerview = null;
      target.refreshlayout = null;
      target.llWait = null;
    }
  }
}
