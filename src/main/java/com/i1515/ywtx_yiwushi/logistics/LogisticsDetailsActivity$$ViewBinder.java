/*
 * Connects the logistics detail layout to the fields of LogisticsDetailsActivity. bind looks up
 * each view by id through the Finder, casts it to its field's type and stores it on the target.
 * For the back button, the select icon and the company name, bind also attaches a click listener
 * that forwards to the activity's onClick. bind returns an InnerUnbinder that keeps those three
 * clickable views, so unbind can later detach their listeners and null every field. The unbinder
 * works once; a second unbind throws.
 */
package com.i1515.ywtx_yiwushi.logistics;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.i1515.ywtx_yiwushi.R;

/**
 * The type bound lets a subclass of the activity be bound by the same code, since every field is
 * reached through T.
 */
public class LogisticsDetailsActivity$$ViewBinder<T extends com.i1515.ywtx_yiwushi.logistics.LogisticsDetailsActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is created before any lookup so each clickable view can be recorded on it as
    // soon as it is found; subclasses can override createUnbinder to supply their own
    // InnerUnbinder.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails when the id is absent from source, so one missing view stops binding
    // there; the description string names the field, and the method for clickable views, in that
    // failure.
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    // castView converts the found View to the field's type and reports the same description if the
    // view is of another class.
    target.tvTitle = (TextView) finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.tv_right_title, "field 'tvRightTitle'");
    target.tvRightTitle = (TextView) finder.castView(view, R.id.tv_right_title, "field 'tvRightTitle'");
    view = finder.findRequiredView(source, R.id.img_select, "field 'imgSelect' and method 'onClick'");
    target.imgSelect = (ImageView) finder.castView(view, R.id.img_select, "field 'imgSelect'");
    // The view is kept on the unbinder because unbind must clear its listener after the target's
    // field has already been nulled.
    unbinder.imgSelectView = view;
    // A DebouncingOnClickListener drops a click that comes before the reset posted after the
    // previous click has run, so a fast double tap calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_odd_numb, "field 'tvOddNumb'");
    target.tvOddNumb = (TextView) finder.castView(view, R.id.tv_odd_numb, "field 'tvOddNumb'");
    view = finder.findRequiredView(source, R.id.number_value, "field 'numberValue'");
    target.numberValue = (TextView) finder.castView(view, R.id.number_value, "field 'numberValue'");
    view = finder.findRequiredView(source, R.id.tv_exchange_price, "field 'tvExchangePrice'");
    target.tvExchangePrice = (TextView) finder.castView(view, R.id.tv_exchange_price, "field 'tvExchangePrice'");
    view = finder.findRequiredView(source, R.id.tv_exchange_price_value, "field 'tvExchangePriceValue'");
    target.tvExchangePriceValue = (TextView) finder.castView(view, R.id.tv_exchange_price_value, "field 'tvExchangePriceValue'");
    view = finder.findRequiredView(source, R.id.tv_desc_number, "field 'tvDescNumber'");
    target.tvDescNumber = (TextView) finder.castView(view, R.id.tv_desc_number, "field 'tvDescNumber'");
    view = finder.findRequiredView(source, R.id.tv_desc_number_value, "field 'tvDescNumberValue'");
    target.tvDescNumberValue = (TextView) finder.castView(view, R.id.tv_desc_number_value, "field 'tvDescNumberValue'");
    view = finder.findRequiredView(source, R.id.ll_detail, "field 'llDetail'");
    target.llDetail = (LinearLayout) finder.castView(view, R.id.ll_detail, "field 'llDetail'");
    view = finder.findRequiredView(source, R.id.ib_back, "field 'ibBack' and method 'onClick'");
    target.ibBack = (ImageButton) finder.castView(view, R.id.ib_back, "field 'ibBack'");
    // Recorded for the same reason as imgSelectView; the listener again forwards to the single
    // onClick, which tells the views apart by id.
    unbinder.ibBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_left_title, "field 'tvLeftTitle'");
    target.tvLeftTitle = (TextView) finder.castView(view, R.id.tv_left_title, "field 'tvLeftTitle'");
    view = finder.findRequiredView(source, R.id.ll_headerView, "field 'llHeaderView'");
    target.llHeaderView = (RelativeLayout) finder.castView(view, R.id.ll_headerView, "field 'llHeaderView'");
    view = finder.findRequiredView(source, R.id.tv_number, "field 'tvNumber'");
    target.tvNumber = (TextView) finder.castView(view, R.id.tv_number, "field 'tvNumber'");
    view = finder.findRequiredView(source, R.id.goods_name, "field 'goodsName'");
    target.goodsName = (TextView) finder.castView(view, R.id.goods_name, "field 'goodsName'");
    view = finder.findRequiredView(source, R.id.goods_name_value, "field 'goodsNameValue'");
    target.goodsNameValue = (TextView) finder.castView(view, R.id.goods_name_value, "field 'goodsNameValue'");
    view = finder.findRequiredView(source, R.id.tv_note, "field 'tvNote'");
    target.tvNote = (TextView) finder.castView(view, R.id.tv_note, "field 'tvNote'");
    view = finder.findRequiredView(source, R.id.tv_note_2, "field 'tvNote2'");
    target.tvNote2 = (TextView) finder.castView(view, R.id.tv_note_2, "field 'tvNote2'");
    view = finder.findRequiredView(source, R.id.tv_remark, "field 'tvRemark'");
    target.tvRemark = (TextView) finder.castView(view, R.id.tv_remark, "field 'tvRemark'");
    view = finder.findRequiredView(source, R.id.tv_company_name, "field 'tvCompanyName' and method 'onClick'");
    target.tvCompanyName = (TextView) finder.castView(view, R.id.tv_company_name, "field 'tvCompanyName'");
    // The third and last clickable view; only these three get listeners and only these three are
    // stored on the unbinder.
    unbinder.tvCompanyNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_noData, "field 'tvNoData'");
    target.tvNoData = (TextView) finder.castView(view, R.id.tv_noData, "field 'tvNoData'");
    view = finder.findRequiredView(source, R.id.pb_loading, "field 'pbLoading'");
    target.pbLoading = (ProgressBar) finder.castView(view, R.id.pb_loading, "field 'pbLoading'");
    return unbinder;
  }

  /**
   * Protected so a subclass binder can return a subclass of InnerUnbinder that clears extra
   * fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends com.i1515.ywtx_yiwushi.logistics.LogisticsDetailsActivity> implements Unbinder {
    /**
     * Doubles as the bound flag: it is non-null from construction until the first unbind, and null
     * afterwards.
     */
    private T target;

    /**
     * Package-visible so bind in the enclosing class can set it directly while binding.
     */
    View imgSelectView;

    View ibBackView;

    View tvCompanyNameView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind finds target already null and throws instead of touching the activity
      // again.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      // The protected overload gets the reference before the field is cleared, so subclasses can
      // override it and still reach the activity.
      unbind(target);
      target = null;
    }

    /**
     * Listeners are removed from the stored views before the matching fields are nulled; a
     * listener left in place would still hold the target through its captured reference.
     */
    protected void unbind(T target) {
      target.tvTitle = null;
      target.tvRightTitle = null;
      imgSelectView.setOnClickListener(null);
      target.imgSelect = null;
      target.tvOddNumb = null;
      target.numberValue = null;
      target.tvExchangePrice = null;
      target.tvExchangePriceValue = null;
      target.tvDescNumber = null;
      target.tvDescNumberValue = null;
      target.llDetail = null;
      ibBackView.setOnClickListener(null);
      target.ibBack = null;
      target.tvLeftTitle = null;
      target.llHeaderView = null;
      target.tvNumber = null;
      target.goodsName = null;
      target.goodsNameValue = null;
      target.tvNote = null;
      target.tvNote2 = null;
      target.tvRemark = null;
      tvCompanyNameView.setOnClickListener(null);
      target.tvCompanyName = null;
      target.tvNoData = null;
      target.pbLoading = null;
    }
  }
}
