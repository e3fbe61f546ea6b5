/*
 * Wires the views of a GoodsFragmentNew layout into the fragment's fields and click handling, and
 * later undoes that wiring. bind looks up each required id in source through the Finder and casts
 * the result into the matching field of target. For the seven clickable views it also keeps the
 * View in an InnerUnbinder and attaches a DebouncingOnClickListener that forwards to
 * target.onClick. The InnerUnbinder that bind returns is meant to be unbound once: its unbind
 * nulls the bound fields and detaches each stored listener, and a second call throws.
 */
package com.i1515.ywtx_yiwushi.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.i1515.ywtx_yiwushi.R;

/**
 * The type parameter is bounded by GoodsFragmentNew, so a subclass of the fragment can be bound
 * with the same field and listener wiring.
 */
public class GoodsFragmentNew$$ViewBinder<T extends GoodsFragmentNew> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is created before any lookup so each clickable view can be recorded in it as
    // soon as it is found. createUnbinder is protected, so a subclass can return its own
    // InnerUnbinder.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView is a required lookup: if the id is not present under source, binding fails,
    // and the description string names the field in the error.
    view = finder.findRequiredView(source, R.id.ll_search_title, "field 'llSearchTitle'");
    // castView converts the plain View to the declared field type; the description again names the
    // field if that conversion fails.
    target.llSearchTitle = finder.castView(view, R.id.ll_search_title, "field 'llSearchTitle'");
    view = finder.findRequiredView(source, R.id.banner, "field 'banner'");
    target.banner = finder.castView(view, R.id.banner, "field 'banner'");
    view = finder.findRequiredView(source, R.id.img_title, "field 'imgTitle'");
    target.imgTitle = finder.castView(view, R.id.img_title, "field 'imgTitle'");
    view = finder.findRequiredView(source, R.id.tv_goods_all, "field 'tvGoodsAll' and method 'onClick'");
    target.tvGoodsAll = finder.castView(view, R.id.tv_goods_all, "field 'tvGoodsAll'");
    // The View is kept in the unbinder so unbind can detach this listener without going through
    // the fragment's field.
    unbinder.tvGoodsAllView = view;
    // The debouncing listener filters rapid repeated clicks before doClick forwards the view to
    // the fragment's single onClick, which switches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.hv_scrollview, "field 'hvScrollview'");
    target.hvScrollview = finder.castView(view, R.id.hv_scrollview, "field 'hvScrollview'");
    view = finder.findRequiredView(source, R.id.img_arrow_down, "field 'imgArrowDown' and method 'onClick'");
    target.imgArrowDown = finder.castView(view, R.id.img_arrow_down, "field 'imgArrowDown'");
    unbinder.imgArrowDownView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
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
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_prices, "field 'llPrices'");
    target.llPrices = finder.castView(view, R.id.ll_prices, "field 'llPrices'");
    view = finder.findRequiredView(source, R.id.my_recycler_view, "field 'myRecyclerView'");
    target.myRecyclerView = finder.castView(view, R.id.my_recycler_view, "field 'myRecyclerView'");
    view = finder.findRequiredView(source, R.id.refershlayout, "field 'refershlayout'");
    target.refershlayout = finder.castView(view, R.id.refershlayout, "field 'refershlayout'");
    view = finder.findRequiredView(source, R.id.bga_scrollView, "field 'bgaScrollView'");
    target.bgaScrollView = finder.castView(view, R.id.bga_scrollView, "field 'bgaScrollView'");
    view = finder.findRequiredView(source, R.id.ll_hang, "field 'llHang'");
    target.llHang = finder.castView(view, R.id.ll_hang, "field 'llHang'");
    view = finder.findRequiredView(source, R.id.ll_hang_shade, "field 'llHangShade'");
    target.llHangShade = finder.castView(view, R.id.ll_hang_shade, "field 'llHangShade'");
    view = finder.findRequiredView(source, R.id.tv_goods_all_shade, "field 'tvGoodsAllShade' and method 'onClick'");
    target.tvGoodsAllShade = finder.castView(view, R.id.tv_goods_all_shade, "field 'tvGoodsAllShade'");
    unbinder.tvGoodsAllShadeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.hv_scrollview_shade, "field 'hvScrollviewShade'");
    target.hvScrollviewShade = finder.castView(view, R.id.hv_scrollview_shade, "field 'hvScrollviewShade'");
    view = finder.findRequiredView(source, R.id.img_arrow_down_shade, "field 'imgArrowDownShade' and method 'onClick'");
    target.imgArrowDownShade = finder.castView(view, R.id.img_arrow_down_shade, "field 'imgArrowDownShade'");
    unbinder.imgArrowDownShadeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_scrol_title_shade, "field 'llScrolTitleShade'");
    target.llScrolTitleShade = finder.castView(view, R.id.ll_scrol_title_shade, "field 'llScrolTitleShade'");
    view = finder.findRequiredView(source, R.id.et_min_price_screen_shade, "field 'etMinPriceScreenShade'");
    target.etMinPriceScreenShade = finder.castView(view, R.id.et_min_price_screen_shade, "field 'etMinPriceScreenShade'");
    view = finder.findRequiredView(source, R.id.et_max_price_screen_shade, "field 'etMaxPriceScreenShade'");
    target.etMaxPriceScreenShade = finder.castView(view, R.id.et_max_price_screen_shade, "field 'etMaxPriceScreenShade'");
    view = finder.findRequiredView(source, R.id.tv_ok_shade, "field 'tvOkShade' and method 'onClick'");
    target.tvOkShade = finder.castView(view, R.id.tv_ok_shade, "field 'tvOkShade'");
    unbinder.tvOkShadeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_prices_shade, "field 'llPricesShade'");
    target.llPricesShade = finder.castView(view, R.id.ll_prices_shade, "field 'llPricesShade'");
    view = finder.findRequiredView(source, R.id.scroll_textView, "field 'scrollTextView'");
    target.scrollTextView = finder.castView(view, R.id.scroll_textView, "field 'scrollTextView'");
    // img_search has a click binding but no field, so the unbinder's reference is the only place
    // this view is kept.
    view = finder.findRequiredView(source, R.id.img_search, "method 'onClick'");
    unbinder.imgSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The caller must keep this unbinder and call unbind when the view hierarchy goes away.
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  /**
   * Holds the target plus every view that received a listener, so unbinding can reverse both the
   * field assignments and the listener registrations.
   */
  protected static class InnerUnbinder<T extends GoodsFragmentNew> implements Unbinder {
    /**
     * A null target marks the bindings as already cleared; the final unbind checks it.
     */
    private T target;

    /**
     * One field for each clickable view, filled during bind; unbind calls setOnClickListener(null)
     * on each of them.
     */
    View imgSearchView;

    View tvGoodsAllView;

    View imgArrowDownView;

    View tvOkView;

    View tvGoodsAllShadeView;

    View imgArrowDownShadeView;

    View tvOkShadeView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // Calling unbind twice throws IllegalStateException here instead of dereferencing a null
      // target.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      // Clearing is delegated to the overridable unbind(T). target is nulled only after that call,
      // so a failure inside it leaves the unbinder still marked as bound.
      unbind(target);
      target = null;
    }

    /**
     * Detaches each stored listener next to the field it belongs to and nulls every field that
     * bind assigned. A subclass that binds extra views can override this and chain to it.
     */
    protected void unbind(T target) {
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
      target.bgaScrollView = null;
      target.llHang = null;
      target.llHangShade = null;
      tvGoodsAllShadeView.setOnClickListener(null);
      target.tvGoodsAllShade = null;
      target.hvScrollviewShade = null;
      imgArrowDownShadeView.setOnClickListener(null);
      target.imgArrowDownShade = null;
      target.llScrolTitleShade = null;
      target.etMinPriceScreenShade = null;
      target.etMaxPriceScreenShade = null;
      tvOkShadeView.setOnClickListener(null);
      target.tvOkShade = null;
      target.llPricesShade = null;
      target.scrollTextView = null;
      imgSearchView.setOnClickListener(null);
    }
  }
}
