/*
 * Wires AddLogisticsActivity's layout views to its fields and its single click handler. bind looks
 * up each required view in source by id, casts it into the matching target field, and for five ids
 * attaches a click listener that forwards to target.onClick. The views that received listeners are
 * kept in an InnerUnbinder, which bind returns. Calling its unbind once clears every bound field
 * and removes those listeners; a second call throws IllegalStateException. Each id must exist in
 * the layout, because findRequiredView is used for all of them.
 */
package com.i1515.ywtx_yiwushi.logistics;

import android.view.View;

import com.i1515.ywtx_yiwushi.R;

public class AddLogisticsActivity$$ViewBinder<T extends com.i1515.ywtx_yiwushi.logistics.AddLogisticsActivity> implements butterknife.internal.ViewBinder<T> {
  /**
   * Lookups run in a fixed order, and the quoted strings only describe the field or method for
   * error messages. If an id is absent, findRequiredView fails at that point, and fields assigned
   * before it stay set.
   */
  @Override public butterknife.Unbinder bind(final butterknife.internal.Finder finder, final T target, Object source) {
    // The unbinder is created first so each listener-bearing view can be stored on it as soon as
    // it is found.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.tv_right_title, "field 'tvRightTitle'");
    target.tvRightTitle = finder.castView(view, R.id.tv_right_title, "field 'tvRightTitle'");
    view = finder.findRequiredView(source, R.id.img_select, "field 'imgSelect'");
    target.imgSelect = finder.castView(view, R.id.img_select, "field 'imgSelect'");
    view = finder.findRequiredView(source, R.id.ll_headerView, "field 'llHeaderView'");
    target.llHeaderView = finder.castView(view, R.id.ll_headerView, "field 'llHeaderView'");
    view = finder.findRequiredView(source, R.id.goods, "field 'goods'");
    target.goods = finder.castView(view, R.id.goods, "field 'goods'");
    // tv_goods_select is both a field and a click target, so the same view is cast into the field,
    // remembered for unbind and given a listener.
    view = finder.findRequiredView(source, R.id.tv_goods_select, "field 'tvGoodsSelect' and method 'onClick'");
    target.tvGoodsSelect = finder.castView(view, R.id.tv_goods_select, "field 'tvGoodsSelect'");
    unbinder.tvGoodsSelectView = view;
    // ButterKnife's debouncing listener calls doClick only for clicks that are not rapid repeats
    // of a previous one.
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_goods_price, "field 'tvGoodsPrice'");
    target.tvGoodsPrice = finder.castView(view, R.id.tv_goods_price, "field 'tvGoodsPrice'");
    view = finder.findRequiredView(source, R.id.ll_goods_desc, "field 'llGoodsDesc'");
    target.llGoodsDesc = finder.castView(view, R.id.ll_goods_desc, "field 'llGoodsDesc'");
    view = finder.findRequiredView(source, R.id.et_logistics, "field 'etLogistics'");
    target.etLogistics = finder.castView(view, R.id.et_logistics, "field 'etLogistics'");
    view = finder.findRequiredView(source, R.id.tv_select_company, "field 'tvSelectCompany' and method 'onClick'");
    target.tvSelectCompany = finder.castView(view, R.id.tv_select_company, "field 'tvSelectCompany'");
    unbinder.tvSelectCompanyView = view;
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.activity_add_logistics, "field 'activityAddLogistics'");
    target.activityAddLogistics = finder.castView(view, R.id.activity_add_logistics, "field 'activityAddLogistics'");
    view = finder.findRequiredView(source, R.id.et_goods_numb, "field 'etGoodsNumb'");
    target.etGoodsNumb = finder.castView(view, R.id.et_goods_numb, "field 'etGoodsNumb'");
    // ib_back, img_scan and tv_submit are only click targets with no field, so the unbinder's
    // reference is the only one kept for removing their listeners.
    view = finder.findRequiredView(source, R.id.ib_back, "method 'onClick'");
    unbinder.ibBackView = view;
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.img_scan, "method 'onClick'");
    unbinder.imgScanView = view;
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_submit, "method 'onClick'");
    unbinder.tvSubmitView = view;
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    return unbinder;
  }

  /**
   * The factory is protected so a subclass binder can return its own InnerUnbinder that clears
   * extra bindings.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  /**
   * Holds the target until unbind, plus the five views whose listeners must be detached; plain
   * field views are reached through target instead.
   */
  protected static class InnerUnbinder<T extends com.i1515.ywtx_yiwushi.logistics.AddLogisticsActivity> implements butterknife.Unbinder {
    private T target;

    View tvGoodsSelectView;

    View tvSelectCompanyView;

    View ibBackView;

    View imgScanView;

    View tvSubmitView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    /**
     * target is nulled after the first run, so a repeated call throws instead of clearing again.
     */
    @Override public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Nulls every field set in bind and detaches each listener, dropping the listeners' references
     * to target. unbind() calls it once and subclasses can extend it.
     */
    protected void unbind(T target) {
      target.tvTitle = null;
      target.tvRightTitle = null;
      target.imgSelect = null;
      target.llHeaderView = null;
      target.goods = null;
      tvGoodsSelectView.setOnClickListener(null);
      target.tvGoodsSelect = null;
      target.tvGoodsPrice = null;
      target.llGoodsDesc = null;
      target.etLogistics = null;
      tvSelectCompanyView.setOnClickListener(null);
      target.tvSelectCompany = null;
      target.activityAddLogistics = null;
      target.etGoodsNumb = null;
      ibBackView.setOnClickListener(null);
      imgScanView.setOnClickListener(null);
      tvSubmitView.setOnClickListener(null);
    }
  }
}
