/*
 * Binds GoodsHomeFragment's views and click handlers, and later undoes that binding. bind finds
 * four required views and assigns them to the target's fields. It then finds eight buttons,
 * records each in an InnerUnbinder and gives each a debouncing listener that forwards the click to
 * the target's single onClick. The InnerUnbinder it returns holds the target and those eight
 * views, so unbind can null the fields and detach the listeners. A second unbind call throws.
 */
package com.i1515.ywtx_yiwushi.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.i1515.ywtx_yiwushi.R;

public class GoodsHomeFragment$$ViewBinder<T extends GoodsHomeFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // createUnbinder is a protected hook, so a subclass can return its own InnerUnbinder subclass
    // to clear extra bindings.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView throws when the id is absent from source, and the quoted description names
    // the field in that error. castView then converts the view to the field's declared type.
    view = finder.findRequiredView(source, R.id.banner, "field 'banner'");
    target.banner = finder.castView(view, R.id.banner, "field 'banner'");
    view = finder.findRequiredView(source, R.id.my_recycler_view, "field 'myRecyclerView'");
    target.myRecyclerView = finder.castView(view, R.id.my_recycler_view, "field 'myRecyclerView'");
    view = finder.findRequiredView(source, R.id.ll_banner, "field 'llBanner'");
    target.llBanner = finder.castView(view, R.id.ll_banner, "field 'llBanner'");
    view = finder.findRequiredView(source, R.id.refershlayout, "field 'refershlayout'");
    target.refershlayout = finder.castView(view, R.id.refershlayout, "field 'refershlayout'");
    view = finder.findRequiredView(source, R.id.tv_home_add, "method 'onClick'");
    // Each button is stored before its listener is set, so unbind can later clear exactly the
    // listeners attached here.
    unbinder.viewAdd = view;
    // Every button uses the same pattern: the debouncing wrapper drops a repeated click until the
    // first has been handled, then calls target.onClick, which switches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_home_app, "method 'onClick'");
    unbinder.viewApp = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_home_barter, "method 'onClick'");
    unbinder.viewBarter = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_home_benefit, "method 'onClick'");
    unbinder.viewBenefit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_home_call, "method 'onClick'");
    unbinder.viewCall = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_home_run, "method 'onClick'");
    unbinder.viewRun = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_home_code, "method 'onClick'");
    unbinder.viewCode = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_home_vip, "method 'onClick'");
    unbinder.viewVip = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  /**
   * Owns the target reference and the eight clickable views for one bind call. It is the only
   * route to clearing them.
   */
  protected static class InnerUnbinder<T extends GoodsHomeFragment> implements Unbinder {
    private T target;

    View viewAdd;

    View viewApp;

    View viewBarter;

    View viewBenefit;

    View viewCall;

    View viewRun;

    View viewCode;

    View viewVip;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // target is nulled after the first unbind, so a repeat call fails loudly instead of touching
      // fields that are already cleared.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * A subclass can override this to clear more bindings. Nulling the fields keeps the fragment
     * from holding views after its view is destroyed.
     */
    protected void unbind(T target) {
      target.banner = null;
      target.myRecyclerView = null;
      target.llBanner = null;
      target.refershlayout = null;

      viewAdd.setOnClickListener(null);
      viewApp.setOnClickListener(null);
      viewBarter.setOnClickListener(null);
      viewBenefit.setOnClickListener(null);
      viewCall.setOnClickListener(null);
      viewRun.setOnClickListener(null);
      viewCode.setOnClickListener(null);
      viewVip.setOnClickListener(null);
    }
  }
}
