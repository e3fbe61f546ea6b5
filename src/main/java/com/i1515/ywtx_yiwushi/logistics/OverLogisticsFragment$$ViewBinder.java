/*
 * Connects four views of the fragment's layout to its fields and returns an object that clears
 * them again. bind looks up each view by id in the source, casts it to the field's type and stores
 * it. The returned unbinder holds the fragment until unbind nulls those same four fields.
 */
package com.i1515.ywtx_yiwushi.logistics;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.i1515.ywtx_yiwushi.R;

public class OverLogisticsFragment$$ViewBinder<T extends OverLogisticsFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is created first but only returned once all four fields have been set.
    InnerUnbinder unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.recycler_view, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.recycler_view, "field 'recyclerView'");
    view = finder.findRequiredView(source, R.id.refresh_layout, "field 'refreshLayout'");
    target.refreshLayout = finder.castView(view, R.id.refresh_layout, "field 'refreshLayout'");
    view = finder.findRequiredView(source, R.id.pb_loading, "field 'pbLoading'");
    target.pbLoading = finder.castView(view, R.id.pb_loading, "field 'pbLoading'");
    view = finder.findRequiredView(source, R.id.tv_no_logistics, "field 'tvNoLogistics'");
    target.tvNoLogistics = finder.castView(view, R.id.tv_no_logistics, "field 'tvNoLogistics'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  protected static class InnerUnbinder<T extends OverLogisticsFragment> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // Unbinding is allowed once: the first call clears target, so any later call throws rather
      // than reaching the fragment again.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Overridable hook that does the clearing; unbind() calls it once and then drops its reference
     * to the fragment.
     */
    protected void unbind(T target) {
      target.recyclerView = null;
      target.refreshLayout = null;
      target.pbLoading = null;
      target.tvNoLogistics = null;
    }
  }
}
