/*
 * Wires MineFragment's layout into its annotated fields and its single click handler, and later
 * undoes that wiring. bind looks up each required view in source, casts it into the matching
 * fragment field, and for sixteen of them installs a debouncing listener that forwards to
 * target.onClick. Every view that gets a listener is also stored in an InnerUnbinder slot. The
 * returned InnerUnbinder is the handle for teardown: its unbind removes those listeners and nulls
 * the fragment's fields, and it can run only once.
 */
package com.i1515.ywtx_yiwushi.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.i1515.ywtx_yiwushi.R;
import com.i1515.ywtx_yiwushi.view.CircleImageViewNew;
import com.i1515.ywtx_yiwushi.view.MineItemView;

/**
 * The bound T extends MineFragment lets a subclass of the fragment reuse these bindings. Sitting
 * in the fragment's package lets bind assign the fragment's package-private fields directly.
 */
public class MineFragment$$ViewBinder<T extends MineFragment> implements ViewBinder<T> {
    /**
     * Views are found through finder in source, which ButterKnife.bind(this, view) supplies as the
     * inflated fragment layout. findRequiredView fails with an exception quoting the field or
     * method text when an id is absent. So a layout that drops one of these ids fails at bind time
     * instead of leaving a null field behind.
     */
    @Override
    public Unbinder bind(final Finder finder, T target, Object source) {
        // The unbinder is created first so each listener-bearing view can be recorded in it as
        // soon as it is found; createUnbinder decides its concrete type.
        InnerUnbinder<T> unbinder = createUnbinder(target);
        View view;
        view = finder.findRequiredView(source, R.id.civ_user_icon, "field 'civUserIcon' and method 'onClick'");
        // castView checks the view against the field's declared type. A layout that puts another
        // widget class under civ_user_icon fails here with the quoted description instead of later
        // with a bare ClassCastException.
        target.civUserIcon = (CircleImageViewNew) finder.castView(view, R.id.civ_user_icon, "field 'civUserIcon'");
        // Kept so InnerUnbinder can remove this listener without going through the fragment field,
        // which unbind sets to null.
        unbinder.civUserIconView = view;
        // DebouncingOnClickListener discards repeat clicks that arrive in quick succession, so a
        // double tap starts at most one screen. Every listener here calls the same target.onClick,
        // which tells the views apart by their id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // Field-only views such as tv_mine_welcome get no listener and no unbinder slot; teardown
        // only nulls their field.
        view = finder.findRequiredView(source, R.id.tv_mine_welcome, "field 'tvMineWelcome'");
        target.tvMineWelcome = (TextView) finder.castView(view, R.id.tv_mine_welcome, "field 'tvMineWelcome'");
        view = finder.findRequiredView(source, R.id.tv_my_toLogin, "field 'tvMyToLogin' and method 'onClick'");
        target.tvMyToLogin = (TextView) finder.castView(view, R.id.tv_my_toLogin, "field 'tvMyToLogin'");
        unbinder.tvMyToLoginView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.ll_needs, "field 'llNeeds'");
        target.llNeeds = (LinearLayout) finder.castView(view, R.id.ll_needs, "field 'llNeeds'");
        // Id ll_collection fills the field llRecord, while its unbinder slot is llCollectionView.
        // When tracing this view, search by the id, not by either name.
        view = finder.findRequiredView(source, R.id.ll_collection, "field 'llRecord' and method 'onClick'");
        target.llRecord = (LinearLayout) finder.castView(view, R.id.ll_collection, "field 'llRecord'");
        unbinder.llCollectionView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_setting, "field 'tvSetting' and method 'onClick'");
        target.tvSetting = (TextView) finder.castView(view, R.id.tv_setting, "field 'tvSetting'");
        unbinder.tvSettingView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_mine_username, "field 'tvMineUsername'");
        target.tvMineUsername = (TextView) finder.castView(view, R.id.tv_mine_username, "field 'tvMineUsername'");
        view = finder.findRequiredView(source, R.id.ll_wait, "field 'llWait'");
        target.llWait = (LinearLayout) finder.castView(view, R.id.ll_wait, "field 'llWait'");
        view = finder.findRequiredView(source, R.id.ll_work_order, "field 'llWorkOrder' and method 'onClick'");
        // The cast requires the layout to use MineItemView for ll_work_order, and likewise for the
        // other rows cast to MineItemView below.
        target.llWorkOrder = (MineItemView) finder.castView(view, R.id.ll_work_order, "field 'llWorkOrder'");
        unbinder.llWorkOrderView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.ll_item_client, "field 'llItemClient' and method 'onClick'");
        target.llItemClient = (MineItemView) finder.castView(view, R.id.ll_item_client, "field 'llItemClient'");
        unbinder.llItemClientView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.ll_goods_manage, "field 'llGoodsManage' and method 'onClick'");
        target.llGoodsManage = (MineItemView) finder.castView(view, R.id.ll_goods_manage, "field 'llGoodsManage'");
        unbinder.llGoodsManageView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.ll_goods_logistics, "field 'llGoodsLogistics' and method 'onClick'");
        target.llGoodsLogistics = (MineItemView) finder.castView(view, R.id.ll_goods_logistics, "field 'llGoodsLogistics'");
        unbinder.llGoodsLogisticsView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.ll_invitation, "field 'llInvitation' and method 'onClick'");
        target.llInvitation = (MineItemView) finder.castView(view, R.id.ll_invitation, "field 'llInvitation'");
        unbinder.llInvitationView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.img_vip_class, "field 'imgVipClass'");
        target.imgVipClass = (ImageView) finder.castView(view, R.id.img_vip_class, "field 'imgVipClass'");
        view = finder.findRequiredView(source, R.id.tv_mine_vip_name, "field 'tvMineVipName'");
        target.tvMineVipName = (TextView) finder.castView(view, R.id.tv_mine_vip_name, "field 'tvMineVipName'");
        // From rl_reply onward the views are bound for clicks only. The fragment has no field for
        // them, so the unbinder slot is the only reference that lets teardown detach the listener.
        view = finder.findRequiredView(source, R.id.rl_reply, "method 'onClick'");
        unbinder.replyView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.rl_pay, "method 'onClick'");
        unbinder.payView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.rl_shipments, "method 'onClick'");
        unbinder.shipmentsView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.rl_receiving, "method 'onClick'");
        unbinder.receivingView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.ll_item_member_charge, "method 'onClick'");
        unbinder.memberChargeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.ll_work_member_order, "method 'onClick'");
        unbinder.memberOrderView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.ll_withdraw_member, "method 'onClick'");
        unbinder.withdrawView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // The fragment keeps this unbinder in its bind field and calls unbind on it in
        // onDestroyView.
        return unbinder;
    }

    /**
     * Holds the target and every view that received a listener, so teardown can reverse bind
     * without looking views up again. Being static, it keeps no reference to the binder instance
     * that created it.
     */
    protected static class InnerUnbinder<T extends MineFragment> implements Unbinder {
        /**
         * Non-null from construction until the first unbind; null marks the bindings as already
         * cleared.
         */
        private T target;

        /**
         * bind writes these slots directly. Each one is non-null once bind returns, because
         * findRequiredView fails rather than returning null.
         */
        View civUserIconView;
        View tvMyToLoginView;
        View llCollectionView;
        View tvSettingView;
        View llWorkOrderView;
        View llItemClientView;
        View llGoodsManageView;
        View llGoodsLogisticsView;
        View llInvitationView;
        View replyView;
        View payView;
        View shipmentsView;
        View receivingView;
        View memberChargeView;
        View memberOrderView;
        View withdrawView;


        protected InnerUnbinder(T target) {
            this.target = target;
        }

        /**
         * Being final, subclasses cannot bypass the once-only guard, and a second call throws
         * IllegalStateException. target is nulled only after unbind(target) returns, so the guard
         * trips only after a teardown that completed.
         */
        @Override
        public final void unbind() {
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            unbind(target);
            target = null;
        }

        /**
         * The parameter shadows the field. This removes all sixteen listeners set in bind and
         * nulls all fifteen fragment fields it assigned. Afterwards the fragment holds no views
         * and the views hold no callback into the fragment.
         */
        protected void unbind(T target) {
            civUserIconView.setOnClickListener(null);
            target.civUserIcon = null;
            target.tvMineWelcome = null;
            tvMyToLoginView.setOnClickListener(null);
            target.tvMyToLogin = null;
            target.llNeeds = null;
            llCollectionView.setOnClickListener(null);
            target.llRecord = null;
            tvSettingView.setOnClickListener(null);
            target.tvSetting = null;
            target.tvMineUsername = null;
            target.llWait = null;
            llWorkOrderView.setOnClickListener(null);
            target.llWorkOrder = null;
            llItemClientView.setOnClickListener(null);
            target.llItemClient = null;
            llGoodsManageView.setOnClickListener(null);
            target.llGoodsManage = null;
            llGoodsLogisticsView.setOnClickListener(null);
            target.llGoodsLogistics = null;
            llInvitationView.setOnClickListener(null);
            target.llInvitation = null;
            target.imgVipClass = null;
            target.tvMineVipName = null;
            // The seven click-only views come last; they have no fragment field to clear.
            replyView.setOnClickListener(null);
            payView.setOnClickListener(null);
            shipmentsView.setOnClickListener(null);
            receivingView.setOnClickListener(null);
            memberChargeView.setOnClickListener(null);
            memberOrderView.setOnClickListener(null);
            withdrawView.setOnClickListener(null);
        }
    }

    /** Creates the unbinder to be used for this type. */
    protected InnerUnbinder<T> createUnbinder(T target) {
        // A subclass of the binder can override this to return an InnerUnbinder subclass that
        // clears further bindings.
        return new InnerUnbinder<>(target);
    }
}
