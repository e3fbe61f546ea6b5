/*
 * Binds the settings screen's views to the activity's fields and wires five clickable views to the
 * activity's single onClick handler. bind looks up each id through the Finder and stores the cast
 * view in the matching target field. For click targets it also keeps the raw view in an
 * InnerUnbinder so the listener can be removed later. The returned unbinder may be unbound only
 * once: it clears those listeners and nulls the target's bound fields.
 */
package com.i1515.ywtx_yiwushi.mine;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.i1515.ywtx_yiwushi.R;

public class SettingActivity$$ViewBinder<T extends SettingActivity> implements ViewBinder<T> {
  /**
   * findRequiredView fails instead of returning null when an id is absent, so every id here must
   * exist in the hierarchy that source provides. The quoted description strings only feed that
   * failure message.
   */
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    // Created first so each click view can be recorded on it as it is wired. createUnbinder is
    // protected, so a subclass can supply its own unbinder.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.iv_setting_fanhui, "field 'ivSettingFanhui' and method 'onClick'");
    target.ivSettingFanhui = finder.castView(view, R.id.iv_setting_fanhui, "field 'ivSettingFanhui'");
    unbinder.ivSettingFanhuiView = view;
    // ButterKnife's debouncing listener drops further clicks until the main thread runs again, so
    // a quick double tap reaches target.onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_setting_1, "field 'rlSetting1'");
    target.rlSetting1 = finder.castView(view, R.id.rl_setting_1, "field 'rlSetting1'");
    view = finder.findRequiredView(source, R.id.ll_qianzhibijia, "field 'llQianzhibijia'");
    target.llQianzhibijia = finder.castView(view, R.id.ll_qianzhibijia, "field 'llQianzhibijia'");
    view = finder.findRequiredView(source, R.id.ll_houzhibijia, "field 'llHouzhibijia'");
    target.llHouzhibijia = finder.castView(view, R.id.ll_houzhibijia, "field 'llHouzhibijia'");
    view = finder.findRequiredView(source, R.id.ll_qingchuhuanchun, "field 'llQingchuhuanchun'");
    target.llQingchuhuanchun = finder.castView(view, R.id.ll_qingchuhuanchun, "field 'llQingchuhuanchun'");
    view = finder.findRequiredView(source, R.id.ll_dangqianbanben, "field 'llDangqianbanben'");
    target.llDangqianbanben = finder.castView(view, R.id.ll_dangqianbanben, "field 'llDangqianbanben'");
    view = finder.findRequiredView(source, R.id.ll_geiwomenguli, "field 'llGeiwomenguli'");
    target.llGeiwomenguli = finder.castView(view, R.id.ll_geiwomenguli, "field 'llGeiwomenguli'");
    view = finder.findRequiredView(source, R.id.btn_setting_tuichu, "field 'btnSettingTuichu' and method 'onClick'");
    target.btnSettingTuichu = finder.castView(view, R.id.btn_setting_tuichu, "field 'btnSettingTuichu'");
    unbinder.btnSettingTuichuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.activity_setting, "field 'activitySetting'");
    target.activitySetting = finder.castView(view, R.id.activity_setting, "field 'activitySetting'");
    view = finder.findRequiredView(source, R.id.tv_clear_cache, "field 'tvClearCache' and method 'onClick'");
    target.tvClearCache = finder.castView(view, R.id.tv_clear_cache, "field 'tvClearCache'");
    unbinder.tvClearCacheView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_current_version_code, "field 'tvCurrentVersionCode'");
    target.tvCurrentVersionCode = finder.castView(view, R.id.tv_current_version_code, "field 'tvCurrentVersionCode'");
    view = finder.findRequiredView(source, R.id.ll_call, "field 'llCall' and method 'onClick'");
    target.llCall = finder.castView(view, R.id.ll_call, "field 'llCall'");
    unbinder.llCallView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_desc, "field 'tvDesc'");
    target.tvDesc = finder.castView(view, R.id.tv_desc, "field 'tvDesc'");
    // This view has a click method but no field, so only the unbinder keeps a reference to it and
    // the activity never receives it.
    view = finder.findRequiredView(source, R.id.ll_feedback, "method 'onClick'");
    unbinder.llFeedbackView = view;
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
   * Holds the bound target plus the five views that got listeners. Views bound without listeners
   * need no reference here, because unbinding only nulls their fields on the target.
   */
  protected static class InnerUnbinder<T extends SettingActivity> implements Unbinder {
    private T target;

    View ivSettingFanhuiView;

    View btnSettingTuichuView;

    View tvClearCacheView;

    View llCallView;

    View llFeedbackView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // The target reference doubles as the bound flag: it is nulled after the first unbind, so a
      // second call throws instead of clearing again.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Each listener captures the target, so removing listeners keeps the views from pointing back
     * at the activity. For llFeedbackView only the listener is cleared, since it has no target
     * field.
     */
    protected void unbind(final T target) {
      ivSettingFanhuiView.setOnClickListener(null);
      target.ivSettingFanhui = null;

      target.rlSetting1 = null;
      target.llQianzhibijia = null;
      target.llHouzhibijia = null;
      target.llQingchuhuanchun = null;
      target.llDangqianbanben = null;
      target.llGeiwomenguli = null;
      btnSettingTuichuView.setOnClickListener(null);
      target.btnSettingTuichu = null;
      target.activitySetting = null;
      tvClearCacheView.setOnClickListener(null);
      target.tvClearCache = null;
      target.tvCurrentVersionCode = null;
      llCallView.setOnClickListener(null);
      target.llCall = null;
      target.tvDesc = null;
      llFeedbackView.setOnClickListener(null);
    }
  }
}
