/*
 * Binds the fields of OrderDetailActivity to views and wires the click handlers. bind looks up
 * each required view by id in the source, casts it to the field's type and stores it on the
 * target. The back button and the logistics row are also stored on the returned InnerUnbinder,
 * with debounced click listeners that forward to target.onViewClicked. bind must run before any
 * bound field is used. Calling unbind on the returned unbinder removes those two listeners and
 * nulls every field; a second unbind throws IllegalStateException.
 */
package com.i1515.ywtx_yiwushi.order;

import android.view.View;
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

/**
 * The type bound on T lets the same binder serve OrderDetailActivity or any subclass of it, since
 * every write goes through the target's package-visible fields.
 */
public class OrderDetailActivity$$ViewBinder<T extends com.i1515.ywtx_yiwushi.order.OrderDetailActivity> implements ViewBinder<T> {

  /**
   * Each lookup passes a description naming the field, and the method where there is one, so a
   * missing id is reported against the member that needed it. Fields are assigned in the same
   * order the unbinder later clears them.
   */
  public Unbinder bind(Finder finder, final T target, Object source) {
    // The unbinder exists before any lookup so the clickable views can be recorded on it as soon
    // as they are found.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.ib_back, "field 'ibBack' and method 'onViewClicked'");
    target.ibBack = finder.castView(view, R.id.ib_back, "field 'ibBack'");
    // The view is kept on the unbinder, not read back from target.ibBack, so unbind can still
    // remove the listener even if the activity reassigns that field.
    unbinder.ibBackView = view;
    // The debouncing listener drops clicks that arrive in quick succession and passes only the
    // accepted ones to doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        // Both clickable views share this one handler; onViewClicked tells them apart by view id.
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_left_title, "field 'tvLeftTitle'");
    target.tvLeftTitle = finder.castView(view, R.id.tv_left_title, "field 'tvLeftTitle'");
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.tv_right_title, "field 'tvRightTitle'");
    target.tvRightTitle = finder.castView(view, R.id.tv_right_title, "field 'tvRightTitle'");
    view = finder.findRequiredView(source, R.id.img_select, "field 'imgSelect'");
    target.imgSelect = finder.castView(view, R.id.img_select, "field 'imgSelect'");
    view = finder.findRequiredView(source, R.id.img_state_icon, "field 'imgStateIcon'");
    target.imgStateIcon = finder.castView(view, R.id.img_state_icon, "field 'imgStateIcon'");
    view = finder.findRequiredView(source, R.id.tv_state, "field 'tvState'");
    target.tvState = finder.castView(view, R.id.tv_state, "field 'tvState'");
    view = finder.findRequiredView(source, R.id.tv_state_cause, "field 'tvStateCause'");
    target.tvStateCause = finder.castView(view, R.id.tv_state_cause, "field 'tvStateCause'");
    view = finder.findRequiredView(source, R.id.tv_logistics, "field 'tvLogistics'");
    target.tvLogistics = finder.castView(view, R.id.tv_logistics, "field 'tvLogistics'");
    view = finder.findRequiredView(source, R.id.tv_logistic_time, "field 'tvLogisticTime'");
    target.tvLogisticTime = finder.castView(view, R.id.tv_logistic_time, "field 'tvLogisticTime'");
    // As with the back button, this description names both the field and the click method, because
    // this view feeds both.
    view = finder.findRequiredView(source, R.id.rl_logistics, "field 'rlLogistics' and method 'onViewClicked'");
    target.rlLogistics = finder.castView(view, R.id.rl_logistics, "field 'rlLogistics'");
    unbinder.rlLogisticsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_receiver, "field 'tvReceiver'");
    target.tvReceiver = finder.castView(view, R.id.tv_receiver, "field 'tvReceiver'");
    view = finder.findRequiredView(source, R.id.tv_receiver_name, "field 'tvReceiverName'");
    target.tvReceiverName = finder.castView(view, R.id.tv_receiver_name, "field 'tvReceiverName'");
    view = finder.findRequiredView(source, R.id.tv_receiver_phone, "field 'tvReceiverPhone'");
    target.tvReceiverPhone = finder.castView(view, R.id.tv_receiver_phone, "field 'tvReceiverPhone'");
    view = finder.findRequiredView(source, R.id.tv_receiver_address, "field 'tvReceiverAddress'");
    target.tvReceiverAddress = finder.castView(view, R.id.tv_receiver_address, "field 'tvReceiverAddress'");
    view = finder.findRequiredView(source, R.id.tv_receiver_address_info, "field 'tvReceiverAddressInfo'");
    target.tvReceiverAddressInfo = finder.castView(view, R.id.tv_receiver_address_info, "field 'tvReceiverAddressInfo'");
    view = finder.findRequiredView(source, R.id.tv_no_address, "field 'tvNoAddress'");
    target.tvNoAddress = finder.castView(view, R.id.tv_no_address, "field 'tvNoAddress'");
    view = finder.findRequiredView(source, R.id.rl_address, "field 'rlAddress'");
    target.rlAddress = finder.castView(view, R.id.rl_address, "field 'rlAddress'");
    view = finder.findRequiredView(source, R.id.ll_changeIn, "field 'llChangeIn'");
    target.llChangeIn = finder.castView(view, R.id.ll_changeIn, "field 'llChangeIn'");
    view = finder.findRequiredView(source, R.id.tv_exchange_in_total, "field 'tvExchangeInTotal'");
    target.tvExchangeInTotal = finder.castView(view, R.id.tv_exchange_in_total, "field 'tvExchangeInTotal'");
    view = finder.findRequiredView(source, R.id.tv_price_subs, "field 'tvPriceSubs'");
    target.tvPriceSubs = finder.castView(view, R.id.tv_price_subs, "field 'tvPriceSubs'");
    view = finder.findRequiredView(source, R.id.ll_changeOut, "field 'llChangeOut'");
    target.llChangeOut = finder.castView(view, R.id.ll_changeOut, "field 'llChangeOut'");
    view = finder.findRequiredView(source, R.id.tv_exchange_out_total, "field 'tvExchangeOutTotal'");
    target.tvExchangeOutTotal = finder.castView(view, R.id.tv_exchange_out_total, "field 'tvExchangeOutTotal'");
    view = finder.findRequiredView(source, R.id.tv_price_throw, "field 'tvPriceThrow'");
    target.tvPriceThrow = finder.castView(view, R.id.tv_price_throw, "field 'tvPriceThrow'");
    view = finder.findRequiredView(source, R.id.tv_receiver_my, "field 'tvReceiverMy'");
    target.tvReceiverMy = finder.castView(view, R.id.tv_receiver_my, "field 'tvReceiverMy'");
    view = finder.findRequiredView(source, R.id.tv_receiver_name_my, "field 'tvReceiverNameMy'");
    target.tvReceiverNameMy = finder.castView(view, R.id.tv_receiver_name_my, "field 'tvReceiverNameMy'");
    view = finder.findRequiredView(source, R.id.tv_receiver_phone_my, "field 'tvReceiverPhoneMy'");
    target.tvReceiverPhoneMy = finder.castView(view, R.id.tv_receiver_phone_my, "field 'tvReceiverPhoneMy'");
    view = finder.findRequiredView(source, R.id.tv_receiver_address_my, "field 'tvReceiverAddressMy'");
    target.tvReceiverAddressMy = finder.castView(view, R.id.tv_receiver_address_my, "field 'tvReceiverAddressMy'");
    view = finder.findRequiredView(source, R.id.tv_receiver_address_info_my, "field 'tvReceiverAddressInfoMy'");
    target.tvReceiverAddressInfoMy = finder.castView(view, R.id.tv_receiver_address_info_my, "field 'tvReceiverAddressInfoMy'");
    view = finder.findRequiredView(source, R.id.tv_no_address_my, "field 'tvNoAddressMy'");
    target.tvNoAddressMy = finder.castView(view, R.id.tv_no_address_my, "field 'tvNoAddressMy'");
    // vLine is declared as a plain View, so the found view is assigned directly without castView.
    view = finder.findRequiredView(source, R.id.v_line, "field 'vLine'");
    target.vLine = view;
    view = finder.findRequiredView(source, R.id.tv_order_numb, "field 'tvOrderNumb'");
    target.tvOrderNumb = finder.castView(view, R.id.tv_order_numb, "field 'tvOrderNumb'");
    view = finder.findRequiredView(source, R.id.tv_order_create_time, "field 'tvOrderCreateTime'");
    target.tvOrderCreateTime = finder.castView(view, R.id.tv_order_create_time, "field 'tvOrderCreateTime'");
    view = finder.findRequiredView(source, R.id.rl_address_my, "field 'rlAddressMy'");
    target.rlAddressMy = finder.castView(view, R.id.rl_address_my, "field 'rlAddressMy'");
    view = finder.findRequiredView(source, R.id.tv_in_name, "field 'tvInName'");
    target.tvInName = finder.castView(view, R.id.tv_in_name, "field 'tvInName'");
    view = finder.findRequiredView(source, R.id.tv_out_name, "field 'tvOutName'");
    target.tvOutName = finder.castView(view, R.id.tv_out_name, "field 'tvOutName'");
    // The caller must keep this unbinder; it is the only handle that can clear the listeners and
    // field references set above.
    return unbinder;
  }

  /**
   * This is a protected factory so a subclass binder can supply its own InnerUnbinder subclass
   * with extra cleanup.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  /**
   * Holds the bound activity plus the two views that carry listeners, until unbind releases them.
   */
  protected static class InnerUnbinder<T extends com.i1515.ywtx_yiwushi.order.OrderDetailActivity> implements Unbinder {
    /**
     * A null target marks the bindings as already cleared; the public unbind checks this.
     */
    private T target;

    /**
     * This is the back-button view whose click listener must be removed on unbind.
     */
    View ibBackView;

    /**
     * This is the logistics-row view whose click listener must be removed on unbind.
     */
    View rlLogisticsView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // Guards against a double unbind. After the first call target is null, so a repeat call
      // fails here instead of dereferencing null.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      // The work is delegated to the overridable unbind(T), while this final method keeps the
      // guard and reset fixed.
      unbind(target);
      // Dropping the reference both arms the guard above and stops the unbinder from keeping the
      // activity alive.
      target = null;
    }

    /**
     * Listeners are removed from the stored views first, then every field assigned in bind is set
     * back to null in the same order.
     */
    protected void unbind(T target) {
      ibBackView.setOnClickListener(null);
      target.ibBack = null;
      target.tvLeftTitle = null;
      target.tvTitle = null;
      target.tvRightTitle = null;
      target.imgSelect = null;
      target.imgStateIcon = null;
      target.tvState = null;
      target.tvStateCause = null;
      target.tvLogistics = null;
      target.tvLogisticTime = null;
      rlLogisticsView.setOnClickListener(null);
      target.rlLogistics = null;
      target.tvReceiver = null;
      target.tvReceiverName = null;
      target.tvReceiverPhone = null;
      target.tvReceiverAddress = null;
      target.tvReceiverAddressInfo = null;
      target.tvNoAddress = null;
      target.rlAddress = null;
      target.llChangeIn = null;
      target.tvExchangeInTotal = null;
      target.tvPriceSubs = null;
      target.llChangeOut = null;
      target.tvExchangeOutTotal = null;
      target.tvPriceThrow = null;
      target.tvReceiverMy = null;
      target.tvReceiverNameMy = null;
      target.tvReceiverPhoneMy = null;
      target.tvReceiverAddressMy = null;
      target.tvReceiverAddressInfoMy = null;
      target.tvNoAddressMy = null;
      target.vLine = null;
      target.tvOrderNumb = null;
      target.tvOrderCreateTime = null;
      target.rlAddressMy = null;
      target.tvInName = null;
      target.tvOutName = null;
    }
  }
}
