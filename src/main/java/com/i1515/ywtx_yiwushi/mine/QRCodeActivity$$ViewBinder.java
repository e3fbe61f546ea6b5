/*
 * Builds the view bindings for a QRCodeActivity and the object that later undoes them. bind finds
 * each of the nine required views by id in source and casts it into the matching field on target;
 * no click listeners are attached, because the activity sets its own. The returned unbinder only
 * holds the target, and unbind nulls each field so the activity stops referencing its views; a
 * second unbind throws IllegalStateException.
 */
package com.i1515.ywtx_yiwushi.mine;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.i1515.ywtx_yiwushi.R;

public class QRCodeActivity$$ViewBinder<T extends QRCodeActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // A view missing from the layout makes findRequiredView throw with this field description, so
    // every id here must exist in activity_qrcode.
    view = finder.findRequiredView(source, R.id.ib_back, "field 'ibBack'");
    target.ibBack = finder.castView(view, R.id.ib_back, "field 'ibBack'");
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
    view = finder.findRequiredView(source, R.id.img_quick_mark, "field 'imgQuickMark'");
    target.imgQuickMark = finder.castView(view, R.id.img_quick_mark, "field 'imgQuickMark'");
    view = finder.findRequiredView(source, R.id.activity_qrcode, "field 'activityQrcode'");
    target.activityQrcode = finder.castView(view, R.id.activity_qrcode, "field 'activityQrcode'");
    view = finder.findRequiredView(source, R.id.tv_auth, "field 'tvAuth'");
    target.tvAuth = finder.castView(view, R.id.tv_auth, "field 'tvAuth'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  protected static class InnerUnbinder<T extends QRCodeActivity> implements Unbinder {
    /**
     * Non-null until the first unbind; it doubles as the already-unbound flag.
     */
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      // Cleared after the fields are reset, so a repeated unbind fails fast rather than resetting
      // the fields again.
      target = null;
    }

    /**
     * Only fields are reset here, since this binder registered no listeners that would need
     * removing.
     */
    protected void unbind(T target) {
      target.ibBack = null;
      target.tvLeftTitle = null;
      target.tvTitle = null;
      target.tvRightTitle = null;
      target.imgSelect = null;
      target.llHeaderView = null;
      target.imgQuickMark = null;
      target.activityQrcode = null;
      target.tvAuth = null;
    }
  }
}
