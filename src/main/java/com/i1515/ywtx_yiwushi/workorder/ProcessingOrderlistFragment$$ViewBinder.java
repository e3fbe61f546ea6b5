/*
 * Looks up five views of a fragment's layout by resource ID and stores them in its fields. It
 * returns an unbinder that nulls the same fields once. The lookups run in order, so the first
 * missing or mistyped view ends bind at that field.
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

public class ProcessingOrderlistFragment$$ViewBinder<T extends ProcessingOrderlistFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // Made first so the returned unbinder already refers to the target being filled.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // The quoted text names the field in the library's error if the lookup or cast fails.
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

  /**
   * Overridable hook, so a subclass can supply an InnerUnbinder that clears more fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends ProcessingOrderlistFragment> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // target is nulled after the first call, so any further call throws.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Nulls each field bind assigned, releasing the fragment's references to its views.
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
