/*
 * Wires the views of the MemberDetailsActivity layout into its fields and sends clicks on three of
 * them to onViewClicked, then returns an Unbinder that undoes that wiring. bind looks up each view
 * by id in source through the Finder, casts it to the field's type and stores it on the target.
 * The back button, call icon and release text also get a click listener. Only those three views
 * are kept in InnerUnbinder, because they are the only ones whose listeners must be removed later.
 * unbind must follow bind and may run only once.
 */
package com.i1515.ywtx_yiwushi.mine;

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
import com.i1515.ywtx_yiwushi.view.CircleImageViewNew;

public class MemberDetailsActivity$$ViewBinder<T extends MemberDetailsActivity> implements ViewBinder<T> {
  /**
   * Every lookup uses findRequiredView, so a layout that lacks any of these ids makes bind fail,
   * with the quoted field description in the message, instead of leaving a null field. castView
   * fails the same way when a view's class doesn't match its field, for example if ll_headerView
   * were not a RelativeLayout.
   */
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is created first so that each view with a listener can be recorded on it as
    // soon as it is found. createUnbinder is the hook a subclass can override to supply its own
    // InnerUnbinder.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.ib_back, "field 'ibBack' and method 'onViewClicked'");
    target.ibBack = finder.castView(view, R.id.ib_back, "field 'ibBack'");
    // Kept here so that unbind can remove this listener later, since nulling the target's field
    // alone does not detach it.
    unbinder.ibBackView = view;
    // All three click listeners call the same onViewClicked, which tells them apart by view id.
    // The debouncing base class drops repeat clicks that arrive before clicking is enabled again
    // on the main thread.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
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
    view = finder.findRequiredView(source, R.id.ll_headerView, "field 'llHeaderView'");
    target.llHeaderView = finder.castView(view, R.id.ll_headerView, "field 'llHeaderView'");
    view = finder.findRequiredView(source, R.id.icon, "field 'icon'");
    target.icon = finder.castView(view, R.id.icon, "field 'icon'");
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
    target.tvName = finder.castView(view, R.id.tv_name, "field 'tvName'");
    view = finder.findRequiredView(source, R.id.ll_name, "field 'llName'");
    target.llName = finder.castView(view, R.id.ll_name, "field 'llName'");
    view = finder.findRequiredView(source, R.id.ll_member_class, "field 'llMemberClass'");
    target.llMemberClass = finder.castView(view, R.id.ll_member_class, "field 'llMemberClass'");
    view = finder.findRequiredView(source, R.id.img_call, "field 'imgCall' and method 'onViewClicked'");
    target.imgCall = finder.castView(view, R.id.img_call, "field 'imgCall'");
    unbinder.imgCallView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_phone, "field 'llPhone'");
    target.llPhone = finder.castView(view, R.id.ll_phone, "field 'llPhone'");
    view = finder.findRequiredView(source, R.id.ll_regtime, "field 'llRegtime'");
    target.llRegtime = finder.castView(view, R.id.ll_regtime, "field 'llRegtime'");
    // No cast is needed because the field is declared as plain View.
    view = finder.findRequiredView(source, R.id.line, "field 'line'");
    target.line = view;
    view = finder.findRequiredView(source, R.id.ll_paytime, "field 'llPaytime'");
    target.llPaytime = finder.castView(view, R.id.ll_paytime, "field 'llPaytime'");
    view = finder.findRequiredView(source, R.id.ll_validtime, "field 'llValidtime'");
    target.llValidtime = finder.castView(view, R.id.ll_validtime, "field 'llValidtime'");
    view = finder.findRequiredView(source, R.id.ll_pay_count, "field 'llPayCount'");
    target.llPayCount = finder.castView(view, R.id.ll_pay_count, "field 'llPayCount'");
    view = finder.findRequiredView(source, R.id.ll_pay_total_count, "field 'llPayTotalCount'");
    target.llPayTotalCount = finder.castView(view, R.id.ll_pay_total_count, "field 'llPayTotalCount'");
    view = finder.findRequiredView(source, R.id.line2, "field 'line2'");
    target.line2 = view;
    view = finder.findRequiredView(source, R.id.tv_release, "field 'tvRelease' and method 'onViewClicked'");
    target.tvRelease = finder.castView(view, R.id.tv_release, "field 'tvRelease'");
    unbinder.tvReleaseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_phone_num, "field 'tvPhoneNum'");
    target.tvPhoneNum = finder.castView(view, R.id.tv_phone_num, "field 'tvPhoneNum'");
    view = finder.findRequiredView(source, R.id.tv_shop_name, "field 'tvShopName'");
    target.tvShopName = finder.castView(view, R.id.tv_shop_name, "field 'tvShopName'");
    view = finder.findRequiredView(source, R.id.tv_shop_status, "field 'tvShopStatus'");
    target.tvShopStatus = finder.castView(view, R.id.tv_shop_status, "field 'tvShopStatus'");
    view = finder.findRequiredView(source, R.id.tv_shop_level, "field 'tvShopLevel'");
    target.tvShopLevel = finder.castView(view, R.id.tv_shop_level, "field 'tvShopLevel'");
    view = finder.findRequiredView(source, R.id.img_shop_icon, "field 'imgShopIcon'");
    target.imgShopIcon = finder.castView(view, R.id.img_shop_icon, "field 'imgShopIcon'");
    view = finder.findRequiredView(source, R.id.tv_shop_register_time, "field 'tvShopRegisterTime'");
    target.tvShopRegisterTime = finder.castView(view, R.id.tv_shop_register_time, "field 'tvShopRegisterTime'");
    view = finder.findRequiredView(source, R.id.tv_shop_pay_time, "field 'tvShopPayTime'");
    target.tvShopPayTime = finder.castView(view, R.id.tv_shop_pay_time, "field 'tvShopPayTime'");
    view = finder.findRequiredView(source, R.id.tv_shop_valid_time, "field 'tvShopValidTime'");
    target.tvShopValidTime = finder.castView(view, R.id.tv_shop_valid_time, "field 'tvShopValidTime'");
    view = finder.findRequiredView(source, R.id.tv_shop_pay_count, "field 'tvShopPayCount'");
    target.tvShopPayCount = finder.castView(view, R.id.tv_shop_pay_count, "field 'tvShopPayCount'");
    view = finder.findRequiredView(source, R.id.tv_shop_total_count, "field 'tvShopTotalCount'");
    target.tvShopTotalCount = finder.castView(view, R.id.tv_shop_total_count, "field 'tvShopTotalCount'");
    // From here the caller holds the unbinder and calls unbind when the activity's views are no
    // longer needed.
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  /**
   * Holds the target plus the three views that carry listeners. Every other view is cleared
   * through the target's fields.
   */
  protected static class InnerUnbinder<T extends MemberDetailsActivity> implements Unbinder {
    private T target;

    View ibBackView;

    View imgCallView;

    View tvReleaseView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    /**
     * The null check makes a second call throw IllegalStateException, and setting target to null
     * afterwards is what arms that check.
     */
    @Override public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Removes the three listeners as well as nulling the fields, so those views no longer hold a
     * listener that refers back to the activity. It reads the three saved views, so it assumes
     * that bind ran to completion on this unbinder.
     */
    protected void unbind(T target) {
      ibBackView.setOnClickListener(null);
      target.ibBack = null;
      target.tvLeftTitle = null;
      target.tvTitle = null;
      target.tvRightTitle = null;
      target.imgSelect = null;
      target.llHeaderView = null;
      target.icon = null;
      target.tvName = null;
      target.llName = null;
      target.llMemberClass = null;
      imgCallView.setOnClickListener(null);
      target.imgCall = null;
      target.llPhone = null;
      target.llRegtime = null;
      target.line = null;
      target.llPaytime = null;
      target.llValidtime = null;
      target.llPayCount = null;
      target.llPayTotalCount = null;
      target.line2 = null;
      tvReleaseView.setOnClickListener(null);
      target.tvRelease = null;
      target.tvPhoneNum = null;
      target.tvShopName = null;
      target.tvShopStatus = null;
      target.tvShopLevel = null;
      target.imgShopIcon = null;
      target.tvShopRegisterTime = null;
      target.tvShopPayTime = null;
      target.tvShopValidTime = null;
      target.tvShopPayCount = null;
      target.tvShopTotalCount = null;
    }
  }
}
