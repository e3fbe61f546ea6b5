/*
 * Wires the views of a SearchMemberActivity layout into the activity's fields and routes six of
 * them to its click handler, using ButterKnife's Finder and Unbinder contracts. bind looks up each
 * id in the given source, casts it to the field's type and assigns it. For each clickable view it
 * also records the view in an InnerUnbinder and attaches a debouncing listener that calls
 * onViewClicked. The returned InnerUnbinder undoes all of this: its unbind detaches those
 * listeners and nulls every bound field, and it can succeed only once.
 */
package com.i1515.ywtx_yiwushi.mine;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.i1515.ywtx_yiwushi.R;

/**
 * The type parameter lets a subclass of SearchMemberActivity reuse these bindings, since every
 * field written here is declared on SearchMemberActivity.
 */
public class SearchMemberActivity$$ViewBinder<T extends SearchMemberActivity> implements ViewBinder<T> {
    /**
     * Lookups run in a fixed order and the first missing id aborts the bind, so fields assigned
     * before that point stay set while the rest stay null; the unbinder is created first so that
     * clickable views can be recorded as they are found.
     */
    @Override public Unbinder bind(Finder finder, T target, Object source) {
        InnerUnbinder<T> unbinder = createUnbinder(target);
        View view;
        // The description string only feeds the error that findRequiredView or castView raises
        // when the id is missing or the view has the wrong type.
        view = finder.findRequiredView(source, R.id.img_search, "field 'imgSearch'");
        target.imgSearch = finder.castView(view, R.id.img_search, "field 'imgSearch'");
        view = finder.findRequiredView(source, R.id.et_search, "field 'etSearch'");
        target.etSearch = finder.castView(view, R.id.et_search, "field 'etSearch'");
        view = finder.findRequiredView(source, R.id.ll_search, "field 'llSearch'");
        target.llSearch = finder.castView(view, R.id.ll_search, "field 'llSearch'");
        view = finder.findRequiredView(source, R.id.tv_message, "field 'tvMessage' and method 'onViewClicked'");
        target.tvMessage = finder.castView(view, R.id.tv_message, "field 'tvMessage'");
        // Recorded on the unbinder so that unbind can reach this view later to remove its
        // listener.
        unbinder.view2131689691 = view;
        // All six clickable views share onViewClicked, which tells them apart by view id; the
        // debouncing wrapper ignores further clicks, on this or any other debounced view, until a
        // re-enable posted after the first click has run.
        view.setOnClickListener(new DebouncingOnClickListener() {
          @Override public void doClick(View p0) {
            target.onViewClicked(p0);
          }
        });
        view = finder.findRequiredView(source, R.id.ll_search_title, "field 'llSearchTitle'");
        target.llSearchTitle = finder.castView(view, R.id.ll_search_title, "field 'llSearchTitle'");
        view = finder.findRequiredView(source, R.id.tv_time0, "field 'tvTime0' and method 'onViewClicked'");
        target.tvTime0 = finder.castView(view, R.id.tv_time0, "field 'tvTime0'");
        unbinder.view2131689882 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
          @Override public void doClick(View p0) {
            target.onViewClicked(p0);
          }
        });
        view = finder.findRequiredView(source, R.id.tv_time1, "field 'tvTime1' and method 'onViewClicked'");
        target.tvTime1 = finder.castView(view, R.id.tv_time1, "field 'tvTime1'");
        unbinder.view2131689883 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
          @Override public void doClick(View p0) {
            target.onViewClicked(p0);
          }
        });
        view = finder.findRequiredView(source, R.id.tv_time2, "field 'tvTime2' and method 'onViewClicked'");
        target.tvTime2 = finder.castView(view, R.id.tv_time2, "field 'tvTime2'");
        unbinder.view2131689884 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
          @Override public void doClick(View p0) {
            target.onViewClicked(p0);
          }
        });
        view = finder.findRequiredView(source, R.id.tv_time3, "field 'tvTime3' and method 'onViewClicked'");
        target.tvTime3 = finder.castView(view, R.id.tv_time3, "field 'tvTime3'");
        unbinder.view2131689885 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
          @Override public void doClick(View p0) {
            target.onViewClicked(p0);
          }
        });
        view = finder.findRequiredView(source, R.id.img_back, "field 'imgBack' and method 'onViewClicked'");
        target.imgBack = finder.castView(view, R.id.img_back, "field 'imgBack'");
        unbinder.view2131690060 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
          @Override public void doClick(View p0) {
            target.onViewClicked(p0);
          }
        });
        view = finder.findRequiredView(source, R.id.tv_titles, "field 'tvTitles'");
        target.tvTitles = finder.castView(view, R.id.tv_titles, "field 'tvTitles'");
        view = finder.findRequiredView(source, R.id.ll_header, "field 'llHeader'");
        target.llHeader = finder.castView(view, R.id.ll_header, "field 'llHeader'");
        view = finder.findRequiredView(source, R.id.tv_count_desc, "field 'tvCountDesc'");
        target.tvCountDesc = finder.castView(view, R.id.tv_count_desc, "field 'tvCountDesc'");
        view = finder.findRequiredView(source, R.id.tv_member_total, "field 'tvMemberTotal'");
        target.tvMemberTotal = finder.castView(view, R.id.tv_member_total, "field 'tvMemberTotal'");
        view = finder.findRequiredView(source, R.id.ll_member_count, "field 'llMemberCount'");
        target.llMemberCount = finder.castView(view, R.id.ll_member_count, "field 'llMemberCount'");
        view = finder.findRequiredView(source, R.id.recycler_view, "field 'recyclerView'");
        target.recyclerView = finder.castView(view, R.id.recycler_view, "field 'recyclerView'");
        view = finder.findRequiredView(source, R.id.bga_refresh_layout, "field 'bgaRefreshLayout'");
        target.bgaRefreshLayout = finder.castView(view, R.id.bga_refresh_layout, "field 'bgaRefreshLayout'");
        view = finder.findRequiredView(source, R.id.iv_nodata, "field 'ivNodata'");
        target.ivNodata = finder.castView(view, R.id.iv_nodata, "field 'ivNodata'");
        view = finder.findRequiredView(source, R.id.ll_time, "field 'llTime'");
        target.llTime = finder.castView(view, R.id.ll_time, "field 'llTime'");
        // view01, view02 and view0 are plain View fields, so the found view is assigned without a
        // cast.
        view = finder.findRequiredView(source, R.id.view01, "field 'view01'");
        target.view01 = view;
        view = finder.findRequiredView(source, R.id.view02, "field 'view02'");
        target.view02 = view;
        view = finder.findRequiredView(source, R.id.view0, "field 'view0'");
        target.view0 = view;
        return unbinder;
    }

    /**
     * Overridable factory, so a subclass binder can return its own InnerUnbinder subclass that
     * clears extra fields.
     */
    protected InnerUnbinder<T> createUnbinder(T target) {
      return new InnerUnbinder<>(target);
    }

  /**
   * Holds the bound activity and each clickable view; target set to null also serves as the
   * already-unbound flag.
   */
  protected static class InnerUnbinder<T extends SearchMemberActivity> implements Unbinder {
    private T target;

    /**
     * One field per clickable view, read only by unbind(T) to detach that view's click listener.
     */
    View view2131690060;

    View view2131689882;

    View view2131689883;

    View view2131689884;

    View view2131689885;

    View view2131689691;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    /**
     * Final so the once-only guard cannot be bypassed: a second call finds target null and throws,
     * and nulling target afterwards also releases the activity reference.
     */
    @Override public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Detaches each click listener just before nulling the matching field, and clears every other
     * bound field; a subclass override can extend this while unbind() keeps the guard.
     */
    protected void unbind(T target) {
      target.imgSearch = null;
      target.etSearch = null;
      target.llSearch = null;
      view2131689691.setOnClickListener(null);
      target.tvMessage = null;
      target.llSearchTitle = null;
      view2131689882.setOnClickListener(null);
      target.tvTime0 = null;
      view2131689883.setOnClickListener(null);
      target.tvTime1 = null;
      view2131689884.setOnClickListener(null);
      target.tvTime2 = null;
      view2131689885.setOnClickListener(null);
      target.tvTime3 = null;
      view2131690060.setOnClickListener(null);
      target.imgBack = null;
      target.tvTitles = null;
      target.llHeader = null;
      target.tvCountDesc = null;
      target.tvMemberTotal = null;
      target.llMemberCount = null;
      target.recyclerView = null;
      target.bgaRefreshLayout = null;
      target.ivNodata = null;
      target.llTime = null;
      target.view01 = null;
      target.view02 = null;
      target.view0 = null;
    }
  }
}
