/*
 * Connects the goods fragment's layout views to the fragment's fields, and sends clicks on five of
 * them to its onClick method. bind looks up each view by id and casts it into the matching field
 * of the target. For each clickable view it also records the view in the unbinder and attaches a
 * debouncing listener that calls target.onClick. The returned Unbinder undoes this: it removes
 * those listeners and sets all fifteen fields to null. It may be used only once.
 */
package com.i1515.ywtx_yiwushi.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.i1515.ywtx_yiwushi.R;
import com.i1515.ywtx_yiwushi.view.HorizontiaListView;

public class GoodsFragment$$ViewBinder<T extends com.i1515.ywtx_yiwushi.fragment.GoodsFragment> implements ViewBinder<T> {
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is created before any lookup so that each clickable view can be recorded in it
    // as soon as it is found.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails if the id is absent from the layout. The description string names the
    // field and method in that failure message.
    view = finder.findRequiredView(source, R.id.ll_search, "field 'llSearch' and method 'onClick'");
    target.llSearch = finder.castView(view, R.id.ll_search, "field 'llSearch'");
    // The view is kept separately so unbind can still clear its listener after the fragment's
    // field has been set to null.
    unbinder.llSearchView = view;
    // The debouncing listener collapses rapid repeated taps into one call, so onClick does not
    // start the same action twice in a row.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_message, "field 'tvMessage' and method 'onClick'");
    target.tvMessage = finder.castView(view, R.id.tv_message, "field 'tvMessage'");
    unbinder.tvMessageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // This view has no click method, so it is only assigned to the field and is not recorded in
    // the unbinder.
    view = finder.findRequiredView(source, R.id.ll_search_title, "field 'llSearchTitle'");
    target.llSearchTitle = finder.castView(view, R.id.ll_search_title, "field 'llSearchTitle'");
    view = finder.findRequiredView(source, R.id.banner, "field 'banner'");
    target.banner = finder.castView(view, R.id.banner, "field 'banner'");
    view = finder.findRequiredView(source, R.id.img_title, "field 'imgTitle'");
    target.imgTitle = finder.castView(view, R.id.img_title, "field 'imgTitle'");
    view = finder.findRequiredView(source, R.id.tv_goods_all, "field 'tvGoodsAll' and method 'onClick'");
    target.tvGoodsAll = finder.castView(view, R.id.tv_goods_all, "field 'tvGoodsAll'");
    unbinder.tvGoodsAllView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.hv_scrollview, "field 'hvScrollview'");
    target.hvScrollview = finder.castView(view, R.id.hv_scrollview, "field 'hvScrollview'");
    view = finder.findRequiredView(source, R.id.img_arrow_down, "field 'imgArrowDown' and method 'onClick'");
    target.imgArrowDown = finder.castView(view, R.id.img_arrow_down, "field 'imgArrowDown'");
    unbinder.imgArrowDownView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_scrol_title, "field 'llScrolTitle'");
    target.llScrolTitle = finder.castView(view, R.id.ll_scrol_title, "field 'llScrolTitle'");
    view = finder.findRequiredView(source, R.id.et_min_price_screen, "field 'etMinPriceScreen'");
    target.etMinPriceScreen = finder.castView(view, R.id.et_min_price_screen, "field 'etMinPriceScreen'");
    view = finder.findRequiredView(source, R.id.et_max_price_screen, "field 'etMaxPriceScreen'");
    target.etMaxPriceScreen = finder.castView(view, R.id.et_max_price_screen, "field 'etMaxPriceScreen'");
    view = finder.findRequiredView(source, R.id.tv_ok, "field 'tvOk' and method 'onClick'");
    target.tvOk = finder.castView(view, R.id.tv_ok, "field 'tvOk'");
    unbinder.tvOkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_prices, "field 'llPrices'");
    target.llPrices = finder.castView(view, R.id.ll_prices, "field 'llPrices'");
    view = finder.findRequiredView(source, R.id.my_recycler_view, "field 'myRecyclerView'");
    target.myRecyclerView = finder.castView(view, R.id.my_recycler_view, "field 'myRecyclerView'");
    view = finder.findRequiredView(source, R.id.refershlayout, "field 'refershlayout'");
    target.refershlayout = finder.castView(view, R.id.refershlayout, "field 'refershlayout'");
    // The caller must keep this unbinder and call unbind once when the views go away.
    return unbinder;
  }

  /**
   * This is a hook so a subclass can supply its own unbinder that still clears these bindings.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  /**
   * Holds the target and the five clickable views until unbind is called.
   */
  protected static class InnerUnbinder<T extends com.i1515.ywtx_yiwushi.fragment.GoodsFragment> implements Unbinder {
    private T target;

    /**
     * These five view fields exist only so their click listeners can be removed.
     */
    View llSearchView;

    View tvMessageView;

    View tvGoodsAllView;

    View imgArrowDownView;

    View tvOkView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    /**
     * A second call throws, because target is set to null after the first one.
     */
    @Override public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Each listener is removed before its field is set to null, in the same order as bind assigned
     * them.
     */
    protected void unbind(T target) {
      llSearchView.setOnClickListener(null);
      target.llSearch = null;
      tvMessageView.setOnClickListener(null);
      target.tvMessage = null;
      target.llSearchTitle = null;
      target.banner = null;
      target.imgTitle = null;
      tvGoodsAllView.setOnClickListener(null);
      target.tvGoodsAll = null;
      target.hvScrollview = null;
      imgArrowDownView.setOnClickListener(null);
      target.imgArrowDown = null;
      target.llScrolTitle = null;
      target.etMinPriceScreen = null;
      target.etMaxPriceScreen = null;
      tvOkView.setOnClickListener(null);
      target.tvOk = null;
      target.llPrices = null;
      target.myRecyclerView = null;
      target.refershlayout = null;
    }
  }
}
