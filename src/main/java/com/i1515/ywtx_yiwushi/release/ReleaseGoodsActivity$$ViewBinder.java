/*
 * Connects the views of the release-goods screen to fields of ReleaseGoodsActivity and sends
 * clicks on chosen views to its single onClick method, using the ButterKnife library's Finder and
 * ViewBinder contracts. bind looks up each view by resource id in a fixed order and stores the
 * cast view in the matching target field. For each clickable view it also records the view in an
 * InnerUnbinder and attaches a debouncing listener. The InnerUnbinder that bind returns is the
 * only object that keeps those recorded views, so it is the only thing that can later remove the
 * listeners and null the fields. bind must run before the activity reads any of these fields, and
 * unbind may run only once.
 */
package com.i1515.ywtx_yiwushi.release;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.HorizontalScrollView;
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

import com.i1515.ywtx_yiwushi.R;

/**
 * T is bounded by ReleaseGoodsActivity so bind can write the activity's package-visible view
 * fields directly, without reflection. Subclasses of the activity reuse this binder through the
 * type parameter.
 */
public class ReleaseGoodsActivity$$ViewBinder<T extends com.i1515.ywtx_yiwushi.release.ReleaseGoodsActivity> implements ViewBinder<T> {
  /**
   * Walks every required id of the layout reached through source, which the Finder resolves (for
   * an activity, its content view). If any lookup or cast fails, an exception leaves bind partway
   * through and no unbinder is returned, so later fields stay unset. Every click handler closes
   * over the same final target, which is why the unbinder must clear the listeners to release it.
   */
  @Override public Unbinder bind(Finder finder, final T target, Object source) {
    // The unbinder is created before any lookup so that each clickable view can be stored in it as
    // soon as its listener is attached.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView raises an error when the id is not in the layout. The description text is
    // used only to name the field in that error, so it should match the field name.
    view = finder.findRequiredView(source, R.id.ib_back, "field 'ibBack'");
    // castView converts the View to the declared type of the target field, such as ImageButton or
    // TextView. A layout element of a different class fails here with the same field description
    // instead of failing later in the activity.
    target.ibBack = finder.castView(view, R.id.ib_back, "field 'ibBack'");
    view = finder.findRequiredView(source, R.id.tv_left_title, "field 'tvLeftTitle' and method 'onClick'");
    target.tvLeftTitle = finder.castView(view, R.id.tv_left_title, "field 'tvLeftTitle'");
    // Only views that carry a listener are kept in the unbinder. Views bound to a field alone need
    // no cleanup beyond nulling that field.
    unbinder.tvLeftTitleView = view;
    // DebouncingOnClickListener drops further clicks on any debounced view until the main thread
    // next handles a posted message. A fast double tap on two of these views therefore delivers
    // only the first click.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        // Every clickable view in this binder calls the same onClick, so the activity must tell
        // the views apart by p0's id. A new clickable id added here also needs a case there.
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.tv_right_title, "field 'tvRightTitle'");
    target.tvRightTitle = finder.castView(view, R.id.tv_right_title, "field 'tvRightTitle'");
    view = finder.findRequiredView(source, R.id.img_select, "field 'imgSelect'");
    target.imgSelect = finder.castView(view, R.id.img_select, "field 'imgSelect'");
    view = finder.findRequiredView(source, R.id.ll_headerView, "field 'llHeaderView'");
    target.llHeaderView = finder.castView(view, R.id.ll_headerView, "field 'llHeaderView'");
    view = finder.findRequiredView(source, R.id.ll_title, "field 'llTitle'");
    target.llTitle = finder.castView(view, R.id.ll_title, "field 'llTitle'");
    view = finder.findRequiredView(source, R.id.ll_decs, "field 'llDecs'");
    target.llDecs = finder.castView(view, R.id.ll_decs, "field 'llDecs'");
    view = finder.findRequiredView(source, R.id.rl_goods_desc, "field 'rlGoodsDesc'");
    target.rlGoodsDesc = finder.castView(view, R.id.rl_goods_desc, "field 'rlGoodsDesc'");
    view = finder.findRequiredView(source, R.id.tv_uploading, "field 'tvUploading' and method 'onClick'");
    target.tvUploading = finder.castView(view, R.id.tv_uploading, "field 'tvUploading'");
    unbinder.tvUploadingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_uploading_parent, "field 'llUploadingParent'");
    target.llUploadingParent = finder.castView(view, R.id.ll_uploading_parent, "field 'llUploadingParent'");
    view = finder.findRequiredView(source, R.id.gv_pic_up_release, "field 'gvPicUpRelease'");
    target.gvPicUpRelease = finder.castView(view, R.id.gv_pic_up_release, "field 'gvPicUpRelease'");
    view = finder.findRequiredView(source, R.id.hsv_release, "field 'hsvRelease'");
    target.hsvRelease = finder.castView(view, R.id.hsv_release, "field 'hsvRelease'");
    view = finder.findRequiredView(source, R.id.btn_address_release_activity, "field 'btnAddressReleaseActivity'");
    target.btnAddressReleaseActivity = finder.castView(view, R.id.btn_address_release_activity, "field 'btnAddressReleaseActivity'");
    view = finder.findRequiredView(source, R.id.rl_display_frame, "field 'rlDisplayFrame'");
    target.rlDisplayFrame = finder.castView(view, R.id.rl_display_frame, "field 'rlDisplayFrame'");
    view = finder.findRequiredView(source, R.id.ll_classify, "field 'llClassify'");
    target.llClassify = finder.castView(view, R.id.ll_classify, "field 'llClassify'");
    view = finder.findRequiredView(source, R.id.ll_prices, "field 'llPrices'");
    target.llPrices = finder.castView(view, R.id.ll_prices, "field 'llPrices'");
    view = finder.findRequiredView(source, R.id.ll_needs, "field 'llNeeds'");
    target.llNeeds = finder.castView(view, R.id.ll_needs, "field 'llNeeds'");
    view = finder.findRequiredView(source, R.id.tv_release, "field 'tvRelease' and method 'onClick'");
    target.tvRelease = finder.castView(view, R.id.tv_release, "field 'tvRelease'");
    unbinder.tvReleaseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The root layout of the screen is bound like any other view, so it must carry this id in the
    // layout or bind fails at this step.
    view = finder.findRequiredView(source, R.id.activity_release_goods, "field 'activityReleaseGoods'");
    target.activityReleaseGoods = finder.castView(view, R.id.activity_release_goods, "field 'activityReleaseGoods'");
    view = finder.findRequiredView(source, R.id.et_title, "field 'etTitle'");
    target.etTitle = finder.castView(view, R.id.et_title, "field 'etTitle'");
    view = finder.findRequiredView(source, R.id.img_voice, "field 'imgVoice' and method 'onClick'");
    target.imgVoice = finder.castView(view, R.id.img_voice, "field 'imgVoice'");
    unbinder.imgVoiceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The popup-related ids are looked up through the same source as the rest of the screen. They
    // must be part of the activity's own layout, not of a separately inflated window.
    view = finder.findRequiredView(source, R.id.ib_back_popupwindow_release, "field 'ibBackPopupwindowRelease'");
    target.ibBackPopupwindowRelease = finder.castView(view, R.id.ib_back_popupwindow_release, "field 'ibBackPopupwindowRelease'");
    view = finder.findRequiredView(source, R.id.tv_delete_popupwindow_release, "field 'tvDeletePopupwindowRelease'");
    target.tvDeletePopupwindowRelease = finder.castView(view, R.id.tv_delete_popupwindow_release, "field 'tvDeletePopupwindowRelease'");
    view = finder.findRequiredView(source, R.id.iv_big_pic_popupwindow, "field 'ivBigPicPopupwindow'");
    target.ivBigPicPopupwindow = finder.castView(view, R.id.iv_big_pic_popupwindow, "field 'ivBigPicPopupwindow'");
    view = finder.findRequiredView(source, R.id.btn_set_main_popupwindow, "field 'btnSetMainPopupwindow'");
    target.btnSetMainPopupwindow = finder.castView(view, R.id.btn_set_main_popupwindow, "field 'btnSetMainPopupwindow'");
    view = finder.findRequiredView(source, R.id.rl_main_pic_windown_release, "field 'rlMainPicWindownRelease'");
    target.rlMainPicWindownRelease = finder.castView(view, R.id.rl_main_pic_windown_release, "field 'rlMainPicWindownRelease'");
    view = finder.findRequiredView(source, R.id.et_voice_text, "field 'etVoiceText'");
    target.etVoiceText = finder.castView(view, R.id.et_voice_text, "field 'etVoiceText'");
    view = finder.findRequiredView(source, R.id.tv_text02, "field 'tvText02'");
    target.tvText02 = finder.castView(view, R.id.tv_text02, "field 'tvText02'");
    view = finder.findRequiredView(source, R.id.tv_text01, "field 'tvText01'");
    target.tvText01 = finder.castView(view, R.id.tv_text01, "field 'tvText01'");
    view = finder.findRequiredView(source, R.id.img_voice_input, "field 'imgVoiceInput'");
    target.imgVoiceInput = finder.castView(view, R.id.img_voice_input, "field 'imgVoiceInput'");
    view = finder.findRequiredView(source, R.id.rl_voice_input, "field 'rlVoiceInput'");
    target.rlVoiceInput = finder.castView(view, R.id.rl_voice_input, "field 'rlVoiceInput'");
    view = finder.findRequiredView(source, R.id.tv_setting, "field 'tvSetting' and method 'onClick'");
    target.tvSetting = finder.castView(view, R.id.tv_setting, "field 'tvSetting'");
    unbinder.tvSettingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The price input is bound without a click listener. Its content changes only through code in
    // the activity, while the keys bound below deliver their clicks to onClick.
    view = finder.findRequiredView(source, R.id.et_price_input_release, "field 'etPriceInputRelease'");
    target.etPriceInputRelease = finder.castView(view, R.id.et_price_input_release, "field 'etPriceInputRelease'");
    // Each digit id, from 1 through 9 and then the point and 0, gets its own field, its own
    // unbinder slot and its own listener. All of them still end up in the one onClick, which
    // receives the pressed view.
    view = finder.findRequiredView(source, R.id.et_1_input_release, "field 'et1InputRelease' and method 'onClick'");
    target.et1InputRelease = finder.castView(view, R.id.et_1_input_release, "field 'et1InputRelease'");
    unbinder.et1InputReleaseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.et_2_input_release, "field 'et2InputRelease' and method 'onClick'");
    target.et2InputRelease = finder.castView(view, R.id.et_2_input_release, "field 'et2InputRelease'");
    unbinder.et2InputReleaseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.et_3_input_release, "field 'et3InputRelease' and method 'onClick'");
    target.et3InputRelease = finder.castView(view, R.id.et_3_input_release, "field 'et3InputRelease'");
    unbinder.et3InputReleaseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.et_4_input_release, "field 'et4InputRelease' and method 'onClick'");
    target.et4InputRelease = finder.castView(view, R.id.et_4_input_release, "field 'et4InputRelease'");
    unbinder.et4InputReleaseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.et_5_input_release, "field 'et5InputRelease' and method 'onClick'");
    target.et5InputRelease = finder.castView(view, R.id.et_5_input_release, "field 'et5InputRelease'");
    unbinder.et5InputReleaseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.et_6_input_release, "field 'et6InputRelease' and method 'onClick'");
    target.et6InputRelease = finder.castView(view, R.id.et_6_input_release, "field 'et6InputRelease'");
    unbinder.et6InputReleaseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.et_7_input_release, "field 'et7InputRelease' and method 'onClick'");
    target.et7InputRelease = finder.castView(view, R.id.et_7_input_release, "field 'et7InputRelease'");
    unbinder.et7InputReleaseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.et_8_input_release, "field 'et8InputRelease' and method 'onClick'");
    target.et8InputRelease = finder.castView(view, R.id.et_8_input_release, "field 'et8InputRelease'");
    unbinder.et8InputReleaseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.et_9_input_release, "field 'et9InputRelease' and method 'onClick'");
    target.et9InputRelease = finder.castView(view, R.id.et_9_input_release, "field 'et9InputRelease'");
    unbinder.et9InputReleaseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.et_point_input_release, "field 'etPointInputRelease' and method 'onClick'");
    target.etPointInputRelease = finder.castView(view, R.id.et_point_input_release, "field 'etPointInputRelease'");
    unbinder.etPointInputReleaseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.et_0_input_release, "field 'et0InputRelease' and method 'onClick'");
    target.et0InputRelease = finder.castView(view, R.id.et_0_input_release, "field 'et0InputRelease'");
    unbinder.et0InputReleaseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The hide, backspace and confirm keys follow the same pattern as the digits. Clicks on them
    // also go to onClick and are told apart only by id.
    view = finder.findRequiredView(source, R.id.iv_gone_input_release, "field 'ivGoneInputRelease' and method 'onClick'");
    target.ivGoneInputRelease = finder.castView(view, R.id.iv_gone_input_release, "field 'ivGoneInputRelease'");
    unbinder.ivGoneInputReleaseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_backspace_keyboard, "field 'ivBackspaceKeyboard' and method 'onClick'");
    target.ivBackspaceKeyboard = finder.castView(view, R.id.iv_backspace_keyboard, "field 'ivBackspaceKeyboard'");
    unbinder.ivBackspaceKeyboardView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_sure_keyboard, "field 'btnSureKeyboard' and method 'onClick'");
    target.btnSureKeyboard = finder.castView(view, R.id.btn_sure_keyboard, "field 'btnSureKeyboard'");
    unbinder.btnSureKeyboardView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The container that holds the keys is bound without a listener. Showing or hiding it is left
    // to the activity.
    view = finder.findRequiredView(source, R.id.rl_keyboard_price, "field 'rlKeyboardPrice'");
    target.rlKeyboardPrice = finder.castView(view, R.id.rl_keyboard_price, "field 'rlKeyboardPrice'");
    view = finder.findRequiredView(source, R.id.tv_tag, "field 'tvTag'");
    target.tvTag = finder.castView(view, R.id.tv_tag, "field 'tvTag'");
    view = finder.findRequiredView(source, R.id.ll_wait, "field 'llWait'");
    target.llWait = finder.castView(view, R.id.ll_wait, "field 'llWait'");
    view = finder.findRequiredView(source, R.id.tv_start_exchange_text, "field 'tvStartExchangeText' and method 'onClick'");
    target.tvStartExchangeText = finder.castView(view, R.id.tv_start_exchange_text, "field 'tvStartExchangeText'");
    unbinder.tvStartExchangeTextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_start_amount, "field 'llStartAmount'");
    target.llStartAmount = finder.castView(view, R.id.ll_start_amount, "field 'llStartAmount'");
    view = finder.findRequiredView(source, R.id.tv_stock_amount_text, "field 'tvStockAmountText' and method 'onClick'");
    target.tvStockAmountText = finder.castView(view, R.id.tv_stock_amount_text, "field 'tvStockAmountText'");
    unbinder.tvStockAmountTextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_stock_amount, "field 'llStockAmount'");
    target.llStockAmount = finder.castView(view, R.id.ll_stock_amount, "field 'llStockAmount'");
    view = finder.findRequiredView(source, R.id.tv_expiration_choose, "field 'tvExpirationChoose'");
    target.tvExpirationChoose = finder.castView(view, R.id.tv_expiration_choose, "field 'tvExpirationChoose'");
    // Here the whole row container is made clickable, while the text view inside it is bound only
    // as a field. Taps on the text reach onClick with the container as p0, unless the text view
    // handles clicks itself.
    view = finder.findRequiredView(source, R.id.ll_expiration_date, "field 'llExpirationDate' and method 'onClick'");
    target.llExpirationDate = finder.castView(view, R.id.ll_expiration_date, "field 'llExpirationDate'");
    unbinder.llExpirationDateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_produced_choose, "field 'tvProducedChoose'");
    target.tvProducedChoose = finder.castView(view, R.id.tv_produced_choose, "field 'tvProducedChoose'");
    view = finder.findRequiredView(source, R.id.ll_produced_date, "field 'llProducedDate' and method 'onClick'");
    target.llProducedDate = finder.castView(view, R.id.ll_produced_date, "field 'llProducedDate'");
    unbinder.llProducedDateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_unit_choose, "field 'tvUnitChoose'");
    target.tvUnitChoose = finder.castView(view, R.id.tv_unit_choose, "field 'tvUnitChoose'");
    view = finder.findRequiredView(source, R.id.ll_unit, "field 'llUnit' and method 'onClick'");
    target.llUnit = finder.castView(view, R.id.ll_unit, "field 'llUnit'");
    unbinder.llUnitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_selectUser, "field 'llSelectUser'");
    target.llSelectUser = finder.castView(view, R.id.ll_selectUser, "field 'llSelectUser'");
    view = finder.findRequiredView(source, R.id.tv_key_title, "field 'tvKeyTitle'");
    target.tvKeyTitle = finder.castView(view, R.id.tv_key_title, "field 'tvKeyTitle'");
    view = finder.findRequiredView(source, R.id.scrollView, "field 'scrollView'");
    target.scrollView = finder.castView(view, R.id.scrollView, "field 'scrollView'");
    view = finder.findRequiredView(source, R.id.tv_city_choose, "field 'tvCityChoose'");
    target.tvCityChoose = finder.castView(view, R.id.tv_city_choose, "field 'tvCityChoose'");
    // The description says only "method 'onClick'": the view is needed only as a click source, so
    // no target field is set. The unbinder slot is the only remaining reference through which its
    // listener can later be cleared.
    view = finder.findRequiredView(source, R.id.tv_type_choose, "method 'onClick'");
    unbinder.tvTypeChooseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_needs_choose, "method 'onClick'");
    unbinder.tvNeedsChooseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_select_user, "method 'onClick'");
    unbinder.tvSelectUserView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_cities, "method 'onClick'");
    unbinder.llCitiesView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The caller has to keep this unbinder and call unbind when the views go away. Otherwise the
    // listeners keep the activity reachable through the views.
    return unbinder;
  }

  /**
   * Protected factory hook, so a subclass binder can return its own InnerUnbinder subclass that
   * clears more bindings, while bind itself stays unchanged.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  /**
   * Holds the target and every view that received a listener in bind. It can reverse those
   * bindings once.
   */
  protected static class InnerUnbinder<T extends com.i1515.ywtx_yiwushi.release.ReleaseGoodsActivity> implements Unbinder {
    /**
     * A non-null value means the bindings are still active. unbind sets it to null, and that null
     * is what blocks a second unbind.
     */
    private T target;

    /**
     * Package-visible so the enclosing bind can assign it directly. It stays null if bind threw
     * before reaching this view, but in that case no unbinder reaches the caller.
     */
    View tvLeftTitleView;

    View tvUploadingView;

    View tvReleaseView;

    View imgVoiceView;

    View tvSettingView;

    View et1InputReleaseView;

    View et2InputReleaseView;

    View et3InputReleaseView;

    View et4InputReleaseView;

    View et5InputReleaseView;

    View et6InputReleaseView;

    View et7InputReleaseView;

    View et8InputReleaseView;

    View et9InputReleaseView;

    View etPointInputReleaseView;

    View et0InputReleaseView;

    View ivGoneInputReleaseView;

    View ivBackspaceKeyboardView;

    View btnSureKeyboardView;

    View tvStartExchangeTextView;

    View tvStockAmountTextView;

    View llExpirationDateView;

    View llProducedDateView;

    View llUnitView;

    View tvTypeChooseView;

    View tvNeedsChooseView;

    View tvSelectUserView;

    View llCitiesView;

    /**
     * Only stores the target. The view slots are filled afterwards by bind, in the same order as
     * the lookups.
     */
    protected InnerUnbinder(T target) {
      this.target = target;
    }

    /**
     * final, so the once-only check cannot be skipped by a subclass. A second call throws
     * IllegalStateException instead of clearing fields twice.
     */
    @Override public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      // The fields and listeners are cleared while target is still set. Dropping the reference
      // afterwards releases the activity from this unbinder as well.
      unbind(target);
      target = null;
    }

    /**
     * Requires that bind has filled every view slot; a null slot here would throw
     * NullPointerException at its setOnClickListener call. It follows the lookup order of bind, so
     * a binding added there needs a matching line at the same position here. Subclasses overriding
     * it should call this version too.
     */
    protected void unbind(T target) {
      target.ibBack = null;
      // Removing the listener drops the anonymous handler, which holds target. Nulling the field
      // alone would leave the view keeping the activity reachable.
      tvLeftTitleView.setOnClickListener(null);
      target.tvLeftTitle = null;
      target.tvTitle = null;
      target.tvRightTitle = null;
      target.imgSelect = null;
      target.llHeaderView = null;
      target.llTitle = null;
      target.llDecs = null;
      target.rlGoodsDesc = null;
      tvUploadingView.setOnClickListener(null);
      target.tvUploading = null;
      target.llUploadingParent = null;
      target.gvPicUpRelease = null;
      target.hsvRelease = null;
      target.btnAddressReleaseActivity = null;
      target.rlDisplayFrame = null;
      target.llClassify = null;
      target.llPrices = null;
      target.llNeeds = null;
      tvReleaseView.setOnClickListener(null);
      target.tvRelease = null;
      target.activityReleaseGoods = null;
      target.etTitle = null;
      imgVoiceView.setOnClickListener(null);
      target.imgVoice = null;
      target.ibBackPopupwindowRelease = null;
      target.tvDeletePopupwindowRelease = null;
      target.ivBigPicPopupwindow = null;
      target.btnSetMainPopupwindow = null;
      target.rlMainPicWindownRelease = null;
      target.etVoiceText = null;
      target.tvText02 = null;
      target.tvText01 = null;
      target.imgVoiceInput = null;
      target.rlVoiceInput = null;
      tvSettingView.setOnClickListener(null);
      target.tvSetting = null;
      target.etPriceInputRelease = null;
      // For each key, the listener is removed through the unbinder's own view reference before the
      // activity's field is nulled. The order matters little, because the unbinder's copy stays
      // set either way.
      et1InputReleaseView.setOnClickListener(null);
      target.et1InputRelease = null;
      et2InputReleaseView.setOnClickListener(null);
      target.et2InputRelease = null;
      et3InputReleaseView.setOnClickListener(null);
      target.et3InputRelease = null;
      et4InputReleaseView.setOnClickListener(null);
      target.et4InputRelease = null;
      et5InputReleaseView.setOnClickListener(null);
      target.et5InputRelease = null;
      et6InputReleaseView.setOnClickListener(null);
      target.et6InputRelease = null;
      et7InputReleaseView.setOnClickListener(null);
      target.et7InputRelease = null;
      et8InputReleaseView.setOnClickListener(null);
      target.et8InputRelease = null;
      et9InputReleaseView.setOnClickListener(null);
      target.et9InputRelease = null;
      etPointInputReleaseView.setOnClickListener(null);
      target.etPointInputRelease = null;
      et0InputReleaseView.setOnClickListener(null);
      target.et0InputRelease = null;
      ivGoneInputReleaseView.setOnClickListener(null);
      target.ivGoneInputRelease = null;
      ivBackspaceKeyboardView.setOnClickListener(null);
      target.ivBackspaceKeyboard = null;
      btnSureKeyboardView.setOnClickListener(null);
      target.btnSureKeyboard = null;
      target.rlKeyboardPrice = null;
      target.tvTag = null;
      target.llWait = null;
      tvStartExchangeTextView.setOnClickListener(null);
      target.tvStartExchangeText = null;
      target.llStartAmount = null;
      tvStockAmountTextView.setOnClickListener(null);
      target.tvStockAmountText = null;
      target.llStockAmount = null;
      target.tvExpirationChoose = null;
      llExpirationDateView.setOnClickListener(null);
      target.llExpirationDate = null;
      target.tvProducedChoose = null;
      llProducedDateView.setOnClickListener(null);
      target.llProducedDate = null;
      target.tvUnitChoose = null;
      llUnitView.setOnClickListener(null);
      target.llUnit = null;
      target.llSelectUser = null;
      target.tvKeyTitle = null;
      target.scrollView = null;
      target.tvCityChoose = null;
      // These four views had no target field, so only their listeners are cleared. Their
      // references in the unbinder remain until the unbinder itself is discarded.
      tvTypeChooseView.setOnClickListener(null);
      tvNeedsChooseView.setOnClickListener(null);
      tvSelectUserView.setOnClickListener(null);
      llCitiesView.setOnClickListener(null);
    }
  }
}
