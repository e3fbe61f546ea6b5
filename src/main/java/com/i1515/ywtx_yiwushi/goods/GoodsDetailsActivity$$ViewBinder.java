/*
 * Connects a GoodsDetailsActivity instance to its inflated layout. bind looks up each required
 * view by resource id, casts it to the field's declared type and stores it on the activity. It
 * also attaches click listeners to four of those views, and each listener forwards to the
 * activity's onClick, which switches on the clicked view's id. The returned InnerUnbinder keeps
 * those four views so that unbind can detach their listeners and then null every bound field. bind
 * must run before the fields are used, and unbind may run only once per binding.
 */
package com.i1515.ywtx_yiwushi.goods;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.i1515.ywtx_yiwushi.R;
import com.zhy.view.flowlayout.TagFlowLayout;

/**
 * The type parameter lets the same binder serve GoodsDetailsActivity or a subclass, since every
 * field access goes through target.
 */
public class GoodsDetailsActivity$$ViewBinder<T extends GoodsDetailsActivity> implements ViewBinder<T> {
  /**
   * Each findRequiredView call fails with an error naming the field given as its third argument
   * when the id is absent from source. A layout missing any of these ids therefore stops binding
   * at that view, and the fields before it stay assigned. The four views with click handling are
   * both stored on target and recorded in the unbinder.
   */
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    // Created first so that each clickable view can be recorded on it as binding proceeds; a
    // subclass may override createUnbinder to supply its own.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.ib_back, "field 'ibBack' and method 'onClick'");
    // castView converts the found View to the field's declared type, here ImageButton, and reports
    // the field name if the types do not match.
    target.ibBack = finder.castView(view, R.id.ib_back, "field 'ibBack'");
    // Kept on the unbinder so that unbind can clear this listener without reading target.ibBack.
    unbinder.ibBackView = view;
    // ButterKnife's debouncing listener drops further clicks on debounced views until the current
    // one has been handled; doClick then passes the tapped view to target.onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The title bar text views have no click handling; they are only found, cast and stored.
    view = finder.findRequiredView(source, R.id.tv_left_title, "field 'tvLeftTitle'");
    target.tvLeftTitle = finder.castView(view, R.id.tv_left_title, "field 'tvLeftTitle'");
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.tv_right_title, "field 'tvRightTitle'");
    target.tvRightTitle = finder.castView(view, R.id.tv_right_title, "field 'tvRightTitle'");
    view = finder.findRequiredView(source, R.id.img_select, "field 'imgSelect'");
    target.imgSelect = finder.castView(view, R.id.img_select, "field 'imgSelect'");
    view = finder.findRequiredView(source, R.id.ll_headerView, "field 'llHeaderView'");
    target.llHeaderView = finder.castView(view, R.id.ll_headerView, "field 'llHeaderView'");
    view = finder.findRequiredView(source, R.id.banner, "field 'banner'");
    target.banner = finder.castView(view, R.id.banner, "field 'banner'");
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
    target.tvName = finder.castView(view, R.id.tv_name, "field 'tvName'");
    view = finder.findRequiredView(source, R.id.tv_logo, "field 'tvLogo'");
    target.tvLogo = finder.castView(view, R.id.tv_logo, "field 'tvLogo'");
    view = finder.findRequiredView(source, R.id.tv_price1, "field 'tvPrice1'");
    target.tvPrice1 = finder.castView(view, R.id.tv_price1, "field 'tvPrice1'");
    view = finder.findRequiredView(source, R.id.tv_xuqiu_title, "field 'tvXuqiuTitle'");
    target.tvXuqiuTitle = finder.castView(view, R.id.tv_xuqiu_title, "field 'tvXuqiuTitle'");
    view = finder.findRequiredView(source, R.id.flowlayout, "field 'flowlayout'");
    target.flowlayout = finder.castView(view, R.id.flowlayout, "field 'flowlayout'");
    view = finder.findRequiredView(source, R.id.ib_zhankai, "field 'ibZhankai'");
    target.ibZhankai = finder.castView(view, R.id.ib_zhankai, "field 'ibZhankai'");
    view = finder.findRequiredView(source, R.id.ll_xuqiu, "field 'llXuqiu'");
    target.llXuqiu = finder.castView(view, R.id.ll_xuqiu, "field 'llXuqiu'");
    view = finder.findRequiredView(source, R.id.ll_parity_ratio, "field 'llParityRatio'");
    target.llParityRatio = finder.castView(view, R.id.ll_parity_ratio, "field 'llParityRatio'");
    view = finder.findRequiredView(source, R.id.activity_goods_details, "field 'activityGoodsDetails'");
    target.activityGoodsDetails = finder.castView(view, R.id.activity_goods_details, "field 'activityGoodsDetails'");
    view = finder.findRequiredView(source, R.id.tv_goods_desc, "field 'tvGoodsDesc'");
    target.tvGoodsDesc = finder.castView(view, R.id.tv_goods_desc, "field 'tvGoodsDesc'");
    // Same pattern as the back button: the contact view's click also reaches target.onClick, which
    // tells the cases apart by v.getId().
    view = finder.findRequiredView(source, R.id.tv_linkman, "field 'tvLinkman' and method 'onClick'");
    target.tvLinkman = finder.castView(view, R.id.tv_linkman, "field 'tvLinkman'");
    unbinder.tvLinkmanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_wait, "field 'llWait'");
    target.llWait = finder.castView(view, R.id.ll_wait, "field 'llWait'");
    view = finder.findRequiredView(source, R.id.rl_price, "field 'rlPrice'");
    target.rlPrice = finder.castView(view, R.id.rl_price, "field 'rlPrice'");
    view = finder.findRequiredView(source, R.id.ll_goods_compare, "field 'llGoodsCompare'");
    target.llGoodsCompare = finder.castView(view, R.id.ll_goods_compare, "field 'llGoodsCompare'");
    view = finder.findRequiredView(source, R.id.tv_look_title, "field 'tvLookTitle'");
    target.tvLookTitle = finder.castView(view, R.id.tv_look_title, "field 'tvLookTitle'");
    view = finder.findRequiredView(source, R.id.tv_goods_count, "field 'tvGoodsCount'");
    target.tvGoodsCount = finder.castView(view, R.id.tv_goods_count, "field 'tvGoodsCount'");
    view = finder.findRequiredView(source, R.id.ll_look_compare, "field 'llLookCompare' and method 'onClick'");
    target.llLookCompare = finder.castView(view, R.id.ll_look_compare, "field 'llLookCompare'");
    unbinder.llLookCompareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_start_amount, "field 'tvStartAmount'");
    target.tvStartAmount = finder.castView(view, R.id.tv_start_amount, "field 'tvStartAmount'");
    view = finder.findRequiredView(source, R.id.tv_start_amount_text, "field 'tvStartAmountText'");
    target.tvStartAmountText = finder.castView(view, R.id.tv_start_amount_text, "field 'tvStartAmountText'");
    view = finder.findRequiredView(source, R.id.tv_stock_amount, "field 'tvStockAmount'");
    target.tvStockAmount = finder.castView(view, R.id.tv_stock_amount, "field 'tvStockAmount'");
    view = finder.findRequiredView(source, R.id.tv_stock_amount_text, "field 'tvStockAmountText'");
    target.tvStockAmountText = finder.castView(view, R.id.tv_stock_amount_text, "field 'tvStockAmountText'");
    view = finder.findRequiredView(source, R.id.tv_expiration_date, "field 'tvExpirationDate'");
    target.tvExpirationDate = finder.castView(view, R.id.tv_expiration_date, "field 'tvExpirationDate'");
    view = finder.findRequiredView(source, R.id.tv_expiration_text, "field 'tvExpirationText'");
    target.tvExpirationText = finder.castView(view, R.id.tv_expiration_text, "field 'tvExpirationText'");
    view = finder.findRequiredView(source, R.id.tv_production_date, "field 'tvProductionDate'");
    target.tvProductionDate = finder.castView(view, R.id.tv_production_date, "field 'tvProductionDate'");
    view = finder.findRequiredView(source, R.id.tv_production_text, "field 'tvProductionText'");
    target.tvProductionText = finder.castView(view, R.id.tv_production_text, "field 'tvProductionText'");
    view = finder.findRequiredView(source, R.id.v_kong, "field 'vKong'");
    // vKong is declared as a plain View, so it is assigned directly without a cast.
    target.vKong = view;
    // The collect view is the fourth and last view wired to onClick, and its view is recorded for
    // unbind.
    view = finder.findRequiredView(source, R.id.tv_collect, "field 'tvCollect' and method 'onClick'");
    target.tvCollect = finder.castView(view, R.id.tv_collect, "field 'tvCollect'");
    unbinder.tvCollectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_sold_out, "field 'tvSoldOut'");
    target.tvSoldOut = finder.castView(view, R.id.tv_sold_out, "field 'tvSoldOut'");
    view = finder.findRequiredView(source, R.id.tv_no_goods, "field 'tvNoGoods'");
    target.tvNoGoods = finder.castView(view, R.id.tv_no_goods, "field 'tvNoGoods'");
    view = finder.findRequiredView(source, R.id.sv, "field 'sv'");
    target.sv = finder.castView(view, R.id.sv, "field 'sv'");
    view = finder.findRequiredView(source, R.id.ll_bottom1, "field 'llBottom1'");
    target.llBottom1 = finder.castView(view, R.id.ll_bottom1, "field 'llBottom1'");
    view = finder.findRequiredView(source, R.id.tv_area, "field 'tvArea'");
    target.tvArea = finder.castView(view, R.id.tv_area, "field 'tvArea'");
    view = finder.findRequiredView(source, R.id.tv_browseNum, "field 'tvBrowseNum'");
    target.tvBrowseNum = finder.castView(view, R.id.tv_browseNum, "field 'tvBrowseNum'");
    // Returned so the caller can release the bindings later.
    return unbinder;
  }

  /**
   * Factory hook; the raw constructor call still yields an unbinder tied to this target.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  /**
   * Holds the bound activity until unbind runs, plus the four views that received listeners, so
   * those listeners can be removed without reading target's fields.
   */
  protected static class InnerUnbinder<T extends GoodsDetailsActivity> implements Unbinder {
    /**
     * Non-null while the bindings are live and set to null after unbinding, which is how a
     * repeated unbind is detected.
     */
    private T target;

    View ibBackView;

    View tvLinkmanView;

    View llLookCompareView;

    View tvCollectView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // Calling unbind a second time throws instead of nulling the fields of an activity that was
      // already released.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Each listener is cleared before its matching field is nulled, which drops the listener's
     * reference to target. Every field assigned in bind is reset to null here, releasing the view
     * references the activity holds.
     */
    protected void unbind(T target) {
      ibBackView.setOnClickListener(null);
      target.ibBack = null;
      target.tvLeftTitle = null;
      target.tvTitle = null;
      target.tvRightTitle = null;
      target.imgSelect = null;
      target.llHeaderView = null;
      target.banner = null;
      target.tvName = null;
      target.tvLogo = null;
      target.tvPrice1 = null;
      target.tvXuqiuTitle = null;
      target.flowlayout = null;
      target.ibZhankai = null;
      target.llXuqiu = null;
      target.llParityRatio = null;
      target.activityGoodsDetails = null;
      target.tvGoodsDesc = null;
      tvLinkmanView.setOnClickListener(null);
      target.tvLinkman = null;
      target.llWait = null;
      target.rlPrice = null;
      target.llGoodsCompare = null;
      target.tvLookTitle = null;
      target.tvGoodsCount = null;
      llLookCompareView.setOnClickListener(null);
      target.llLookCompare = null;
      target.tvStartAmount = null;
      target.tvStartAmountText = null;
      target.tvStockAmount = null;
      target.tvStockAmountText = null;
      target.tvExpirationDate = null;
      target.tvExpirationText = null;
      target.tvProductionDate = null;
      target.tvProductionText = null;
      target.vKong = null;
      tvCollectView.setOnClickListener(null);
      target.tvCollect = null;
      target.tvSoldOut = null;
      target.tvNoGoods = null;
      target.sv = null;
      target.llBottom1 = null;
      target.tvArea = null;
      target.tvBrowseNum = null;
    }
  }
}
