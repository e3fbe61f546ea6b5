/*
 * Connects OrderDetailsActivity's annotated view fields and its click handler to the views of an
 * inflated screen, and later takes those links apart again. bind looks up each view id in the
 * source, casts it to the field's declared type and stores it on the target. For the seven
 * clickable views it also keeps the view on an InnerUnbinder and attaches a listener that forwards
 * to the activity's single onClick. The returned unbinder's unbind clears those listeners and
 * nulls every bound field, and it can run only once per bind.
 */
package com.i1515.ywtx_yiwushi.workorder;

import android.view.View;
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
import com.i1515.ywtx_yiwushi.view.AutofitTextView;

/**
 * The bound on T means every field and the onClick method used below exist on whatever target is
 * passed in, so the assignments compile without casts on the target itself.
 */
public class OrderDetailsActivity$$ViewBinder<T extends com.i1515.ywtx_yiwushi.workorder.OrderDetailsActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // The unbinder is made before any lookup so that each clickable view can be recorded on it as
    // soon as it is found.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // Butter Knife's findRequiredView fails with this description when the id is not in the
    // source, so a layout missing any of these ids stops binding at that view. The text names both
    // the field and the method because this view also gets a listener.
    view = finder.findRequiredView(source, R.id.ib_back, "field 'ibBack' and method 'onClick'");
    target.ibBack = (ImageButton) finder.castView(view, R.id.ib_back, "field 'ibBack'");
    // The view is kept on the unbinder, not only on the target, so that unbind can still reach it
    // to remove the listener.
    unbinder.ibBackView = view;
    // Butter Knife's debouncing listener ignores a repeated click until the first has been
    // handled. All seven listeners call the same target.onClick, which tells the views apart by
    // id.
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
    view = finder.findRequiredView(source, R.id.tv_title_status, "field 'tvTitleStatus'");
    target.tvTitleStatus = (TextView) finder.castView(view, R.id.tv_title_status, "field 'tvTitleStatus'");
    view = finder.findRequiredView(source, R.id.tv_order_numb, "field 'tvOrderNumb'");
    target.tvOrderNumb = (TextView) finder.castView(view, R.id.tv_order_numb, "field 'tvOrderNumb'");
    view = finder.findRequiredView(source, R.id.tv_order_creat_time, "field 'tvOrderCreatTime'");
    target.tvOrderCreatTime = (TextView) finder.castView(view, R.id.tv_order_creat_time, "field 'tvOrderCreatTime'");
    view = finder.findRequiredView(source, R.id.tv_order_context, "field 'tvOrderContext'");
    target.tvOrderContext = (TextView) finder.castView(view, R.id.tv_order_context, "field 'tvOrderContext'");
    view = finder.findRequiredView(source, R.id.tv_order_start_time, "field 'tvOrderStartTime'");
    target.tvOrderStartTime = (TextView) finder.castView(view, R.id.tv_order_start_time, "field 'tvOrderStartTime'");
    view = finder.findRequiredView(source, R.id.ll_start_time, "field 'llStartTime'");
    target.llStartTime = (LinearLayout) finder.castView(view, R.id.ll_start_time, "field 'llStartTime'");
    view = finder.findRequiredView(source, R.id.view01, "field 'view01'");
    // view01 is declared as a plain View, so the found view is stored without a castView step.
    target.view01 = view;
    view = finder.findRequiredView(source, R.id.tv_order_end_time, "field 'tvOrderEndTime'");
    target.tvOrderEndTime = (TextView) finder.castView(view, R.id.tv_order_end_time, "field 'tvOrderEndTime'");
    view = finder.findRequiredView(source, R.id.ll_end_time, "field 'llEndTime'");
    target.llEndTime = (LinearLayout) finder.castView(view, R.id.ll_end_time, "field 'llEndTime'");
    view = finder.findRequiredView(source, R.id.view02, "field 'view02'");
    // view02 is likewise a plain View and needs no cast.
    target.view02 = view;
    view = finder.findRequiredView(source, R.id.icon_vip, "field 'iconVip'");
    target.iconVip = (ImageView) finder.castView(view, R.id.icon_vip, "field 'iconVip'");
    view = finder.findRequiredView(source, R.id.tv_vip_name, "field 'tvVipName'");
    target.tvVipName = (TextView) finder.castView(view, R.id.tv_vip_name, "field 'tvVipName'");
    view = finder.findRequiredView(source, R.id.img_opposite_icon, "field 'imgOppositeIcon' and method 'onClick'");
    target.imgOppositeIcon = (ImageView) finder.castView(view, R.id.img_opposite_icon, "field 'imgOppositeIcon'");
    unbinder.imgOppositeIconView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_opposite_name, "field 'tvOppositeName'");
    target.tvOppositeName = (TextView) finder.castView(view, R.id.tv_opposite_name, "field 'tvOppositeName'");
    view = finder.findRequiredView(source, R.id.tv_opposite_price, "field 'tvOppositePrice'");
    // The price fields are declared as AutofitTextView, so castView fails with the description if
    // the layout gives this id another view type.
    target.tvOppositePrice = (AutofitTextView) finder.castView(view, R.id.tv_opposite_price, "field 'tvOppositePrice'");
    view = finder.findRequiredView(source, R.id.img_mine_icon, "field 'imgMineIcon' and method 'onClick'");
    target.imgMineIcon = (ImageView) finder.castView(view, R.id.img_mine_icon, "field 'imgMineIcon'");
    unbinder.imgMineIconView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_mine_name, "field 'tvMineName'");
    target.tvMineName = (TextView) finder.castView(view, R.id.tv_mine_name, "field 'tvMineName'");
    view = finder.findRequiredView(source, R.id.tv_mine_price, "field 'tvMinePrice'");
    target.tvMinePrice = (AutofitTextView) finder.castView(view, R.id.tv_mine_price, "field 'tvMinePrice'");
    view = finder.findRequiredView(source, R.id.et_decs, "field 'etDecs'");
    target.etDecs = (EditText) finder.castView(view, R.id.et_decs, "field 'etDecs'");
    view = finder.findRequiredView(source, R.id.ll_order_desc, "field 'llOrderDesc'");
    target.llOrderDesc = (LinearLayout) finder.castView(view, R.id.ll_order_desc, "field 'llOrderDesc'");
    view = finder.findRequiredView(source, R.id.tv_btn_success, "field 'tvBtnSuccess' and method 'onClick'");
    target.tvBtnSuccess = (TextView) finder.castView(view, R.id.tv_btn_success, "field 'tvBtnSuccess'");
    unbinder.tvBtnSuccessView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_btn_failure, "field 'tvBtnFailure' and method 'onClick'");
    target.tvBtnFailure = (TextView) finder.castView(view, R.id.tv_btn_failure, "field 'tvBtnFailure'");
    unbinder.tvBtnFailureView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_processing, "field 'llProcessing'");
    target.llProcessing = (LinearLayout) finder.castView(view, R.id.ll_processing, "field 'llProcessing'");
    view = finder.findRequiredView(source, R.id.tv_btn_doing, "field 'tvBtnDoing' and method 'onClick'");
    target.tvBtnDoing = (TextView) finder.castView(view, R.id.tv_btn_doing, "field 'tvBtnDoing'");
    unbinder.tvBtnDoingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_waiting_process, "field 'llWaitingProcess'");
    target.llWaitingProcess = (LinearLayout) finder.castView(view, R.id.ll_waiting_process, "field 'llWaitingProcess'");
    view = finder.findRequiredView(source, R.id.tv_btn_delete, "field 'tvBtnDelete' and method 'onClick'");
    target.tvBtnDelete = (TextView) finder.castView(view, R.id.tv_btn_delete, "field 'tvBtnDelete'");
    unbinder.tvBtnDeleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_process_failure, "field 'llProcessFailure'");
    target.llProcessFailure = (LinearLayout) finder.castView(view, R.id.ll_process_failure, "field 'llProcessFailure'");
    view = finder.findRequiredView(source, R.id.ll_wait, "field 'llWait'");
    target.llWait = (LinearLayout) finder.castView(view, R.id.ll_wait, "field 'llWait'");
    // Even the screen's root layout is looked up and bound as a required view, like any child.
    view = finder.findRequiredView(source, R.id.activity_order_details, "field 'activityOrderDetails'");
    target.activityOrderDetails = (RelativeLayout) finder.castView(view, R.id.activity_order_details, "field 'activityOrderDetails'");
    view = finder.findRequiredView(source, R.id.tv_desc_number, "field 'tvDescNumber'");
    target.tvDescNumber = (TextView) finder.castView(view, R.id.tv_desc_number, "field 'tvDescNumber'");
    // The unbinder now holds the target and the seven listener views until unbind is called.
    return unbinder;
  }

  /**
   * Kept as a protected hook so a subclass can return its own InnerUnbinder subclass and extend
   * unbind(T).
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  /**
   * Holds what bind needs in order to undo itself: the target, and each view that got a click
   * listener.
   */
  protected static class InnerUnbinder<T extends com.i1515.ywtx_yiwushi.workorder.OrderDetailsActivity> implements Unbinder {
    /**
     * Set to null once bindings are cleared; the null is how a second unbind call is detected.
     */
    private T target;

    /**
     * The seven view fields below match, one for one, the seven ids whose listeners are set in
     * bind.
     */
    View ibBackView;

    View imgOppositeIconView;

    View imgMineIconView;

    View tvBtnSuccessView;

    View tvBtnFailureView;

    View tvBtnDoingView;

    View tvBtnDeleteView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind on the same unbinder throws instead of running the clearing code again.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      // The clearing step runs before target is set to null, because it writes to the target's
      // fields.
      unbind(target);
      target = null;
    }

    /**
     * Removes each stored listener and sets every bound field on the target back to null,
     * following the same order as bind. A subclass can override this and call it to clear more.
     */
    protected void unbind(T target) {
      // The stored view is used here, not target.ibBack, so the listener is removed from the same
      // object it was set on.
      ibBackView.setOnClickListener(null);
      target.ibBack = null;
      target.tvLeftTitle = null;
      target.tvTitle = null;
      target.tvRightTitle = null;
      target.imgSelect = null;
      target.llHeaderView = null;
      target.tvTitleStatus = null;
      target.tvOrderNumb = null;
      target.tvOrderCreatTime = null;
      target.tvOrderContext = null;
      target.tvOrderStartTime = null;
      target.llStartTime = null;
      target.view01 = null;
      target.tvOrderEndTime = null;
      target.llEndTime = null;
      target.view02 = null;
      target.iconVip = null;
      target.tvVipName = null;
      // Each listener is removed just before its field is nulled, pairing with the three steps
      // bind performed for that view.
      imgOppositeIconView.setOnClickListener(null);
      target.imgOppositeIcon = null;
      target.tvOppositeName = null;
      target.tvOppositePrice = null;
      imgMineIconView.setOnClickListener(null);
      target.imgMineIcon = null;
      target.tvMineName = null;
      target.tvMinePrice = null;
      target.etDecs = null;
      target.llOrderDesc = null;
      tvBtnSuccessView.setOnClickListener(null);
      target.tvBtnSuccess = null;
      tvBtnFailureView.setOnClickListener(null);
      target.tvBtnFailure = null;
      target.llProcessing = null;
      tvBtnDoingView.setOnClickListener(null);
      target.tvBtnDoing = null;
      target.llWaitingProcess = null;
      tvBtnDeleteView.setOnClickListener(null);
      target.tvBtnDelete = null;
      target.llProcessFailure = null;
      target.llWait = null;
      target.activityOrderDetails = null;
      target.tvDescNumber = null;
    }
  }
}
