/*
 * Connects ApplyActivity's annotated fields and its onClick handler to views in the inflated
 * layout, and returns an unbinder that undoes the wiring. bind looks up each view by id and casts
 * it into the matching field. It also wires four clickable views to one shared onClick.
 * InnerUnbinder keeps those four views so that a single later unbind call can drop their listeners
 * and null the fields.
 */
package com.i1515.ywtx_yiwushi.login;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.i1515.ywtx_yiwushi.R;

public class ApplyActivity$$ViewBinder<T extends ApplyActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    ApplyActivity$$ViewBinder.InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.btn_commit, "field 'btnCommit' and method 'onClick'");
    target.btnCommit = finder.castView(view, R.id.btn_commit, "field 'btnCommit'");
    // Stored so that unbind can later detach this listener; views that only fill fields need no
    // such reference.
    unbinder.commitView = view;
    // DebouncingOnClickListener filters rapid repeat clicks before calling doClick. Every listener
    // here forwards to the same target.onClick, which tells the views apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.tv_right_title, "field 'tvRightTitle'");
    target.tvRightTitle = finder.castView(view, R.id.tv_right_title, "field 'tvRightTitle'");
    view = finder.findRequiredView(source, R.id.et_username, "field 'etUsername'");
    target.etUsername = finder.castView(view, R.id.et_username, "field 'etUsername'");
    view = finder.findRequiredView(source, R.id.et_auth_code, "field 'etAuthCode'");
    target.etAuthCode = finder.castView(view, R.id.et_auth_code, "field 'etAuthCode'");
    view = finder.findRequiredView(source, R.id.tv_auth_code_get, "field 'tvAuthCodeGet' and method 'onClick'");
    target.tvAuthCodeGet = finder.castView(view, R.id.tv_auth_code_get, "field 'tvAuthCodeGet'");
    unbinder.authCodeGetView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The back and service-agreement views have no field in the activity, only a click handler, so
    // the unbinder's reference is the only one kept.
    view = finder.findRequiredView(source, R.id.ib_back, "method 'onClick'");
    unbinder.backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_service_agreement, "method 'onClick'");
    unbinder.serviceAgreementView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    return unbinder;
  }

  /**
   * A subclass can override this factory hook to supply its own InnerUnbinder subclass.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends ApplyActivity> implements Unbinder {
    /**
     * Set to null after the first unbind, which is how a repeated unbind is detected.
     */
    private T target;

    View commitView;

    View authCodeGetView;

    View backView;

    View serviceAgreementView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Detaches each stored listener and nulls every bound field, in the same order that bind set
     * them.
     */
    protected void unbind(T target) {
      commitView.setOnClickListener(null);
      target.btnCommit = null;
      target.tvTitle = null;
      target.tvRightTitle = null;
      target.etUsername = null;
      target.etAuthCode = null;
      authCodeGetView.setOnClickListener(null);
      target.tvAuthCodeGet = null;
      backView.setOnClickListener(null);
      serviceAgreementView.setOnClickListener(null);
    }
  }
}
