/*
 * Links SelectLogisticsActivity's annotated view fields to the views with matching ids, and routes
 * back-button clicks to the activity's oncClick through a debouncing listener. bind looks up each
 * required view, casts it into its field, and returns an InnerUnbinder that holds the target and
 * the back button. Calling unbind on it nulls every bound field and detaches the click listener.
 * Unbinding works once; a second call throws because the target has already been cleared.
 */
package com.i1515.ywtx_yiwushi.logistics;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.i1515.ywtx_yiwushi.R;
import com.i1515.ywtx_yiwushi.view.SideBar;

public class SelectLogisticsActivity$$ViewBinder<T extends com.i1515.ywtx_yiwushi.logistics.SelectLogisticsActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is created first so the back-button view can be stored on it during binding.
    SelectLogisticsActivity$$ViewBinder.InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // The description string names the field in the error raised when no view with this id exists
    // in the source.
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
    view = finder.findRequiredView(source, R.id.ll_manager, "field 'llManager'");
    target.llManager = finder.castView(view, R.id.ll_manager, "field 'llManager'");
    view = finder.findRequiredView(source, R.id.listview, "field 'listview'");
    target.listview = finder.castView(view, R.id.listview, "field 'listview'");
    view = finder.findRequiredView(source, R.id.dialog, "field 'dialog'");
    target.dialog = finder.castView(view, R.id.dialog, "field 'dialog'");
    view = finder.findRequiredView(source, R.id.sidebar, "field 'sidebar'");
    target.sidebar = finder.castView(view, R.id.sidebar, "field 'sidebar'");
    view = finder.findRequiredView(source, R.id.rl_list, "field 'rlList'");
    target.rlList = finder.castView(view, R.id.rl_list, "field 'rlList'");
    view = finder.findRequiredView(source, R.id.activity_select_logistics, "field 'activitySelectLogistics'");
    target.activitySelectLogistics = finder.castView(view, R.id.activity_select_logistics, "field 'activitySelectLogistics'");
    // The back button has no field on the target, so the unbinder keeps it to detach its listener
    // later.
    view = finder.findRequiredView(source, R.id.ib_back, "method 'oncClick'");
    unbinder.ibBackView = view;
    // DebouncingOnClickListener drops clicks that follow too closely, so fast repeated taps reach
    // oncClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.oncClick(p0);
      }
    });
    return unbinder;
  }

  /**
   * Protected so a subclass binder can supply its own unbinder type.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  protected static class InnerUnbinder<T extends com.i1515.ywtx_yiwushi.logistics.SelectLogisticsActivity> implements Unbinder {
    private T target;

    View ibBackView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A null target means unbind already ran; this guard makes a second call fail loudly instead
      // of silently.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      // Cleared last, after the fields are nulled, which also marks this unbinder as spent.
      target = null;
    }

    protected void unbind(T target) {
      target.tvLeftTitle = null;
      target.tvTitle = null;
      target.tvRightTitle = null;
      target.imgSelect = null;
      target.llHeaderView = null;
      target.llManager = null;
      target.listview = null;
      target.dialog = null;
      target.sidebar = null;
      target.rlList = null;
      target.activitySelectLogistics = null;

      // Removing the listener drops the back button's reference, through the anonymous listener,
      // to the activity.
      ibBackView.setOnClickListener(null);
    }
  }
}
