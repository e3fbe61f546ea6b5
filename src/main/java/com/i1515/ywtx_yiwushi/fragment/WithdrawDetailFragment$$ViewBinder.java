/*
 * Binds the ten view fields of WithdrawDetailFragment and later clears them. bind looks up each
 * view by id under the given source, casts it to the field's declared type and assigns it to the
 * target. It then returns an InnerUnbinder that holds the target. Calling unbind on it nulls those
 * same fields, so the released views can be garbage collected. With ButterKnife's Finder, a
 * missing id makes findRequiredView throw, and the quoted field name appears in that error.
 */
package com.i1515.ywtx_yiwushi.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.i1515.ywtx_yiwushi.R;

public class WithdrawDetailFragment$$ViewBinder<T extends WithdrawDetailFragment> implements ViewBinder<T> {
  /**
   * The unbinder is created before any lookup and returned only after all ten fields are set, so a
   * failed lookup returns no unbinder.
   */
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.ib_back, "field 'ibBack'");
    target.ibBack = finder.castView(view, R.id.ib_back, "field 'ibBack'");
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.tv_right_title, "field 'tvRightTitle'");
    target.tvRightTitle = finder.castView(view, R.id.tv_right_title, "field 'tvRightTitle'");
    view = finder.findRequiredView(source, R.id.btn_withdraw, "field 'btnWithdraw'");
    target.btnWithdraw = finder.castView(view, R.id.btn_withdraw, "field 'btnWithdraw'");
    view = finder.findRequiredView(source, R.id.tv_bank_number, "field 'tvBankNumber'");
    target.tvBankNumber = finder.castView(view, R.id.tv_bank_number, "field 'tvBankNumber'");
    view = finder.findRequiredView(source, R.id.ll_bank, "field 'llBank'");
    target.llBank = finder.castView(view, R.id.ll_bank, "field 'llBank'");
    view = finder.findRequiredView(source, R.id.tv_money, "field 'tvMoney'");
    target.tvMoney = finder.castView(view, R.id.tv_money, "field 'tvMoney'");
    view = finder.findRequiredView(source, R.id.ll_money, "field 'llMoney'");
    target.llMoney = finder.castView(view, R.id.ll_money, "field 'llMoney'");
    view = finder.findRequiredView(source, R.id.tv_way, "field 'tvWay'");
    target.tvWay = finder.castView(view, R.id.tv_way, "field 'tvWay'");
    view = finder.findRequiredView(source, R.id.tv_tip, "field 'tvTip'");
    target.tvTip = finder.castView(view, R.id.tv_tip, "field 'tvTip'");
    return unbinder;
  }

  /**
   * Protected factory so a subclass binder can supply an InnerUnbinder subclass that also clears
   * its own fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  /**
   * Keeps the target reachable until unbind, and uses null as the "already cleared" marker.
   */
  protected static class InnerUnbinder<T extends WithdrawDetailFragment> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    /**
     * Final so the check, the clearing and the reset always run in this order; a second call hits
     * the null check and throws.
     */
    @Override public final void unbind() {
      if (target == null) {
        throw new IllegalStateException("Bindings already cleared.");
      }
      unbind(target);
      // Dropping the reference marks the bindings as cleared and releases the fragment.
      target = null;
    }

    /**
     * Clears exactly the fields that bind assigned; a field added to bind must also be added here
     * or it keeps its view alive.
     */
    protected void unbind(T target) {
      target.ibBack = null;
      target.tvTitle = null;
      target.tvRightTitle = null;
      target.btnWithdraw = null;
      target.tvBankNumber = null;
      target.llBank = null;
      target.tvMoney = null;
      target.llMoney = null;
      target.tvWay = null;
      target.tvTip = null;
    }
  }
}
