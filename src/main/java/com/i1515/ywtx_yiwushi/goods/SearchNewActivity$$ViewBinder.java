/*
 * Binds the search screen's views to the fields of a SearchNewActivity and wires six of them to
 * its onClick method. It also returns an object that later reverses that binding. bind looks up
 * each view by id in the source, casts it to the field's type and stores it on the target. It
 * keeps every view that got a click listener in the returned InnerUnbinder, so that unbind can
 * clear those listeners and null every field it set.
 */
package com.i1515.ywtx_yiwushi.goods;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.i1515.ywtx_yiwushi.R;
import com.i1515.ywtx_yiwushi.view.SideBar;
import com.zhy.view.flowlayout.TagFlowLayout;

/**
 * The generic bound lets a subclass of SearchNewActivity reuse these bindings, since only fields
 * and onClick declared on that class are touched.
 */
public class SearchNewActivity$$ViewBinder<T extends SearchNewActivity> implements ViewBinder<T> {
  /**
   * Lookups run in declaration order, and findRequiredView fails at the first id missing from the
   * layout, so a layout change can stop binding partway through. The string passed with each
   * lookup names the field, and the method where there is one, so that failure message points at
   * the member concerned.
   */
  @Override public Unbinder bind(Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // Views that also get a click handler are held in the local view so that the same instance can
    // be cast, stored on the unbinder and given a listener.
    view = finder.findRequiredView(source, R.id.img_search, "field 'imgSearch' and method 'onClick'");
    target.imgSearch = finder.castView(view, R.id.img_search, "field 'imgSearch'");
    unbinder.imgSearchView = view;
    // A debouncing listener drops repeat clicks that arrive in quick succession, so a double tap
    // does not start two searches. Every wired view goes to the same onClick, which tells them
    // apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Views without a handler are found and cast in one expression and not kept on the unbinder,
    // because unbinding only needs to null their fields.
    target.etSearch = finder.castView(finder.findRequiredView(source, R.id.et_search, "field 'etSearch'"), R.id.et_search, "field 'etSearch'");
    view = finder.findRequiredView(source, R.id.img_remove, "field 'imgRemove' and method 'onClick'");
    target.imgRemove = finder.castView(view, R.id.img_remove, "field 'imgRemove'");
    unbinder.imgRemoveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.llSearch = finder.castView(finder.findRequiredView(source, R.id.ll_search, "field 'llSearch'"), R.id.ll_search, "field 'llSearch'");
    view = finder.findRequiredView(source, R.id.tv_message, "field 'tvMessage' and method 'onClick'");
    target.tvMessage = finder.castView(view, R.id.tv_message, "field 'tvMessage'");
    unbinder.tvMessageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.llSearchTitle = finder.castView(finder.findRequiredView(source, R.id.ll_search_title, "field 'llSearchTitle'"), R.id.ll_search_title, "field 'llSearchTitle'");
    target.llTitle = finder.castView(finder.findRequiredView(source, R.id.ll_title, "field 'llTitle'"), R.id.ll_title, "field 'llTitle'");
    // No cast is made here because the field is declared as a plain View.
    target.view01 = finder.findRequiredView(source, R.id.view_01, "field 'view01'");
    view = finder.findRequiredView(source, R.id.tv_remove_search, "field 'tvRemoveSearch' and method 'onClick'");
    target.tvRemoveSearch = finder.castView(view, R.id.tv_remove_search, "field 'tvRemoveSearch'");
    unbinder.tvRemoveSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.flowlayout = finder.castView(finder.findRequiredView(source, R.id.flowlayout, "field 'flowlayout'"), R.id.flowlayout, "field 'flowlayout'");
    target.svSearch = finder.castView(finder.findRequiredView(source, R.id.sv_search, "field 'svSearch'"), R.id.sv_search, "field 'svSearch'");
    target.listview = finder.castView(finder.findRequiredView(source, R.id.listview, "field 'listview'"), R.id.listview, "field 'listview'");
    target.dialog = finder.castView(finder.findRequiredView(source, R.id.dialog, "field 'dialog'"), R.id.dialog, "field 'dialog'");
    target.sidebar = finder.castView(finder.findRequiredView(source, R.id.sidebar, "field 'sidebar'"), R.id.sidebar, "field 'sidebar'");
    target.rlList = finder.castView(finder.findRequiredView(source, R.id.rl_list, "field 'rlList'"), R.id.rl_list, "field 'rlList'");
    target.recyclerview = finder.castView(finder.findRequiredView(source, R.id.recyclerview, "field 'recyclerview'"), R.id.recyclerview, "field 'recyclerview'");
    target.refreshlayout = finder.castView(finder.findRequiredView(source, R.id.refreshlayout, "field 'refreshlayout'"), R.id.refreshlayout, "field 'refreshlayout'");
    target.activitySearchNew = finder.castView(finder.findRequiredView(source, R.id.activity_search_new, "field 'activitySearchNew'"), R.id.activity_search_new, "field 'activitySearchNew'");
    view = finder.findRequiredView(source, R.id.tv_keyword, "field 'tvKeyword' and method 'onClick'");
    target.tvKeyword = finder.castView(view, R.id.tv_keyword, "field 'tvKeyword'");
    unbinder.tvKeywordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_area, "field 'tvArea' and method 'onClick'");
    target.tvArea = finder.castView(view, R.id.tv_area, "field 'tvArea'");
    unbinder.tvAreaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tflHotCity = finder.castView(finder.findRequiredView(source, R.id.tfl_hot_city, "field 'tflHotCity'"), R.id.tfl_hot_city, "field 'tflHotCity'");
    // The caller must keep this object and call unbind once the views are gone. Otherwise the
    // listeners keep referring to the target.
    return unbinder;
  }

  /**
   * A protected factory, so a subclass binder can return its own InnerUnbinder that clears extra
   * fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  /**
   * Holds the target until unbind runs, plus the six views whose click listeners must be removed.
   */
  protected static class InnerUnbinder<T extends SearchNewActivity> implements Unbinder {
    private T target;

    /**
     * Kept because the target's own fields are nulled during unbind, and the listener can only be
     * cleared through a saved reference.
     */
    View imgSearchView;

    View imgRemoveView;

    View tvMessageView;

    View tvRemoveSearchView;

    View tvKeywordView;

    View tvAreaView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    /**
     * The target is set to null after the first call, so a second call throws instead of clearing
     * fields twice.
     */
    @Override public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Each listener is removed before its field is nulled. The anonymous listeners capture the
     * target, so clearing them drops the views' hold on the activity.
     */
    protected void unbind(T target) {
      imgSearchView.setOnClickListener(null);
      target.imgSearch = null;
      target.etSearch = null;
      imgRemoveView.setOnClickListener(null);
      target.imgRemove = null;
      target.llSearch = null;
      tvMessageView.setOnClickListener(null);
      target.tvMessage = null;
      target.llSearchTitle = null;
      target.llTitle = null;
      target.view01 = null;
      tvRemoveSearchView.setOnClickListener(null);
      target.tvRemoveSearch = null;
      target.flowlayout = null;
      target.svSearch = null;
      target.listview = null;
      target.dialog = null;
      target.sidebar = null;
      target.rlList = null;
      target.recyclerview = null;
      target.refreshlayout = null;
      target.activitySearchNew = null;
      tvKeywordView.setOnClickListener(null);
      target.tvKeyword = null;
      tvAreaView.setOnClickListener(null);
      target.tvArea = null;
      target.tflHotCity = null;
    }
  }
}
