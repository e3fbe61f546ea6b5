/*
 * Fills the five view fields of a PendingOrderlistFragment by looking each id up in the given
 * source and casting the view to the field's declared type. It then returns an unbinder that sets
 * those same fields back to null. bind must run before the fragment touches any of these fields,
 * and the returned unbinder can be used only once.
 */
package com.i1515.ywtx_yiwushi.workorder;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.i1515.ywtx_yiwushi.R;

public class PendingOrderlistFragment$$ViewBinder<T extends PendingOrderlistFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is made first so that it holds the same target whose fields are assigned below.
    InnerUnbinder unbinder = createUnbinder(target);
    View view;
    // The quoted field name is used only in the error that findRequiredView raises when the id is
    // missing from the inflated layout.
    view = finder.findRequiredView(source, R.id.ll_wudianpu, "field 'llWudianpu'");
    target.llWudianpu = finder.castView(view, R.id.ll_wudianpu, "field 'llWudianpu'");
    view = finder.findRequiredView(source, R.id.recyclerview, "field 'recyclerview'");
    target.recyclerview = finder.castView(view, R.id.recyclerview, "field 'recyclerview'");
    view = finder.findRequiredView(source, R.id.refreshlayout, "field 'refreshlayout'");
    target.refreshlayout = finder.castView(view, R.id.refreshlayout, "field 'refreshlayout'");
    view = finder.findRequiredView(source, R.id.ll_wait, "field 'llWait'");
    target.llWait = finder.castView(view, R.id.ll_wait, "field 'llWait'");
    view = finder.findRequiredView(source, R.id.rl_default, "field 'rlDefault'");
    target.rlDefault = finder.castView(view, R.id.rl_default, "field 'rlDefault'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  protected static class InnerUnbinder<T extends PendingOrderlistFragment> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind call throws here, because the first call cleared target.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Clears exactly the five fields that bind assigned, so the fragment keeps no reference to the
     * old views.
     */
    protected void unbind(T target) {
      target.llWudianpu = null;
      target.recyclerview = null;
      target.refreshlayout = null;
      target.llWait = null;
      target.rlDefault = null;
    }
  }
}
