/*
 * Binds the four required views of GoodsAttentionFragment from the inflated layout into its
 * package-visible fields, then hands back an unbinder that clears them again. bind must run before
 * the fragment touches those fields. The returned InnerUnbinder keeps the target, so one unbind
 * call nulls exactly the fields that bind filled.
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

public class GoodsAttentionFragment$$ViewBinder<T extends com.i1515.ywtx_yiwushi.compare.GoodsAttentionFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    // The unbinder is created before any lookup and holds the same target whose fields are
    // assigned below.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // Each view is looked up by id and then cast to the field's declared type. The quoted field
    // description names the field in the error Butter Knife reports when the id is absent or the
    // type does not match.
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

  /**
   * Protected and overridable, so a binder for a subclass can return its own unbinder.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  protected static class InnerUnbinder<T extends com.i1515.ywtx_yiwushi.compare.GoodsAttentionFragment> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // The target is nulled after the first unbind, so a second call throws instead of clearing
      // fields twice.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.llWudianpu = null;
      target.recyclerview = null;
      target.refreshlayout = null;
      target.llWait = null;
    }
  }
}
