/*
 * Connects SearchActivity's fields to views found in the given source and routes taps on four of
 * them to the activity's onClick. bind looks up each required view by id, casts it to the field's
 * type and assigns it. For each clickable view it also records the view on an InnerUnbinder and
 * attaches a debounced listener. The returned InnerUnbinder later removes those listeners and
 * nulls every field, so bind must run before the fields are used, and unbind may run only once
 * afterwards.
 */
package com.i1515.ywtx_yiwushi.goods;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.i1515.ywtx_yiwushi.R;
import com.zhy.view.flowlayout.TagFlowLayout;

/**
 * The type parameter lets one binder serve SearchActivity and its subclasses, since every field
 * and onClick it touches is declared on SearchActivity.
 */
public class SearchActivity$$ViewBinder<T extends SearchActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is created first so each clickable view can be recorded on it as it is bound;
    // subclasses can supply their own through createUnbinder.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView throws if the id is absent from the source, with a message naming the field
    // and method, so a layout missing any of these ids stops binding at that view.
    view = finder.findRequiredView(source, R.id.img_remove, "field 'imgRemove' and method 'onClick'");
    // castView checks the view against the field's declared type and reports the field name on a
    // mismatch.
    target.imgRemove = finder.castView(view, R.id.img_remove, "field 'imgRemove'");
    // Kept here so unbind can clear the listener without reading the activity's field.
    unbinder.imgRemoveView = view;
    // The debouncing listener ignores further clicks on bound views until the main thread
    // re-enables them, so a fast double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_search, "field 'llSearch'");
    target.llSearch = finder.castView(view, R.id.ll_search, "field 'llSearch'");
    view = finder.findRequiredView(source, R.id.tv_message, "field 'tvMessage' and method 'onClick'");
    target.tvMessage = finder.castView(view, R.id.tv_message, "field 'tvMessage'");
    unbinder.tvMessageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_search_title, "field 'llSearchTitle'");
    target.llSearchTitle = finder.castView(view, R.id.ll_search_title, "field 'llSearchTitle'");
    view = finder.findRequiredView(source, R.id.view_01, "field 'view01'");
    // view01 is declared as a plain View, so it is assigned without a cast.
    target.view01 = view;
    view = finder.findRequiredView(source, R.id.flowlayout, "field 'flowlayout'");
    target.flowlayout = finder.castView(view, R.id.flowlayout, "field 'flowlayout'");
    view = finder.findRequiredView(source, R.id.activity_search, "field 'activitySearch'");
    target.activitySearch = finder.castView(view, R.id.activity_search, "field 'activitySearch'");
    view = finder.findRequiredView(source, R.id.et_search, "field 'etSearch'");
    target.etSearch = finder.castView(view, R.id.et_search, "field 'etSearch'");
    view = finder.findRequiredView(source, R.id.img_search, "field 'imgSearch' and method 'onClick'");
    target.imgSearch = finder.castView(view, R.id.img_search, "field 'imgSearch'");
    unbinder.imgSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.recyclerview, "field 'recyclerview'");
    target.recyclerview = finder.castView(view, R.id.recyclerview, "field 'recyclerview'");
    view = finder.findRequiredView(source, R.id.refreshlayout, "field 'refreshlayout'");
    target.refreshlayout = finder.castView(view, R.id.refreshlayout, "field 'refreshlayout'");
    view = finder.findRequiredView(source, R.id.sv_search, "field 'svSearch'");
    target.svSearch = finder.castView(view, R.id.sv_search, "field 'svSearch'");
    view = finder.findRequiredView(source, R.id.tv_remove_search, "field 'tvRemoveSearch' and method 'onClick'");
    target.tvRemoveSearch = finder.castView(view, R.id.tv_remove_search, "field 'tvRemoveSearch'");
    unbinder.tvRemoveSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  /**
   * Holds the target and the four clickable views; a null target marks the bindings as already
   * cleared.
   */
  protected static class InnerUnbinder<T extends SearchActivity> implements Unbinder {
    private T target;

    View imgRemoveView;

    View tvMessageView;

    View imgSearchView;

    View tvRemoveSearchView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second call throws because target is set to null after the first one.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Each listener is removed before its field is nulled, so a released view can no longer call
     * back into the activity.
     */
    protected void unbind(T target) {
      imgRemoveView.setOnClickListener(null);
      target.imgRemove = null;
      target.llSearch = null;
      tvMessageView.setOnClickListener(null);
      target.tvMessage = null;
      target.llSearchTitle = null;
      target.view01 = null;
      target.flowlayout = null;
      target.activitySearch = null;
      target.etSearch = null;
      imgSearchView.setOnClickListener(null);
      target.imgSearch = null;
      target.recyclerview = null;
      target.refreshlayout = null;
      target.svSearch = null;
      tvRemoveSearchView.setOnClickListener(null);
      target.tvRemoveSearch = null;
    }
  }
}
