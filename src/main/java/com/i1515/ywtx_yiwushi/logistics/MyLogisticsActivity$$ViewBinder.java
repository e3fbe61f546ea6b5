/*
 * Butter Knife binder for MyLogisticsActivity. bind looks up each view by id and casts it into the
 * matching activity field. For the back button and the plus image it also attaches a debouncing
 * click listener that forwards to the activity's onClick. It returns an InnerUnbinder that keeps
 * those two clickable views, so unbind can detach their listeners and then null every bound field;
 * bind must run before the activity touches its fields, and unbind may run only once.
 */
package com.i1515.ywtx_yiwushi.logistics;

import android.support.design.widget.TabLayout;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.i1515.ywtx_yiwushi.R;
import com.i1515.ywtx_yiwushi.view.NoScrollViewPager;

// Generated code from Butter Knife. Do not modify!
public class MyLogisticsActivity$$ViewBinder<T extends com.i1515.ywtx_yiwushi.logistics.MyLogisticsActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // Created first so the two clickable views can be recorded on it as they are bound.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails, putting the quoted description in its message, if the layout lacks
    // the id, so every id used here must exist in the activity's layout.
    view = finder.findRequiredView(source, R.id.ib_back, "field 'ibBack' and method 'onClick'");
    target.ibBack = finder.castView(view, R.id.ib_back, "field 'ibBack'");
    unbinder.ibBackView = view;
    // The debouncing listener filters rapid repeated taps, so one burst of taps does not run
    // onClick several times.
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
    view = finder.findRequiredView(source, R.id.tv_right_title, "field 'tvRightTitle'");
    target.tvRightTitle = finder.castView(view, R.id.tv_right_title, "field 'tvRightTitle'");
    view = finder.findRequiredView(source, R.id.img_select, "field 'imgSelect' and method 'onClick'");
    target.imgSelect = finder.castView(view, R.id.img_select, "field 'imgSelect'");
    unbinder.imgSelectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_headerView, "field 'llHeaderView'");
    target.llHeaderView = finder.castView(view, R.id.ll_headerView, "field 'llHeaderView'");
    view = finder.findRequiredView(source, R.id.activity_my_logistics, "field 'activityMyLogistics'");
    target.activityMyLogistics = finder.castView(view, R.id.activity_my_logistics, "field 'activityMyLogistics'");
    view = finder.findRequiredView(source, R.id.tab_layout, "field 'tabLayout'");
    target.tabLayout = finder.castView(view, R.id.tab_layout, "field 'tabLayout'");
    view = finder.findRequiredView(source, R.id.view_nsc_viewpager, "field 'viewNscViewpager'");
    target.viewNscViewpager = finder.castView(view, R.id.view_nsc_viewpager, "field 'viewNscViewpager'");
    return unbinder;
  }

  /**
   * Overridable factory: a binder for a subclass can return an InnerUnbinder subclass whose
   * unbind(T) also clears extra fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends com.i1515.ywtx_yiwushi.logistics.MyLogisticsActivity> implements Unbinder {
    private T target;

    /**
     * Held by the unbinder itself, so unbind can remove the click listener without going through
     * the activity's fields.
     */
    View ibBackView;

    View imgSelectView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second call throws, because target is set to null after the first unbind.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      // Listeners are detached before the fields are cleared, so the views no longer call back
      // into the activity.
      ibBackView.setOnClickListener(null);
      target.ibBack = null;
      target.tvLeftTitle = null;
      target.tvTitle = null;
      target.tvRightTitle = null;
      imgSelectView.setOnClickListener(null);
      target.imgSelect = null;
      target.llHeaderView = null;
      target.activityMyLogistics = null;
      target.tabLayout = null;
      target.viewNscViewpager = null;
    }
  }
}
