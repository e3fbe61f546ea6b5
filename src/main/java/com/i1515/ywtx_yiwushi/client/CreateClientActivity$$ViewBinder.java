/*
 * Binds the views of CreateClientActivity's layout to its annotated fields and wires up click
 * handling. bind looks up each id in the given source through the Finder, casts the view to the
 * field's type and stores it on the target. The left and right title views also get debounced
 * click listeners that forward to the activity's onClick. The returned InnerUnbinder keeps those
 * two views so that unbind can detach their listeners and null every bound field, and it can be
 * called only once.
 */
package com.i1515.ywtx_yiwushi.client;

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

public class CreateClientActivity$$ViewBinder<T extends CreateClientActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is created before any lookup so that the two clickable views can be recorded on
    // it as they are bound.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // The description string only names the field for the Finder's messages. The view variable is
    // reused for every lookup, so each field is assigned before the next lookup overwrites it.
    view = finder.findRequiredView(source, R.id.ib_back, "field 'ibBack'");
    target.ibBack = finder.castView(view, R.id.ib_back, "field 'ibBack'");
    view = finder.findRequiredView(source, R.id.tv_left_title, "field 'tvLeftTitle' and method 'onClick'");
    target.tvLeftTitle = finder.castView(view, R.id.tv_left_title, "field 'tvLeftTitle'");
    // The view is saved on the unbinder because the target field is nulled at unbind while the
    // listener still has to be removed from this view.
    unbinder.tvLeftTitleView = view;
    // DebouncingOnClickListener ignores further clicks on debounced views until the main thread
    // has handled the first one, then calls doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    // Both title listeners lead to the single onClick, which picks the action by view id.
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
    view = finder.findRequiredView(source, R.id.activity_create_client, "field 'activityCreateClient'");
    target.activityCreateClient = finder.castView(view, R.id.activity_create_client, "field 'activityCreateClient'");
    view = finder.findRequiredView(source, R.id.et_client_name, "field 'etClientName'");
    target.etClientName = finder.castView(view, R.id.et_client_name, "field 'etClientName'");
    view = finder.findRequiredView(source, R.id.et_client_binding, "field 'etClientBinding'");
    target.etClientBinding = finder.castView(view, R.id.et_client_binding, "field 'etClientBinding'");
    view = finder.findRequiredView(source, R.id.et_client_email, "field 'etClientEmail'");
    target.etClientEmail = finder.castView(view, R.id.et_client_email, "field 'etClientEmail'");
    view = finder.findRequiredView(source, R.id.et_client_QQ, "field 'etClientQQ'");
    target.etClientQQ = finder.castView(view, R.id.et_client_QQ, "field 'etClientQQ'");
    // view01 is declared as a plain View, so it is stored without a cast.
    view = finder.findRequiredView(source, R.id.view01, "field 'view01'");
    target.view01 = view;
    view = finder.findRequiredView(source, R.id.tv_auth, "field 'tvAuth'");
    target.tvAuth = finder.castView(view, R.id.tv_auth, "field 'tvAuth'");
    view = finder.findRequiredView(source, R.id.ll_auth, "field 'llAuth'");
    target.llAuth = finder.castView(view, R.id.ll_auth, "field 'llAuth'");
    view = finder.findRequiredView(source, R.id.tv_creat_time, "field 'tvCreatTime'");
    target.tvCreatTime = finder.castView(view, R.id.tv_creat_time, "field 'tvCreatTime'");
    view = finder.findRequiredView(source, R.id.ll_register, "field 'llRegister'");
    target.llRegister = finder.castView(view, R.id.ll_register, "field 'llRegister'");
    return unbinder;
  }

  /**
   * Subclasses of this binder can override this method to return their own InnerUnbinder.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  /**
   * Holds the target until unbind. A null target marks bindings that are already cleared.
   */
  protected static class InnerUnbinder<T extends CreateClientActivity> implements Unbinder {
    private T target;

    View tvLeftTitleView;

    View tvRightTitleView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second call finds target null and throws instead of touching the views again.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      // Clearing target after the release makes this unbinder single use.
      target = null;
    }

    protected void unbind(T target) {
      target.ibBack = null;
      // Listeners are removed through the saved views, because the anonymous listeners hold the
      // target and target.tvLeftTitle is nulled next.
      tvLeftTitleView.setOnClickListener(null);
      target.tvLeftTitle = null;
      target.tvTitle = null;
      tvRightTitleView.setOnClickListener(null);
      target.tvRightTitle = null;
      target.imgSelect = null;
      target.llHeaderView = null;
      target.activityCreateClient = null;
      target.etClientName = null;
      target.etClientBinding = null;
      target.etClientEmail = null;
      target.etClientQQ = null;
      target.view01 = null;
      target.tvAuth = null;
      target.llAuth = null;
      target.tvCreatTime = null;
      target.llRegister = null;
    }
  }
}
