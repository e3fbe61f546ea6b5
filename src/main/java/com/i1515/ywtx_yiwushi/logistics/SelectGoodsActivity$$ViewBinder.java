/*
 * Fills five view fields of a SelectGoodsActivity from the given source. Clicks on the back button
 * are routed to the activity's onClick through a debouncing listener. The returned unbinder keeps
 * that button so it can remove the listener, nulls the fields, and throws if it is used a second
 * time.
 */
package com.i1515.ywtx_yiwushi.logistics;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.i1515.ywtx_yiwushi.R;

public class SelectGoodsActivity$$ViewBinder<T extends SelectGoodsActivity> implements ViewBinder<T>
{
  @Override public Unbinder bind(Finder finder, T target, Object source)
  {
    // Created first because the click binding below stores the back button in the unbinder.
    InnerUnbinder unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.tv_right_title, "field 'tvRightTitle'");
    target.tvRightTitle = finder.castView(view, R.id.tv_right_title, "field 'tvRightTitle'");
    view = finder.findRequiredView(source, R.id.recycler_view, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.recycler_view, "field 'recyclerView'");
    view = finder.findRequiredView(source, R.id.refresh_layout, "field 'refreshLayout'");
    target.refreshLayout = finder.castView(view, R.id.refresh_layout, "field 'refreshLayout'");
    view = finder.findRequiredView(source, R.id.pb_wait, "field 'pbWait'");
    target.pbWait = finder.castView(view, R.id.pb_wait, "field 'pbWait'");
    // The back button is not a field of the activity, so the unbinder holds the only reference
    // used to detach its listener.
    view = finder.findRequiredView(source, R.id.ib_back, "method 'onClick'");
    unbinder.ibBackView = view;
    // DebouncingOnClickListener drops clicks that come in quick succession before it calls
    // doClick, so one burst of taps finishes the activity once.
    view.setOnClickListener(new DebouncingOnClickListener()
    {
      @Override public void doClick(View v)
      {
        target.onClick(v);
      }
    });
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target)
  {
    return new InnerUnbinder(target);
  }

  protected static class InnerUnbinder<T extends SelectGoodsActivity> implements Unbinder
  {
    /**
     * Set in bind. unbind dereferences it, so bind must have run before unbind is called.
     */
    View ibBackView;
    private T target;

    protected InnerUnbinder(T target)
    {
      this.target = target;
    }

    @Override public final void unbind()
    {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target)
    {
      target.tvTitle = null;
      target.tvRightTitle = null;
      target.recyclerView = null;
      target.refreshLayout = null;
      target.pbWait = null;

      // Removing the listener releases the anonymous click handler, which holds a reference to
      // target.
      ibBackView.setOnClickListener(null);
    }
  }
}
