/*
 * Binds views from the MyCollectActivity layout into its fields and connects three of them (back
 * button, right title, cancel-collect text) to the activity's onClick through debouncing click
 * listeners. bind must run before the activity reads any of those fields. It returns an
 * InnerUnbinder that keeps the three clickable views. That unbinder's unbind detaches their
 * listeners and sets every bound field back to null. It works only once and throws if called
 * again.
 */
package com.i1515.ywtx_yiwushi.goods;

import android.support.v7.widget.RecyclerView;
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

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.i1515.ywtx_yiwushi.R;

public class MyCollectActivity$$ViewBinder<T extends MyCollectActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // The unbinder is created first so that each clickable view can be stored on it as soon as it
    // is found, ready for unbind.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView expects the view to exist; the description text names the field and method
    // so a missing id can be reported against them.
    view = finder.findRequiredView(source, R.id.ib_back, "field 'ibBack' and method 'onClick'");
    target.ibBack = finder.castView(view, R.id.ib_back, "field 'ibBack'");
    // Kept on the unbinder because unbind must reach this view to remove its listener after the
    // activity's field has been nulled.
    unbinder.view2131690331 = view;
    // ButterKnife's debouncing listener ignores a further click that arrives while an earlier
    // click is still being dispatched, so a fast double tap calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_left_title, "field 'tvLeftTitle'");
    target.tvLeftTitle = finder.castView(view, R.id.tv_left_title, "field 'tvLeftTitle'");
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    // Same pattern as the back button: required lookup, cast to the field type, remember on the
    // unbinder, route clicks to onClick.
    view = finder.findRequiredView(source, R.id.tv_right_title, "field 'tvRightTitle' and method 'onClick'");
    target.tvRightTitle = finder.castView(view, R.id.tv_right_title, "field 'tvRightTitle'");
    unbinder.view2131690333 = view;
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
    view = finder.findRequiredView(source, R.id.recycler_view, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.recycler_view, "field 'recyclerView'");
    view = finder.findRequiredView(source, R.id.refresh_layout, "field 'refreshLayout'");
    target.refreshLayout = finder.castView(view, R.id.refresh_layout, "field 'refreshLayout'");
    view = finder.findRequiredView(source, R.id.activity_my_collect, "field 'activityMyCollect'");
    target.activityMyCollect = finder.castView(view, R.id.activity_my_collect, "field 'activityMyCollect'");
    view = finder.findRequiredView(source, R.id.tv_noData, "field 'tvNoData'");
    target.tvNoData = finder.castView(view, R.id.tv_noData, "field 'tvNoData'");
    view = finder.findRequiredView(source, R.id.ll_wait, "field 'llWait'");
    target.llWait = finder.castView(view, R.id.ll_wait, "field 'llWait'");
    // Third and last view wired to onClick; the view ids passed here must match the ids switched
    // on in the activity's onClick.
    view = finder.findRequiredView(source, R.id.tv_cancel_collect, "field 'tvCancelCollect' and method 'onClick'");
    target.tvCancelCollect = finder.castView(view, R.id.tv_cancel_collect, "field 'tvCancelCollect'");
    unbinder.view2131689893 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  /**
   * Holds the target and the clickable views between bind and unbind; the fields are
   * package-visible so bind can fill them directly.
   */
  protected static class InnerUnbinder<T extends MyCollectActivity> implements Unbinder {
    private T target;

    View view2131690331;

    View view2131690333;

    View view2131689893;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A null target marks bindings already cleared, so a second unbind fails loudly instead of
      // touching views again.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      // Cleared only after the field-level unbind finishes, so the guard above only trips on a
      // later call.
      target = null;
    }

    /**
     * Each stored view loses its listener next to the nulling of its field, so no click can reach
     * the activity after unbinding.
     */
    protected void unbind(final T target) {
      view2131690331.setOnClickListener(null);
      target.ibBack = null;
      target.tvLeftTitle = null;
      target.tvTitle = null;
      view2131690333.setOnClickListener(null);
      target.tvRightTitle = null;
      target.imgSelect = null;
      target.llHeaderView = null;
      target.recyclerView = null;
      target.refreshLayout = null;
      target.activityMyCollect = null;
      target.tvNoData = null;
      target.llWait = null;
      view2131689893.setOnClickListener(null);
      target.tvCancelCollect = null;
    }
  }
}
