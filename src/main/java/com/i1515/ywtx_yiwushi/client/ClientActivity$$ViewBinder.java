/*
 * Connects ClientActivity's annotated view fields and its onClick handler to the views of the
 * inflated layout, and returns an object that later undoes that work. bind looks up each required
 * view by id through the Finder and casts it into the matching field of the target. For the back
 * button and the right-hand title it also attaches a click listener that forwards to
 * target.onClick. Those two views are also stored in the unbinder, because only they carry
 * listeners that must be removed. unbind may be called once: it clears both listeners, nulls every
 * bound field and then drops the target.
 */
package com.i1515.ywtx_yiwushi.client;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.i1515.ywtx_yiwushi.R;

public class ClientActivity$$ViewBinder<T extends ClientActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is created before any lookup so that each view given a listener can be recorded
    // in it as soon as it is found.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails the whole bind if the id is missing from source; the description
    // string names the field and method for that failure message.
    view = finder.findRequiredView(source, R.id.ib_back, "field 'ibBack' and method 'onClick'");
    target.ibBack = finder.castView(view, R.id.ib_back, "field 'ibBack'");
    unbinder.ibBackView = view;
    // DebouncingOnClickListener collapses rapid repeated clicks into one call of doClick, which
    // then hands the clicked view to the activity's shared onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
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
    view = finder.findRequiredView(source, R.id.recyclerview, "field 'recyclerview'");
    target.recyclerview = finder.castView(view, R.id.recyclerview, "field 'recyclerview'");
    view = finder.findRequiredView(source, R.id.refreshlayout, "field 'refreshlayout'");
    target.refreshlayout = finder.castView(view, R.id.refreshlayout, "field 'refreshlayout'");
    view = finder.findRequiredView(source, R.id.activity_client, "field 'activityClient'");
    target.activityClient = finder.castView(view, R.id.activity_client, "field 'activityClient'");
    view = finder.findRequiredView(source, R.id.img_default, "field 'imgDefault'");
    target.imgDefault = finder.castView(view, R.id.img_default, "field 'imgDefault'");
    view = finder.findRequiredView(source, R.id.rl_default, "field 'rlDefault'");
    target.rlDefault = finder.castView(view, R.id.rl_default, "field 'rlDefault'");
    view = finder.findRequiredView(source, R.id.tv_desc, "field 'tvDesc'");
    target.tvDesc = finder.castView(view, R.id.tv_desc, "field 'tvDesc'");
    // The returned unbinder is the only holder of the two listener views, so it is what lets those
    // listeners be removed later.
    return unbinder;
  }

  /**
   * Kept protected and separate so that a subclass binder can return an InnerUnbinder subclass
   * that clears extra bindings.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends ClientActivity> implements Unbinder {
    private T target;

    View ibBackView;

    View tvRightTitleView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A null target marks bindings as already cleared, so a second unbind() call throws instead
      // of touching a released activity again.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      // Listeners are removed through the saved view references rather than through the target's
      // fields, which are nulled in the lines that follow.
      ibBackView.setOnClickListener(null);
      target.ibBack = null;
      target.tvTitle = null;
      tvRightTitleView.setOnClickListener(null);
      target.tvRightTitle = null;
      target.imgSelect = null;
      target.llHeaderView = null;
      target.recyclerview = null;
      target.refreshlayout = null;
      target.activityClient = null;
      target.imgDefault = null;
      target.rlDefault = null;
      target.tvDesc = null;
    }
  }
}
