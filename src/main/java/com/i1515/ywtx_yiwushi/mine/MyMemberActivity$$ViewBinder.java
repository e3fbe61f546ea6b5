/*
 * Builds the view bindings for a MyMemberActivity and the object that later undoes them. bind
 * looks up each required view by id in source, casts it into the matching field on target, and for
 * the back button and the search image also stores the view in the unbinder and attaches a
 * debouncing click listener that calls target.onViewClicked. The returned unbinder holds the
 * target and those two views, so unbind can later detach the listeners and null every field; it
 * may be called once only.
 */
package com.i1515.ywtx_yiwushi.mine;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.i1515.ywtx_yiwushi.R;

public class MyMemberActivity$$ViewBinder<T extends MyMemberActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    // The unbinder is created first so each clickable view can be recorded on it as it is bound.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails with an exception naming the field if the layout has no view with
    // this id, so every view here must exist in the layout.
    view = finder.findRequiredView(source, R.id.ib_back, "field 'ibBack' and method 'onViewClicked'");
    target.ibBack = finder.castView(view, R.id.ib_back, "field 'ibBack'");
    // Kept so unbind can clear this view's listener after target.ibBack has been nulled.
    unbinder.viewIbBack = view;
    // The debouncing listener drops a click that arrives while an earlier one is still being
    // dispatched, so a double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_left_title, "field 'tvLeftTitle'");
    target.tvLeftTitle = finder.castView(view, R.id.tv_left_title, "field 'tvLeftTitle'");
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.tv_right_title, "field 'tvRightTitle'");
    target.tvRightTitle = finder.castView(view, R.id.tv_right_title, "field 'tvRightTitle'");
    view = finder.findRequiredView(source, R.id.img_select, "field 'imgSelect' and method 'onViewClicked'");
    target.imgSelect = finder.castView(view, R.id.img_select, "field 'imgSelect'");
    unbinder.viewImgSelect = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tab_layout, "field 'tabLayout'");
    target.tabLayout = finder.castView(view, R.id.tab_layout, "field 'tabLayout'");
    view = finder.findRequiredView(source, R.id.view_pager, "field 'viewPager'");
    target.viewPager = finder.castView(view, R.id.view_pager, "field 'viewPager'");
    return unbinder;
  }

  /**
   * Protected so a subclass binder can return its own unbinder that clears extra fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  protected static class InnerUnbinder<T extends MyMemberActivity> implements Unbinder {
    View viewIbBack;

    View viewImgSelect;

    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // target is nulled after the first unbind, so a second call lands here instead of touching
      // the activity again.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Listeners are removed through the stored views, so the views drop their references to the
     * activity-capturing callbacks.
     */
    protected void unbind(T target) {
      viewIbBack.setOnClickListener(null);
      target.ibBack = null;
      target.tvLeftTitle = null;
      target.tvTitle = null;
      target.tvRightTitle = null;
      viewImgSelect.setOnClickListener(null);
      target.imgSelect = null;
      target.tabLayout = null;
      target.viewPager = null;
    }
  }
}
