/*
 * Wires a RegisterActivity to its layout. bind looks up every required view by id, stores each one
 * in the matching field of the target, and attaches a click listener to the six clickable views.
 * The returned InnerUnbinder keeps those six clickable views so that unbind can later remove their
 * listeners and null the target's fields. All listeners forward to the one target.onClick method,
 * which tells the views apart by id.
 */
package com.i1515.ywtx_yiwushi.login;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.i1515.ywtx_yiwushi.R;

/**
 * The type bound T extends RegisterActivity lets bind write straight into the activity's
 * package-private view fields.
 */
public class RegisterActivity$$ViewBinder<T extends RegisterActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is created before any lookup so that each clickable view can be recorded on it
    // as it is found.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails with an exception naming this description when the id is absent from
    // the layout, so a missing view stops binding at once instead of leaving a null field.
    view = finder.findRequiredView(source, R.id.ib_back, "field 'ibBack' and method 'onClick'");
    target.ibBack = finder.castView(view, R.id.ib_back, "field 'ibBack'");
    // Only views that get a listener are kept here; unbind needs them to call
    // setOnClickListener(null).
    unbinder.ibBackView = view;
    // ButterKnife's debouncing listener drops rapid repeat clicks, so a double tap does not run
    // onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every bound click goes to the same onClick, and the switch there on view.getId() chooses
        // the action.
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.tv_right_title, "field 'tvRightTitle' and method 'onClick'");
    target.tvRightTitle = finder.castView(view, R.id.tv_right_title, "field 'tvRightTitle'");
    unbinder.tvRightTitleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.img_select, "field 'imgSelect'");
    target.imgSelect = finder.castView(view, R.id.img_select, "field 'imgSelect'");
    view = finder.findRequiredView(source, R.id.ll_headerView, "field 'llHeaderView'");
    target.llHeaderView = finder.castView(view, R.id.ll_headerView, "field 'llHeaderView'");
    view = finder.findRequiredView(source, R.id.et_username, "field 'etUsername'");
    target.etUsername = finder.castView(view, R.id.et_username, "field 'etUsername'");
    view = finder.findRequiredView(source, R.id.et_auth_code, "field 'etAuthCode'");
    target.etAuthCode = finder.castView(view, R.id.et_auth_code, "field 'etAuthCode'");
    view = finder.findRequiredView(source, R.id.tv_auth_code_get, "field 'tvAuthCodeGet' and method 'onClick'");
    target.tvAuthCodeGet = finder.castView(view, R.id.tv_auth_code_get, "field 'tvAuthCodeGet'");
    unbinder.tvAuthCodeGetView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.et_pwd, "field 'etPwd'");
    target.etPwd = finder.castView(view, R.id.et_pwd, "field 'etPwd'");
    view = finder.findRequiredView(source, R.id.btn_commit, "field 'btnCommit' and method 'onClick'");
    target.btnCommit = finder.castView(view, R.id.btn_commit, "field 'btnCommit'");
    unbinder.btnCommitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.activity_register, "field 'activityRegister'");
    target.activityRegister = finder.castView(view, R.id.activity_register, "field 'activityRegister'");
    view = finder.findRequiredView(source, R.id.tv_service_agreement, "field 'tvServiceAgreement' and method 'onClick'");
    target.tvServiceAgreement = finder.castView(view, R.id.tv_service_agreement, "field 'tvServiceAgreement'");
    unbinder.tvServiceAgreementView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tuijianma, "field 'tuijianma'");
    target.tuijianma = finder.castView(view, R.id.tuijianma, "field 'tuijianma'");
    // tv_city gets a listener but no field; the activity looks this view up itself with
    // findViewById and keeps it in a static field.
    view = finder.findRequiredView(source, R.id.tv_city, "method 'onClick'");
    unbinder.tvCityView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    return unbinder;
  }

  /**
   * Protected so a subclass binder can return its own unbinder that also clears extra bindings.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  /**
   * Holds the target only until unbind runs; a null target marks the bindings as already cleared.
   */
  protected static class InnerUnbinder<T extends RegisterActivity> implements Unbinder {
    private T target;

    View ibBackView;

    View tvRightTitleView;

    View tvAuthCodeGetView;

    View btnCommitView;

    View tvServiceAgreementView;

    View tvCityView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind call throws instead of clearing a target that is already gone.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      // The target is dropped after clearing so that the unbinder no longer references the
      // activity.
      target = null;
    }

    /**
     * Removes each stored listener and nulls each field bound above; tvCityView has a listener but
     * no field, so only its listener is cleared.
     */
    protected void unbind(T target) {
      ibBackView.setOnClickListener(null);
      target.ibBack = null;
      target.tvTitle = null;
      tvRightTitleView.setOnClickListener(null);
      target.tvRightTitle = null;
      target.imgSelect = null;
      target.llHeaderView = null;
      target.etUsername = null;
      target.etAuthCode = null;
      tvAuthCodeGetView.setOnClickListener(null);
      target.tvAuthCodeGet = null;
      target.etPwd = null;
      btnCommitView.setOnClickListener(null);
      target.btnCommit = null;
      target.activityRegister = null;
      tvServiceAgreementView.setOnClickListener(null);
      target.tvServiceAgreement = null;
      target.tuijianma = null;
      tvCityView.setOnClickListener(null);
    }
  }
}
