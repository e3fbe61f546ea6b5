/*
 * Looks up the four views a ReceivedLogisticsFragment needs in the given source and stores them in
 * its fields. It returns an unbinder that later nulls those same fields, and that unbinder can be
 * used only once.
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

public class ReceivedLogisticsFragment$$ViewBinder<T extends ReceivedLogisticsFragment> implements ViewBinder<T>
{
  @Override public Unbinder bind(Finder finder, T target, Object source)
  {
    // The unbinder is made before any lookup, so it already holds the target by the time bind
    // returns it.
    InnerUnbinder unbinder = createUnbinder(target);
    View view;
    // If the id is absent, findRequiredView fails and uses the description string to name the
    // field. castView then gives the view the field's declared type.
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

  /**
   * A subclass can override this to supply an InnerUnbinder that clears more fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target)
  {
    return new InnerUnbinder(target);
  }

  protected static class InnerUnbinder<T extends ReceivedLogisticsFragment> implements Unbinder
  {
    private T target;

    protected InnerUnbinder(T target)
    {
      this.target = target;
    }

    @Override public final void unbind()
    {
      // Because target is nulled after the first call, every later call ends here, so each
      // unbinder clears its fragment only once.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Clears the same four fields that bind sets. A field added to bind must also be nulled here.
     */
    protected void unbind(T target)
    {
      target.recyclerView = null;
      target.refreshLayout = null;
      target.pbLoading = null;
      target.tvNoLogistics = null;
    }
  }
}
