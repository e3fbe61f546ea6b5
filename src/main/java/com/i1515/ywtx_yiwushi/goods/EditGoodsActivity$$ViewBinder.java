/*
 * Connects an EditGoodsActivity to the views of a layout it already holds. bind looks up each view
 * by resource id and stores it in a field of the activity, and for a subset of views it installs a
 * click listener that forwards to the activity's single onClick method. bind returns an
 * InnerUnbinder that remembers every view that received a listener, so that its unbind can later
 * detach those listeners and null out the activity's view fields. The calls must come in order:
 * bind once after the views exist, then unbind at most once, because a second unbind throws.
 */
package com.i1515.ywtx_yiwushi.goods;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.HorizontalScrollView;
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
 * Implements the ViewBinder contract for EditGoodsActivity or any subclass of it, so a subclass
 * activity reuses these bindings. The type parameter lets bind write the activity's fields and
 * call onClick without casting the target.
 */
public class EditGoodsActivity$$ViewBinder<T extends EditGoodsActivity> implements ViewBinder<T> {
    /**
     * Looks up every view through the finder against source, which must already contain all the
     * ids used here. findRequiredView throws when an id is absent, and castView throws when the
     * found view is not of the requested widget type. Lookups run strictly in sequence, so a
     * failure partway through leaves the earlier fields assigned, the later ones untouched, and no
     * unbinder returned. The target's fields must not be private, since this class assigns them
     * directly.
     */
    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        // The unbinder is created before any lookup so that each clickable view can be recorded in
        // it as soon as its listener is attached. createUnbinder is protected, so a subclass
        // binder can supply its own InnerUnbinder subtype with extra clearing.
        InnerUnbinder<T> unbinder = createUnbinder(target);
        // The description string is used only in the error raised when the lookup or cast fails.
        // For example, a layout without ib_back produces an error naming field 'ibBack'. ibBack
        // gets a field but no listener, so unbind only nulls it.
        View view = (View) finder.findRequiredView(source, R.id.ib_back, "field 'ibBack'");
        target.ibBack = (ImageButton) finder.castView(view, R.id.ib_back, "field 'ibBack'");
        // tv_left_title is both stored in a field and made clickable, and its description names
        // both uses, so a missing view reports the field and the method together.
        View view2 = (View) finder.findRequiredView(source, R.id.tv_left_title, "field 'tvLeftTitle' and method 'onClick'");
        target.tvLeftTitle = (TextView) finder.castView(view2, R.id.tv_left_title, "field 'tvLeftTitle'");
        // Recording the view in the unbinder is what allows unbind to remove this listener later.
        // Without it, the view would keep a listener that still references the activity after
        // unbinding.
        unbinder.view2131690332 = view2;
        // Every listener in this method forwards to the same target.onClick, so the activity has
        // to tell the tapped view apart itself, for example by the view it receives.
        // DebouncingOnClickListener suppresses clicks that arrive before it re-enables itself on
        // the main thread after a previous click, so a rapid double tap reaches onClick once.
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // p0 is the clicked view, passed on unchanged, so onClick receives the same object
                // that was just stored in tvLeftTitle.
                target.onClick(p0);
            }
        });
        // A run of plain field bindings follows, from tv_title through rl_goods_desc. Each gets a
        // field but no listener and nothing in the unbinder, so unbind only sets these fields back
        // to null.
        View view3 = (View) finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
        target.tvTitle = (TextView) finder.castView(view3, R.id.tv_title, "field 'tvTitle'");
        View view4 = (View) finder.findRequiredView(source, R.id.tv_right_title, "field 'tvRightTitle'");
        target.tvRightTitle = (TextView) finder.castView(view4, R.id.tv_right_title, "field 'tvRightTitle'");
        View view5 = (View) finder.findRequiredView(source, R.id.img_select, "field 'imgSelect'");
        target.imgSelect = (ImageView) finder.castView(view5, R.id.img_select, "field 'imgSelect'");
        View view6 = (View) finder.findRequiredView(source, R.id.ll_headerView, "field 'llHeaderView'");
        target.llHeaderView = (RelativeLayout) finder.castView(view6, R.id.ll_headerView, "field 'llHeaderView'");
        View view7 = (View) finder.findRequiredView(source, R.id.ll_title, "field 'llTitle'");
        target.llTitle = (LinearLayout) finder.castView(view7, R.id.ll_title, "field 'llTitle'");
        View view8 = (View) finder.findRequiredView(source, R.id.ll_decs, "field 'llDecs'");
        target.llDecs = (LinearLayout) finder.castView(view8, R.id.ll_decs, "field 'llDecs'");
        View view9 = (View) finder.findRequiredView(source, R.id.rl_goods_desc, "field 'rlGoodsDesc'");
        target.rlGoodsDesc = (RelativeLayout) finder.castView(view9, R.id.rl_goods_desc, "field 'rlGoodsDesc'");
        View view10 = (View) finder.findRequiredView(source, R.id.tv_uploading, "field 'tvUploading' and method 'onClick'");
        target.tvUploading = (TextView) finder.castView(view10, R.id.tv_uploading, "field 'tvUploading'");
        // The upload view's listener is recorded here in the same way as the title's. Every view
        // that gets a listener in bind has one matching unbinder field, and unbind clears each of
        // them.
        unbinder.view2131689982 = view10;
        view10.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // Containers and widgets such as the picture grid and the horizontal scroller are stored
        // without listeners. Any click or item handling on them has to be attached by the activity
        // itself after bind returns.
        View view11 = (View) finder.findRequiredView(source, R.id.ll_uploading_parent, "field 'llUploadingParent'");
        target.llUploadingParent = (LinearLayout) finder.castView(view11, R.id.ll_uploading_parent, "field 'llUploadingParent'");
        View view12 = (View) finder.findRequiredView(source, R.id.gv_pic_up_release, "field 'gvPicUpRelease'");
        target.gvPicUpRelease = (GridView) finder.castView(view12, R.id.gv_pic_up_release, "field 'gvPicUpRelease'");
        View view13 = (View) finder.findRequiredView(source, R.id.hsv_release, "field 'hsvRelease'");
        target.hsvRelease = (HorizontalScrollView) finder.castView(view13, R.id.hsv_release, "field 'hsvRelease'");
        View view14 = (View) finder.findRequiredView(source, R.id.btn_address_release_activity, "field 'btnAddressReleaseActivity'");
        target.btnAddressReleaseActivity = (Button) finder.castView(view14, R.id.btn_address_release_activity, "field 'btnAddressReleaseActivity'");
        View view15 = (View) finder.findRequiredView(source, R.id.rl_display_frame, "field 'rlDisplayFrame'");
        target.rlDisplayFrame = (RelativeLayout) finder.castView(view15, R.id.rl_display_frame, "field 'rlDisplayFrame'");
        View view16 = (View) finder.findRequiredView(source, R.id.ll_classify, "field 'llClassify'");
        target.llClassify = (LinearLayout) finder.castView(view16, R.id.ll_classify, "field 'llClassify'");
        View view17 = (View) finder.findRequiredView(source, R.id.ll_prices, "field 'llPrices'");
        target.llPrices = (LinearLayout) finder.castView(view17, R.id.ll_prices, "field 'llPrices'");
        View view18 = (View) finder.findRequiredView(source, R.id.ll_needs, "field 'llNeeds'");
        target.llNeeds = (LinearLayout) finder.castView(view18, R.id.ll_needs, "field 'llNeeds'");
        View view19 = (View) finder.findRequiredView(source, R.id.tv_release, "field 'tvRelease' and method 'onClick'");
        target.tvRelease = (TextView) finder.castView(view19, R.id.tv_release, "field 'tvRelease'");
        // The release view follows the same field-plus-listener pattern. It must stay recorded in
        // the unbinder, or unbind would throw a NullPointerException when it tries to detach this
        // listener.
        unbinder.view2131689881 = view19;
        view19.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // The root layout of the screen is also bound as an ordinary field. Its lookup succeeds
        // only if the id is present in source, so source must be the whole screen rather than a
        // sub-tree that excludes it.
        View view20 = (View) finder.findRequiredView(source, R.id.activity_release_goods, "field 'activityReleaseGoods'");
        target.activityReleaseGoods = (RelativeLayout) finder.castView(view20, R.id.activity_release_goods, "field 'activityReleaseGoods'");
        View view21 = (View) finder.findRequiredView(source, R.id.et_title, "field 'etTitle'");
        target.etTitle = (EditText) finder.castView(view21, R.id.et_title, "field 'etTitle'");
        // img_voice gets a listener, while the later img_voice_input gets only a field. Only the
        // first of the two reaches onClick through this binder.
        View view22 = (View) finder.findRequiredView(source, R.id.img_voice, "field 'imgVoice' and method 'onClick'");
        target.imgVoice = (ImageView) finder.castView(view22, R.id.img_voice, "field 'imgVoice'");
        unbinder.view2131689980 = view22;
        view22.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // The popup-related views from ib_back_popupwindow_release through
        // rl_main_pic_windown_release are all required. The layout passed as source therefore has
        // to include them even when the popup is not shown; otherwise bind fails at the first
        // missing one.
        View view23 = (View) finder.findRequiredView(source, R.id.ib_back_popupwindow_release, "field 'ibBackPopupwindowRelease'");
        target.ibBackPopupwindowRelease = (ImageButton) finder.castView(view23, R.id.ib_back_popupwindow_release, "field 'ibBackPopupwindowRelease'");
        View view24 = (View) finder.findRequiredView(source, R.id.tv_delete_popupwindow_release, "field 'tvDeletePopupwindowRelease'");
        target.tvDeletePopupwindowRelease = (TextView) finder.castView(view24, R.id.tv_delete_popupwindow_release, "field 'tvDeletePopupwindowRelease'");
        View view25 = (View) finder.findRequiredView(source, R.id.iv_big_pic_popupwindow, "field 'ivBigPicPopupwindow'");
        target.ivBigPicPopupwindow = (ImageView) finder.castView(view25, R.id.iv_big_pic_popupwindow, "field 'ivBigPicPopupwindow'");
        View view26 = (View) finder.findRequiredView(source, R.id.btn_set_main_popupwindow, "field 'btnSetMainPopupwindow'");
        target.btnSetMainPopupwindow = (Button) finder.castView(view26, R.id.btn_set_main_popupwindow, "field 'btnSetMainPopupwindow'");
        View view27 = (View) finder.findRequiredView(source, R.id.rl_main_pic_windown_release, "field 'rlMainPicWindownRelease'");
        target.rlMainPicWindownRelease = (RelativeLayout) finder.castView(view27, R.id.rl_main_pic_windown_release, "field 'rlMainPicWindownRelease'");
        // etVoiceText is bound as an EditText, while the two text views after it are plain
        // TextViews. Each cast must match the widget declared in the layout and the field's
        // declared type.
        View view28 = (View) finder.findRequiredView(source, R.id.et_voice_text, "field 'etVoiceText'");
        target.etVoiceText = (EditText) finder.castView(view28, R.id.et_voice_text, "field 'etVoiceText'");
        View view29 = (View) finder.findRequiredView(source, R.id.tv_text02, "field 'tvText02'");
        target.tvText02 = (TextView) finder.castView(view29, R.id.tv_text02, "field 'tvText02'");
        View view30 = (View) finder.findRequiredView(source, R.id.tv_text01, "field 'tvText01'");
        target.tvText01 = (TextView) finder.castView(view30, R.id.tv_text01, "field 'tvText01'");
        View view31 = (View) finder.findRequiredView(source, R.id.img_voice_input, "field 'imgVoiceInput'");
        target.imgVoiceInput = (ImageView) finder.castView(view31, R.id.img_voice_input, "field 'imgVoiceInput'");
        View view32 = (View) finder.findRequiredView(source, R.id.rl_voice_input, "field 'rlVoiceInput'");
        target.rlVoiceInput = (RelativeLayout) finder.castView(view32, R.id.rl_voice_input, "field 'rlVoiceInput'");
        View view33 = (View) finder.findRequiredView(source, R.id.tv_setting, "field 'tvSetting' and method 'onClick'");
        target.tvSetting = (TextView) finder.castView(view33, R.id.tv_setting, "field 'tvSetting'");
        // tv_setting is recorded and given a listener like the other clickable views, so a tap on
        // it reaches the same onClick as the title and release views.
        unbinder.view2131689999 = view33;
        view33.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // etPriceInputRelease is cast to TextView, so the activity field must accept a TextView
        // and the layout widget must be a TextView or a subclass. Changing either side requires
        // matching the cast here.
        View view34 = (View) finder.findRequiredView(source, R.id.et_price_input_release, "field 'etPriceInputRelease'");
        target.etPriceInputRelease = (TextView) finder.castView(view34, R.id.et_price_input_release, "field 'etPriceInputRelease'");
        // Fourteen views from et_1_input_release through btn_sure_keyboard each get a field, a
        // listener and an unbinder slot. In order, they are eleven Buttons (digits one to nine,
        // the point, then zero) followed by two ImageViews and a confirm Button. All fourteen
        // funnel into the shared onClick.
        View view35 = (View) finder.findRequiredView(source, R.id.et_1_input_release, "field 'et1InputRelease' and method 'onClick'");
        target.et1InputRelease = (Button) finder.castView(view35, R.id.et_1_input_release, "field 'et1InputRelease'");
        // Each key's view is stored before its listener is set, and unbind detaches them in the
        // same sequence, so the slot fields here line up one-to-one with the keys.
        unbinder.view2131690018 = view35;
        view35.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        View view36 = (View) finder.findRequiredView(source, R.id.et_2_input_release, "field 'et2InputRelease' and method 'onClick'");
        target.et2InputRelease = (Button) finder.castView(view36, R.id.et_2_input_release, "field 'et2InputRelease'");
        unbinder.view2131690019 = view36;
        view36.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        View view37 = (View) finder.findRequiredView(source, R.id.et_3_input_release, "field 'et3InputRelease' and method 'onClick'");
        target.et3InputRelease = (Button) finder.castView(view37, R.id.et_3_input_release, "field 'et3InputRelease'");
        unbinder.view2131690020 = view37;
        view37.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        View view38 = (View) finder.findRequiredView(source, R.id.et_4_input_release, "field 'et4InputRelease' and method 'onClick'");
        target.et4InputRelease = (Button) finder.castView(view38, R.id.et_4_input_release, "field 'et4InputRelease'");
        unbinder.view2131690021 = view38;
        view38.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        View view39 = (View) finder.findRequiredView(source, R.id.et_5_input_release, "field 'et5InputRelease' and method 'onClick'");
        target.et5InputRelease = (Button) finder.castView(view39, R.id.et_5_input_release, "field 'et5InputRelease'");
        unbinder.view2131690022 = view39;
        view39.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        View view40 = (View) finder.findRequiredView(source, R.id.et_6_input_release, "field 'et6InputRelease' and method 'onClick'");
        target.et6InputRelease = (Button) finder.castView(view40, R.id.et_6_input_release, "field 'et6InputRelease'");
        unbinder.view2131690023 = view40;
        view40.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        View view41 = (View) finder.findRequiredView(source, R.id.et_7_input_release, "field 'et7InputRelease' and method 'onClick'");
        target.et7InputRelease = (Button) finder.castView(view41, R.id.et_7_input_release, "field 'et7InputRelease'");
        unbinder.view2131690024 = view41;
        view41.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        View view42 = (View) finder.findRequiredView(source, R.id.et_8_input_release, "field 'et8InputRelease' and method 'onClick'");
        target.et8InputRelease = (Button) finder.castView(view42, R.id.et_8_input_release, "field 'et8InputRelease'");
        unbinder.view2131690025 = view42;
        view42.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        View view43 = (View) finder.findRequiredView(source, R.id.et_9_input_release, "field 'et9InputRelease' and method 'onClick'");
        target.et9InputRelease = (Button) finder.castView(view43, R.id.et_9_input_release, "field 'et9InputRelease'");
        unbinder.view2131690026 = view43;
        view43.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // The point key is looked up before the zero key. The order only affects which missing
        // view an error reports first, not how clicks are delivered.
        View view44 = (View) finder.findRequiredView(source, R.id.et_point_input_release, "field 'etPointInputRelease' and method 'onClick'");
        target.etPointInputRelease = (Button) finder.castView(view44, R.id.et_point_input_release, "field 'etPointInputRelease'");
        unbinder.view2131690027 = view44;
        view44.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        View view45 = (View) finder.findRequiredView(source, R.id.et_0_input_release, "field 'et0InputRelease' and method 'onClick'");
        target.et0InputRelease = (Button) finder.castView(view45, R.id.et_0_input_release, "field 'et0InputRelease'");
        unbinder.view2131690028 = view45;
        view45.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // The hide and backspace controls are ImageViews rather than Buttons. A click listener
        // works on any View, so the cast type matters only for the activity's field.
        View view46 = (View) finder.findRequiredView(source, R.id.iv_gone_input_release, "field 'ivGoneInputRelease' and method 'onClick'");
        target.ivGoneInputRelease = (ImageView) finder.castView(view46, R.id.iv_gone_input_release, "field 'ivGoneInputRelease'");
        unbinder.view2131690029 = view46;
        view46.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        View view47 = (View) finder.findRequiredView(source, R.id.iv_backspace_keyboard, "field 'ivBackspaceKeyboard' and method 'onClick'");
        target.ivBackspaceKeyboard = (ImageView) finder.castView(view47, R.id.iv_backspace_keyboard, "field 'ivBackspaceKeyboard'");
        unbinder.view2131690030 = view47;
        view47.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // The confirm key is the last view that gets both a field and a listener. The views after
        // it are either field-only or listener-only.
        View view48 = (View) finder.findRequiredView(source, R.id.btn_sure_keyboard, "field 'btnSureKeyboard' and method 'onClick'");
        target.btnSureKeyboard = (Button) finder.castView(view48, R.id.btn_sure_keyboard, "field 'btnSureKeyboard'");
        unbinder.view2131690031 = view48;
        view48.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // rlKeyboardPrice, tvTag and llWait are plain fields with no listener and need only
        // nulling on unbind.
        View view49 = (View) finder.findRequiredView(source, R.id.rl_keyboard_price, "field 'rlKeyboardPrice'");
        target.rlKeyboardPrice = (RelativeLayout) finder.castView(view49, R.id.rl_keyboard_price, "field 'rlKeyboardPrice'");
        View view50 = (View) finder.findRequiredView(source, R.id.tv_tag, "field 'tvTag'");
        target.tvTag = (TextView) finder.castView(view50, R.id.tv_tag, "field 'tvTag'");
        View view51 = (View) finder.findRequiredView(source, R.id.ll_wait, "field 'llWait'");
        target.llWait = (LinearLayout) finder.castView(view51, R.id.ll_wait, "field 'llWait'");
        // These last three views get a listener but no field, so the activity holds no reference
        // to them. The unbinder's field is the only handle for detaching the listener, and their
        // descriptions mention only the method.
        View view52 = (View) finder.findRequiredView(source, R.id.tv_type_choose, "method 'onClick'");
        unbinder.view2131689997 = view52;
        view52.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        View view53 = (View) finder.findRequiredView(source, R.id.tv_needs_choose, "method 'onClick'");
        unbinder.view2131690003 = view53;
        view53.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        View view54 = (View) finder.findRequiredView(source, R.id.tv_select_user, "method 'onClick'");
        unbinder.view2131690005 = view54;
        view54.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // The returned unbinder is the caller's only way to undo these bindings. If it is
        // discarded, the listeners stay attached and the fields stay set for as long as the views
        // live.
        return unbinder;
    }

    /**
     * Returns a fresh InnerUnbinder on every bind call, so each binding has its own record of
     * views and its own one-time unbind.
     */
    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<>(target);
    }

    /**
     * Holds the activity and every view that was given a listener in bind, so unbind can reverse
     * bind without looking any view up again. Being static, it keeps no reference to the binder
     * instance that created it.
     */
    protected static class InnerUnbinder<T extends EditGoodsActivity> implements Unbinder {
        /**
         * Each of these fields is assigned in bind immediately after the matching lookup, before
         * the listener is set. bind returns the unbinder only after all of them are assigned, so a
         * returned unbinder has none of them null.
         */
        View view2131689881;
        View view2131689980;
        View view2131689982;
        View view2131689997;
        View view2131689999;
        View view2131690003;
        View view2131690005;
        View view2131690018;
        View view2131690019;
        View view2131690020;
        View view2131690021;
        View view2131690022;
        View view2131690023;
        View view2131690024;
        View view2131690025;
        View view2131690026;
        View view2131690027;
        View view2131690028;
        View view2131690029;
        View view2131690030;
        View view2131690031;
        View view2131690332;
        /**
         * Non-null from construction until the first unbind, and its null state is what marks the
         * bindings as cleared.
         */
        private T target;

        /**
         * Protected so that only this binder or a subclass creates unbinders, which keeps each one
         * tied to a single bind call.
         */
        protected InnerUnbinder(T target) {
            this.target = target;
        }

        /**
         * Declared final so a subclass cannot bypass the one-shot check; a subclass adds extra
         * clearing by overriding unbind(T) instead.
         */
        @Override
        public final void unbind() {
            // The first call runs the clearing and then drops the activity reference. For example,
            // a second call finds target null and throws instead of clearing again.
            if (this.target != null) {
                unbind(this.target);
                this.target = null;
                return;
            }
            throw new IllegalStateException("Bindings already cleared.");
        }

        /**
         * Clears in the same order that bind assigned the fields, detaching the listener before
         * nulling the field wherever a view has both. Nulling fields drops the activity's
         * references to the views, and removing listeners drops the views' references back to the
         * activity through the anonymous listeners.
         */
        protected void unbind(T target) {
            target.ibBack = null;
            // Detaches through the unbinder's stored view rather than target.tvLeftTitle, which is
            // nulled on the next line. Removing the listener therefore does not depend on the
            // activity field still being set.
            this.view2131690332.setOnClickListener(null);
            target.tvLeftTitle = null;
            target.tvTitle = null;
            target.tvRightTitle = null;
            target.imgSelect = null;
            target.llHeaderView = null;
            target.llTitle = null;
            target.llDecs = null;
            target.rlGoodsDesc = null;
            this.view2131689982.setOnClickListener(null);
            target.tvUploading = null;
            target.llUploadingParent = null;
            target.gvPicUpRelease = null;
            target.hsvRelease = null;
            target.btnAddressReleaseActivity = null;
            target.rlDisplayFrame = null;
            target.llClassify = null;
            target.llPrices = null;
            target.llNeeds = null;
            this.view2131689881.setOnClickListener(null);
            target.tvRelease = null;
            target.activityReleaseGoods = null;
            target.etTitle = null;
            this.view2131689980.setOnClickListener(null);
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
            this.view2131689999.setOnClickListener(null);
            target.tvSetting = null;
            target.etPriceInputRelease = null;
            // Each keypad key is detached and then nulled as a pair, matching the pairs made in
            // bind, so a key added to bind needs both lines here.
            this.view2131690018.setOnClickListener(null);
            target.et1InputRelease = null;
            this.view2131690019.setOnClickListener(null);
            target.et2InputRelease = null;
            this.view2131690020.setOnClickListener(null);
            target.et3InputRelease = null;
            this.view2131690021.setOnClickListener(null);
            target.et4InputRelease = null;
            this.view2131690022.setOnClickListener(null);
            target.et5InputRelease = null;
            this.view2131690023.setOnClickListener(null);
            target.et6InputRelease = null;
            this.view2131690024.setOnClickListener(null);
            target.et7InputRelease = null;
            this.view2131690025.setOnClickListener(null);
            target.et8InputRelease = null;
            this.view2131690026.setOnClickListener(null);
            target.et9InputRelease = null;
            this.view2131690027.setOnClickListener(null);
            target.etPointInputRelease = null;
            this.view2131690028.setOnClickListener(null);
            target.et0InputRelease = null;
            this.view2131690029.setOnClickListener(null);
            target.ivGoneInputRelease = null;
            this.view2131690030.setOnClickListener(null);
            target.ivBackspaceKeyboard = null;
            this.view2131690031.setOnClickListener(null);
            target.btnSureKeyboard = null;
            target.rlKeyboardPrice = null;
            target.tvTag = null;
            target.llWait = null;
            // The three listener-only views are detached last, and they have no activity field to
            // clear.
            this.view2131689997.setOnClickListener(null);
            this.view2131690003.setOnClickListener(null);
            this.view2131690005.setOnClickListener(null);
        }
    }
}
