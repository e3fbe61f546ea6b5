/*
 * Wires GoodsManageActivity's view fields to its layout and tears that wiring down again. bind
 * looks up each view by resource id in the given source, casts it to the field's type and stores
 * it on the target. The back, reset and confirm buttons also get a debounced click listener that
 * forwards to target.onClick. bind returns an InnerUnbinder that remembers those three clickable
 * views, so its unbind can detach the listeners and null every bound field. unbind may be called
 * once per bind; a second call throws.
 */
package com.i1515.ywtx_yiwushi.goods;

import android.support.design.widget.TabLayout;
import android.support.v4.widget.DrawerLayout;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.i1515.ywtx_yiwushi.R;
import com.i1515.ywtx_yiwushi.view.NoScrollViewPager;

public class GoodsManageActivity$$ViewBinder<T extends GoodsManageActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is created first so each clickable view can be recorded on it as soon as it is
    // found; createUnbinder is the hook a subclass can override to supply its own InnerUnbinder.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // Every view here is required: a missing id fails at once with an error built from the quoted
    // description, which names the field and handler, rather than leaving a null field behind.
    view = finder.findRequiredView(source, R.id.ib_back, "field 'ibBack' and method 'onClick'");
    target.ibBack = (ImageButton) finder.castView(view, R.id.ib_back, "field 'ibBack'");
    // Kept so unbind can clear this listener later; the other two clickable views follow the same
    // pattern.
    unbinder.ibBackView = view;
    // The debouncing listener drops a click that arrives before the previous click has been
    // handled, so a quick double tap on back does not reach onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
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
    view = finder.findRequiredView(source, R.id.ll_tablayout, "field 'llTablayout'");
    target.llTablayout = (LinearLayout) finder.castView(view, R.id.ll_tablayout, "field 'llTablayout'");
    view = finder.findRequiredView(source, R.id.viewpager, "field 'viewpager'");
    // Cast to the project's NoScrollViewPager, so the layout must declare that class for this id,
    // or the cast fails.
    target.viewpager = (NoScrollViewPager) finder.castView(view, R.id.viewpager, "field 'viewpager'");
    view = finder.findRequiredView(source, R.id.et_min_price_screen, "field 'etMinPriceScreen'");
    target.etMinPriceScreen = (EditText) finder.castView(view, R.id.et_min_price_screen, "field 'etMinPriceScreen'");
    view = finder.findRequiredView(source, R.id.et_max_price_screen, "field 'etMaxPriceScreen'");
    target.etMaxPriceScreen = (EditText) finder.castView(view, R.id.et_max_price_screen, "field 'etMaxPriceScreen'");
    view = finder.findRequiredView(source, R.id.et_userID, "field 'etUserID'");
    target.etUserID = (EditText) finder.castView(view, R.id.et_userID, "field 'etUserID'");
    view = finder.findRequiredView(source, R.id.rb_all, "field 'rbAll'");
    target.rbAll = (RadioButton) finder.castView(view, R.id.rb_all, "field 'rbAll'");
    view = finder.findRequiredView(source, R.id.rb_normal, "field 'rbNormal'");
    target.rbNormal = (RadioButton) finder.castView(view, R.id.rb_normal, "field 'rbNormal'");
    view = finder.findRequiredView(source, R.id.rb_vip, "field 'rbVip'");
    target.rbVip = (RadioButton) finder.castView(view, R.id.rb_vip, "field 'rbVip'");
    view = finder.findRequiredView(source, R.id.rg_shoptype, "field 'rgShoptype'");
    target.rgShoptype = (RadioGroup) finder.castView(view, R.id.rg_shoptype, "field 'rgShoptype'");
    view = finder.findRequiredView(source, R.id.btn_empty_screen, "field 'btnEmptyScreen' and method 'onClick'");
    target.btnEmptyScreen = (Button) finder.castView(view, R.id.btn_empty_screen, "field 'btnEmptyScreen'");
    unbinder.btnEmptyScreenView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_sure_screen, "field 'btnSureScreen' and method 'onClick'");
    target.btnSureScreen = (Button) finder.castView(view, R.id.btn_sure_screen, "field 'btnSureScreen'");
    unbinder.btnSureScreenView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_bottom, "field 'llBottom'");
    target.llBottom = (LinearLayout) finder.castView(view, R.id.ll_bottom, "field 'llBottom'");
    view = finder.findRequiredView(source, R.id.ll_right_screen, "field 'llRightScreen'");
    target.llRightScreen = (RelativeLayout) finder.castView(view, R.id.ll_right_screen, "field 'llRightScreen'");
    view = finder.findRequiredView(source, R.id.activity_goods_manage, "field 'activityGoodsManage'");
    // The root drawer is bound last; the activity attaches its drawer listener to it.
    target.activityGoodsManage = (DrawerLayout) finder.castView(view, R.id.activity_goods_manage, "field 'activityGoodsManage'");
    return unbinder;
  }

  /**
   * Returns a fresh unbinder tied to target; bind calls it once per binding.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  /**
   * Holds the target and the three views that carry listeners, so unbinding can undo exactly what
   * bind set up.
   */
  protected static class InnerUnbinder<T extends GoodsManageActivity> implements Unbinder {
    private T target;

    View ibBackView;

    View btnEmptyScreenView;

    View btnSureScreenView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // target doubles as the bound flag: it is non-null only between bind and the first unbind,
      // so a second unbind throws here.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      // Cleared after the fields are nulled so the unbinder no longer holds the activity.
      target = null;
    }

    protected void unbind(T target) {
      // The saved view is used to remove the listener, independent of the target field that is
      // nulled on the next line.
      ibBackView.setOnClickListener(null);
      target.ibBack = null;
      // The remaining fields had no listeners, so nulling them is enough.
      target.tvLeftTitle = null;
      target.tvTitle = null;
      target.tvRightTitle = null;
      target.imgSelect = null;
      target.llHeaderView = null;
      target.tablayout = null;
      target.llTablayout = null;
      target.viewpager = null;
      target.etMinPriceScreen = null;
      target.etMaxPriceScreen = null;
      target.etUserID = null;
      target.rbAll = null;
      target.rbNormal = null;
      target.rbVip = null;
      target.rgShoptype = null;
      btnEmptyScreenView.setOnClickListener(null);
      target.btnEmptyScreen = null;
      btnSureScreenView.setOnClickListener(null);
      target.btnSureScreen = null;
      target.llBottom = null;
      target.llRightScreen = null;
      target.activityGoodsManage = null;
    }
  }
}
