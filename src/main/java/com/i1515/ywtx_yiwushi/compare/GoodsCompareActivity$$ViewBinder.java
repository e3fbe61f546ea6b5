/*
 * Connects the compare screen's layout to GoodsCompareActivity: bind looks up each required view
 * in the source, casts it to the field's declared type and stores it on the target, and for seven
 * of them installs a click listener that forwards every tap to target.onClick. Those seven
 * clickable views are also remembered on an InnerUnbinder, which bind returns. Calling unbind on
 * that object once removes the listeners and nulls every bound field, so the activity must not
 * touch these fields after unbinding.
 */
package com.i1515.ywtx_yiwushi.compare;

import android.support.design.widget.TabLayout;
import android.support.v4.widget.DrawerLayout;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.i1515.ywtx_yiwushi.R;
import com.i1515.ywtx_yiwushi.view.NoScrollViewPager;
import com.zhy.view.flowlayout.TagFlowLayout;

/**
 * T is bounded by GoodsCompareActivity so the binder can write the activity's package-private view
 * fields and call its onClick directly.
 */
public class GoodsCompareActivity$$ViewBinder<T extends GoodsCompareActivity> implements ViewBinder<T> {
  /**
   * Each lookup uses findRequiredView, so a layout missing any of these ids stops binding with an
   * exception instead of leaving a null field; castView likewise fails if the view is not of the
   * declared type. The quoted strings only describe the field for that error message.
   */
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // This view is both a field and a click target, so it goes through the same lookup, is stored
    // on the unbinder, and then gets a listener.
    view = finder.findRequiredView(source, R.id.ib_back, "field 'ibBack' and method 'onClick'");
    target.ibBack = (ImageButton) finder.castView(view, R.id.ib_back, "field 'ibBack'");
    // Kept on the unbinder, not only on the target, so unbind can still reach the view to clear
    // its listener after nulling the field.
    unbinder.ibBackView = view;
    // The debouncing wrapper passes the tapped view to onClick, which tells the seven click
    // targets apart by the view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Display-only views from here on just get assigned; they have no listener and so no reference
    // on the unbinder.
    view = finder.findRequiredView(source, R.id.tv_left_title, "field 'tvLeftTitle'");
    target.tvLeftTitle = (TextView) finder.castView(view, R.id.tv_left_title, "field 'tvLeftTitle'");
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = (TextView) finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.tv_right_title, "field 'tvRightTitle'");
    target.tvRightTitle = (TextView) finder.castView(view, R.id.tv_right_title, "field 'tvRightTitle'");
    view = finder.findRequiredView(source, R.id.img_select, "field 'imgSelect'");
    target.imgSelect = (ImageView) finder.castView(view, R.id.img_select, "field 'imgSelect'");
    view = finder.findRequiredView(source, R.id.ll_headerView, "field 'llHeaderView'");
    target.llHeaderView = (RelativeLayout) finder.castView(view, R.id.ll_headerView, "field 'llHeaderView'");
    view = finder.findRequiredView(source, R.id.tablayout, "field 'tablayout'");
    target.tablayout = (TabLayout) finder.castView(view, R.id.tablayout, "field 'tablayout'");
    view = finder.findRequiredView(source, R.id.img_toggle, "field 'imgToggle' and method 'onClick'");
    target.imgToggle = (ImageView) finder.castView(view, R.id.img_toggle, "field 'imgToggle'");
    unbinder.imgToggleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_tablayout, "field 'llTablayout'");
    target.llTablayout = (LinearLayout) finder.castView(view, R.id.ll_tablayout, "field 'llTablayout'");
    view = finder.findRequiredView(source, R.id.viewpager, "field 'viewpager'");
    target.viewpager = (NoScrollViewPager) finder.castView(view, R.id.viewpager, "field 'viewpager'");
    view = finder.findRequiredView(source, R.id.et_min_price_screen, "field 'etMinPriceScreen'");
    target.etMinPriceScreen = (EditText) finder.castView(view, R.id.et_min_price_screen, "field 'etMinPriceScreen'");
    view = finder.findRequiredView(source, R.id.et_max_price_screen, "field 'etMaxPriceScreen'");
    target.etMaxPriceScreen = (EditText) finder.castView(view, R.id.et_max_price_screen, "field 'etMaxPriceScreen'");
    view = finder.findRequiredView(source, R.id.tv_up_down_shopping, "field 'tvUpDownShopping' and method 'onClick'");
    target.tvUpDownShopping = (TextView) finder.castView(view, R.id.tv_up_down_shopping, "field 'tvUpDownShopping'");
    unbinder.tvUpDownShoppingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.flowlayout, "field 'flowlayout'");
    target.flowlayout = (TagFlowLayout) finder.castView(view, R.id.flowlayout, "field 'flowlayout'");
    view = finder.findRequiredView(source, R.id.tv_up_down_brand, "field 'tvUpDownBrand' and method 'onClick'");
    target.tvUpDownBrand = (TextView) finder.castView(view, R.id.tv_up_down_brand, "field 'tvUpDownBrand'");
    unbinder.tvUpDownBrandView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_empty_screen, "field 'btnEmptyScreen' and method 'onClick'");
    target.btnEmptyScreen = (Button) finder.castView(view, R.id.btn_empty_screen, "field 'btnEmptyScreen'");
    unbinder.btnEmptyScreenView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_sure_screen, "field 'btnSureScreen' and method 'onClick'");
    target.btnSureScreen = (Button) finder.castView(view, R.id.btn_sure_screen, "field 'btnSureScreen'");
    unbinder.btnSureScreenView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_bottom, "field 'llBottom'");
    target.llBottom = (LinearLayout) finder.castView(view, R.id.ll_bottom, "field 'llBottom'");
    view = finder.findRequiredView(source, R.id.ll_right_screen, "field 'llRightScreen'");
    target.llRightScreen = (RelativeLayout) finder.castView(view, R.id.ll_right_screen, "field 'llRightScreen'");
    // The root drawer is bound here and is what the activity later opens and closes around
    // llRightScreen.
    view = finder.findRequiredView(source, R.id.activity_goods_manage, "field 'activityGoodsManage'");
    target.activityGoodsManage = (DrawerLayout) finder.castView(view, R.id.activity_goods_manage, "field 'activityGoodsManage'");
    view = finder.findRequiredView(source, R.id.flowlayout_brand, "field 'flowlayoutBrand'");
    target.flowlayoutBrand = (TagFlowLayout) finder.castView(view, R.id.flowlayout_brand, "field 'flowlayoutBrand'");
    view = finder.findRequiredView(source, R.id.ll_search_shopping, "field 'llSearchShopping'");
    target.llSearchShopping = (LinearLayout) finder.castView(view, R.id.ll_search_shopping, "field 'llSearchShopping'");
    view = finder.findRequiredView(source, R.id.ll_search_brand, "field 'llSearchBrand'");
    target.llSearchBrand = (LinearLayout) finder.castView(view, R.id.ll_search_brand, "field 'llSearchBrand'");
    view = finder.findRequiredView(source, R.id.tv_up_down_category, "field 'tvUpDownCategory' and method 'onClick'");
    target.tvUpDownCategory = (TextView) finder.castView(view, R.id.tv_up_down_category, "field 'tvUpDownCategory'");
    unbinder.tvUpDownCategoryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.flowlayout_category, "field 'flowlayoutCategory'");
    target.flowlayoutCategory = (TagFlowLayout) finder.castView(view, R.id.flowlayout_category, "field 'flowlayoutCategory'");
    view = finder.findRequiredView(source, R.id.ll_search_category, "field 'llSearchCategory'");
    target.llSearchCategory = (LinearLayout) finder.castView(view, R.id.ll_search_category, "field 'llSearchCategory'");
    // The caller keeps this unbinder; it holds the only references needed to undo the listeners
    // wired above.
    return unbinder;
  }

  /**
   * Protected factory so a subclass binder can return its own InnerUnbinder subtype that clears
   * extra bindings.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  /**
   * Tracks the target plus the seven views that received click listeners; a null target marks the
   * bindings as already cleared.
   */
  protected static class InnerUnbinder<T extends GoodsCompareActivity> implements Unbinder {
    private T target;

    /**
     * Each of these seven fields is set during bind, right after the matching view is found, and
     * read only in unbind(T).
     */
    View ibBackView;

    View imgToggleView;

    View tvUpDownShoppingView;

    View tvUpDownBrandView;

    View btnEmptyScreenView;

    View btnSureScreenView;

    View tvUpDownCategoryView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    /**
     * Final so the one-shot check cannot be bypassed; a second call throws IllegalStateException
     * instead of touching already-nulled fields.
     */
    @Override
    public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      // Dropping the target reference both marks the unbinder as spent and stops it from holding
      // the activity.
      target = null;
    }

    /**
     * Clears each listener before nulling the paired field, in the same order bind set them; a
     * subclass overriding this can extend the cleanup.
     */
    protected void unbind(T target) {
      ibBackView.setOnClickListener(null);
      target.ibBack = null;
      target.tvLeftTitle = null;
      target.tvTitle = null;
      target.tvRightTitle = null;
      target.imgSelect = null;
      target.llHeaderView = null;
      target.tablayout = null;
      imgToggleView.setOnClickListener(null);
      target.imgToggle = null;
      target.llTablayout = null;
      target.viewpager = null;
      target.etMinPriceScreen = null;
      target.etMaxPriceScreen = null;
      tvUpDownShoppingView.setOnClickListener(null);
      target.tvUpDownShopping = null;
      target.flowlayout = null;
      tvUpDownBrandView.setOnClickListener(null);
      target.tvUpDownBrand = null;
      btnEmptyScreenView.setOnClickListener(null);
      target.btnEmptyScreen = null;
      btnSureScreenView.setOnClickListener(null);
      target.btnSureScreen = null;
      target.llBottom = null;
      target.llRightScreen = null;
      target.activityGoodsManage = null;
      target.flowlayoutBrand = null;
      target.llSearchShopping = null;
      target.llSearchBrand = null;
      tvUpDownCategoryView.setOnClickListener(null);
      target.tvUpDownCategory = null;
      target.flowlayoutCategory = null;
      target.llSearchCategory = null;
    }
  }
}
