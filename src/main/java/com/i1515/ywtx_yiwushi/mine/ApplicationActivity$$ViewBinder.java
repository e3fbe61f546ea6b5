/*
 * Binds an ApplicationActivity to the views found in a source object. bind looks up each required
 * view by resource id and stores it in the matching activity field. For fifteen clickable views,
 * it also installs a listener that forwards to the activity's single onClick(View). The
 * InnerUnbinder that bind returns keeps its own reference to each of those fifteen views, because
 * rl_city has no activity field at all. Calling unbind once removes every listener and nulls every
 * field it set. A second call throws.
 */
package com.i1515.ywtx_yiwushi.mine;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.i1515.ywtx_yiwushi.R;
import com.i1515.ywtx_yiwushi.view.CircleImageViewNew;

/**
 * bind writes to the target's fields directly, so none of those fields may be private in the
 * activity.
 */
public class ApplicationActivity$$ViewBinder<T extends ApplicationActivity> implements ViewBinder<T> {
  /**
   * Each view takes the same steps. findRequiredView fails with the quoted description if the id
   * is missing from source, and castView fails if the view is not of the field's type. Clickable
   * views are also recorded in the unbinder and given a listener. A missing or mistyped view
   * throws partway through, which leaves the fields bound before it already set.
   */
  @Override public Unbinder bind(Finder finder, T target, Object source) {
    // The unbinder is created first so that each clickable view can be recorded in it as soon as
    // it is found.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.iv_setting_fanhui, "field 'ivSettingFanhui' and method 'onClick'");
    // castView returns the view as the field's declared type, such as ImageView here or
    // CircleImageViewNew below. The id and description only feed the error message.
    target.ivSettingFanhui = finder.castView(view, R.id.iv_setting_fanhui, "field 'ivSettingFanhui'");
    // Kept in the unbinder so that unbind can still reach the view to clear its listener after the
    // activity field has been nulled.
    unbinder.ivSettingFanhuiView = view;
    // DebouncingOnClickListener drops a click that arrives while an earlier one is still being
    // handled. Every listener here passes its own View to the same onClick, so the activity tells
    // them apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // A display-only view gets a field but no listener and no unbinder entry.
    view = finder.findRequiredView(source, R.id.iv_geren_denglutouxiang, "field 'ivGerenDenglutouxiang'");
    target.ivGerenDenglutouxiang = finder.castView(view, R.id.iv_geren_denglutouxiang, "field 'ivGerenDenglutouxiang'");
    view = finder.findRequiredView(source, R.id.iv_geren_touxiang, "field 'ivGerenTouxiang' and method 'onClick'");
    target.ivGerenTouxiang = finder.castView(view, R.id.iv_geren_touxiang, "field 'ivGerenTouxiang'");
    unbinder.ivGerenTouxiangView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_geren_yonghuming, "field 'tvGerenYonghuming'");
    target.tvGerenYonghuming = finder.castView(view, R.id.tv_geren_yonghuming, "field 'tvGerenYonghuming'");
    view = finder.findRequiredView(source, R.id.iv_geren_yonghuming, "field 'ivGerenYonghuming' and method 'onClick'");
    target.ivGerenYonghuming = finder.castView(view, R.id.iv_geren_yonghuming, "field 'ivGerenYonghuming'");
    unbinder.ivGerenYonghumingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_geren_shoujihao, "field 'tvGerenShoujihao'");
    target.tvGerenShoujihao = finder.castView(view, R.id.tv_geren_shoujihao, "field 'tvGerenShoujihao'");
    view = finder.findRequiredView(source, R.id.iv_geren_shoujihao, "field 'ivGerenShoujihao' and method 'onClick'");
    target.ivGerenShoujihao = finder.castView(view, R.id.iv_geren_shoujihao, "field 'ivGerenShoujihao'");
    unbinder.ivGerenShoujihaoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_geren_renzheng, "field 'tvGerenRenzheng'");
    target.tvGerenRenzheng = finder.castView(view, R.id.tv_geren_renzheng, "field 'tvGerenRenzheng'");
    view = finder.findRequiredView(source, R.id.iv_geren_renzheng, "field 'ivGerenRenzheng' and method 'onClick'");
    target.ivGerenRenzheng = finder.castView(view, R.id.iv_geren_renzheng, "field 'ivGerenRenzheng'");
    unbinder.ivGerenRenzhengView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_geren_part1, "field 'llGerenPart1'");
    
    target.llGerenPart1 = finder.castView(view, R.id.ll_geren_part1, "field 'llGerenPart1'");
    view = finder.findRequiredView(source, R.id.tv_geren_xingbie, "field 'tvGerenXingbie'");
    target.tvGerenXingbie = finder.castView(view, R.id.tv_geren_xingbie, "field 'tvGerenXingbie'");
    view = finder.findRequiredView(source, R.id.iv_geren_xingbie, "field 'ivGerenXingbie' and method 'onClick'");
    target.ivGerenXingbie = finder.castView(view, R.id.iv_geren_xingbie, "field 'ivGerenXingbie'");
    unbinder.ivGerenXingbieView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_geren_shengri, "field 'tvGerenShengri'");
    target.tvGerenShengri = finder.castView(view, R.id.tv_geren_shengri, "field 'tvGerenShengri'");
    view = finder.findRequiredView(source, R.id.iv_geren_shengri, "field 'ivGerenShengri' and method 'onClick'");
    target.ivGerenShengri = finder.castView(view, R.id.iv_geren_shengri, "field 'ivGerenShengri'");
    unbinder.ivGerenShengriView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_geren_QQ, "field 'tvGerenQQ'");
    target.tvGerenQQ = finder.castView(view, R.id.tv_geren_QQ, "field 'tvGerenQQ'");
    view = finder.findRequiredView(source, R.id.iv_geren_qq, "field 'ivGerenQq' and method 'onClick'");
    target.ivGerenQq = finder.castView(view, R.id.iv_geren_qq, "field 'ivGerenQq'");
    unbinder.ivGerenQqView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_geren_part2, "field 'llGerenPart2'");
    target.llGerenPart2 = finder.castView(view, R.id.ll_geren_part2, "field 'llGerenPart2'");
    // The screen's root layout is also a required lookup, so source must contain it as well.
    view = finder.findRequiredView(source, R.id.activity_application, "field 'activityApplication'");
    target.activityApplication = finder.castView(view, R.id.activity_application, "field 'activityApplication'");
    view = finder.findRequiredView(source, R.id.iv_geren_shoujihao1, "field 'ivGerenShoujihao1'");
    target.ivGerenShoujihao1 = finder.castView(view, R.id.iv_geren_shoujihao1, "field 'ivGerenShoujihao1'");
    view = finder.findRequiredView(source, R.id.rl_applymoney_01, "field 'rlApplymoney01'");
    target.rlApplymoney01 = finder.castView(view, R.id.rl_applymoney_01, "field 'rlApplymoney01'");
    view = finder.findRequiredView(source, R.id.tv_applymoney_paizhao, "field 'tvApplymoneyPaizhao'");
    target.tvApplymoneyPaizhao = finder.castView(view, R.id.tv_applymoney_paizhao, "field 'tvApplymoneyPaizhao'");
    view = finder.findRequiredView(source, R.id.rl_applymoney_paizhao, "field 'rlApplymoneyPaizhao' and method 'onClick'");
    target.rlApplymoneyPaizhao = finder.castView(view, R.id.rl_applymoney_paizhao, "field 'rlApplymoneyPaizhao'");
    unbinder.rlApplymoneyPaizhaoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_applymoney_xiangce, "field 'tvApplymoneyXiangce'");
    target.tvApplymoneyXiangce = finder.castView(view, R.id.tv_applymoney_xiangce, "field 'tvApplymoneyXiangce'");
    view = finder.findRequiredView(source, R.id.rl_applymoney_xiangce, "field 'rlApplymoneyXiangce' and method 'onClick'");
    target.rlApplymoneyXiangce = finder.castView(view, R.id.rl_applymoney_xiangce, "field 'rlApplymoneyXiangce'");
    unbinder.rlApplymoneyXiangceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Both cancel buttons, the one for the photo-source sheet and the one for the gender panel,
    // forward to onClick just like the rows do.
    view = finder.findRequiredView(source, R.id.btn_activity_quxiao, "field 'btnActivityQuxiao' and method 'onClick'");
    target.btnActivityQuxiao = finder.castView(view, R.id.btn_activity_quxiao, "field 'btnActivityQuxiao'");
    unbinder.btnActivityQuxiaoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_applymoney_zhaopian, "field 'rlApplymoneyZhaopian'");
    target.rlApplymoneyZhaopian = finder.castView(view, R.id.rl_applymoney_zhaopian, "field 'rlApplymoneyZhaopian'");
    // llWait is bound like the others; the activity toggles its visibility around each profile
    // fetch.
    view = finder.findRequiredView(source, R.id.ll_wait, "field 'llWait'");
    target.llWait = finder.castView(view, R.id.ll_wait, "field 'llWait'");
    // This view and the image and layout views that follow are required but carry no listener, so
    // unbind only nulls their fields.
    view = finder.findRequiredView(source, R.id.img_menus, "field 'imgMenus'");
    target.imgMenus = finder.castView(view, R.id.img_menus, "field 'imgMenus'");
    view = finder.findRequiredView(source, R.id.rl_setting_1, "field 'rlSetting1'");
    target.rlSetting1 = finder.castView(view, R.id.rl_setting_1, "field 'rlSetting1'");
    view = finder.findRequiredView(source, R.id.img_arrow_front, "field 'imgArrowFront'");
    target.imgArrowFront = finder.castView(view, R.id.img_arrow_front, "field 'imgArrowFront'");
    view = finder.findRequiredView(source, R.id.iv_geren_yonghuming_1, "field 'ivGerenYonghuming1'");
    target.ivGerenYonghuming1 = finder.castView(view, R.id.iv_geren_yonghuming_1, "field 'ivGerenYonghuming1'");
    view = finder.findRequiredView(source, R.id.iv_geren_renzheng1, "field 'ivGerenRenzheng1'");
    target.ivGerenRenzheng1 = finder.castView(view, R.id.iv_geren_renzheng1, "field 'ivGerenRenzheng1'");
    view = finder.findRequiredView(source, R.id.iv_geren_xingbie1, "field 'ivGerenXingbie1'");
    target.ivGerenXingbie1 = finder.castView(view, R.id.iv_geren_xingbie1, "field 'ivGerenXingbie1'");
    view = finder.findRequiredView(source, R.id.iv_geren_shengri1, "field 'ivGerenShengri1'");
    target.ivGerenShengri1 = finder.castView(view, R.id.iv_geren_shengri1, "field 'ivGerenShengri1'");
    view = finder.findRequiredView(source, R.id.iv_geren_qq1, "field 'ivGerenQq1'");
    target.ivGerenQq1 = finder.castView(view, R.id.iv_geren_qq1, "field 'ivGerenQq1'");
    view = finder.findRequiredView(source, R.id.iv_geren_city, "field 'ivGerenCity'");
    target.ivGerenCity = finder.castView(view, R.id.iv_geren_city, "field 'ivGerenCity'");
    view = finder.findRequiredView(source, R.id.tv_geren_city, "field 'tvGerenCity'");
    target.tvGerenCity = finder.castView(view, R.id.tv_geren_city, "field 'tvGerenCity'");
    view = finder.findRequiredView(source, R.id.tv_xingbie_nan, "field 'tvXingbieNan'");
    target.tvXingbieNan = finder.castView(view, R.id.tv_xingbie_nan, "field 'tvXingbieNan'");
    // The two gender rows are clickable containers; the text views bound just before them have no
    // listener.
    view = finder.findRequiredView(source, R.id.rl_xingbie_nan, "field 'rlXingbieNan' and method 'onClick'");
    target.rlXingbieNan = finder.castView(view, R.id.rl_xingbie_nan, "field 'rlXingbieNan'");
    unbinder.rlXingbieNanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_xingbie_nv, "field 'tvXingbieNv'");
    target.tvXingbieNv = finder.castView(view, R.id.tv_xingbie_nv, "field 'tvXingbieNv'");
    view = finder.findRequiredView(source, R.id.rl_xingbie_nv, "field 'rlXingbieNv' and method 'onClick'");
    target.rlXingbieNv = finder.castView(view, R.id.rl_xingbie_nv, "field 'rlXingbieNv'");
    unbinder.rlXingbieNvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_xingbie_quxiao, "field 'btnXingbieQuxiao' and method 'onClick'");
    target.btnXingbieQuxiao = finder.castView(view, R.id.btn_xingbie_quxiao, "field 'btnXingbieQuxiao'");
    unbinder.btnXingbieQuxiaoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_xingbie, "field 'rlXingbie'");
    target.rlXingbie = finder.castView(view, R.id.rl_xingbie, "field 'rlXingbie'");
    // rl_city is bound only for its click. There is no activity field, so the description names
    // just the method, and the view is held only in rlCityView.
    view = finder.findRequiredView(source, R.id.rl_city, "method 'onClick'");
    unbinder.rlCityView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The caller keeps this Unbinder and calls unbind once to release the views.
    return unbinder;
  }

  /**
   * Kept as a separate protected method so that a subclass binder can return its own
   * InnerUnbinder, for example one that overrides unbind(T).
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  /**
   * Holds the target and the fifteen clickable views, so that unbind can undo exactly what bind
   * set up.
   */
  protected static class InnerUnbinder<T extends ApplicationActivity> implements Unbinder {
    /**
     * Becomes null after the first unbind and serves as the flag that makes a second unbind fail.
     */
    private T target;

    /**
     * Each View field here mirrors one view that bind gave a listener. It is set in bind and read
     * only in unbind(T).
     */
    View ivSettingFanhuiView;

    View ivGerenTouxiangView;

    View ivGerenYonghumingView;

    View ivGerenShoujihaoView;

    View ivGerenRenzhengView;

    View ivGerenXingbieView;

    View ivGerenShengriView;

    View ivGerenQqView;

    /**
     * The only reference to rl_city in this binding, since the activity has no field for it.
     */
    View rlCityView;

    View btnActivityQuxiaoView;

    View rlApplymoneyPaizhaoView;

    View rlApplymoneyXiangceView;

    View btnXingbieQuxiaoView;

    View rlXingbieNanView;

    View rlXingbieNvView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    /**
     * Final, so subclasses cannot skip the null check or the clearing of target; they extend
     * unbind(T) instead.
     */
    @Override public final void unbind() {
      // A second call ends here, before unbind(T) could touch fields that were already cleared.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      // Cleared after unbind(target), so that this unbinder no longer keeps the activity
      // reachable.
      target = null;
    }

    /**
     * For each clickable view, the listener is removed through the unbinder's own reference before
     * the activity field is nulled. The steps follow the same order as bind.
     */
    protected void unbind(T target) {
      
      
      ivSettingFanhuiView.setOnClickListener(null);
      target.ivSettingFanhui = null;
      target.ivGerenDenglutouxiang = null;
      
      ivGerenTouxiangView.setOnClickListener(null);
      target.ivGerenTouxiang = null;
      target.tvGerenYonghuming = null;
      
      ivGerenYonghumingView.setOnClickListener(null);
      target.ivGerenYonghuming = null;
      target.tvGerenShoujihao = null;
      
      ivGerenShoujihaoView.setOnClickListener(null);
      target.ivGerenShoujihao = null;
      target.tvGerenRenzheng = null;
      
      ivGerenRenzhengView.setOnClickListener(null);
      target.ivGerenRenzheng = null;
      
      // Layouts and display views without listeners need only their field cleared.
      target.llGerenPart1 = null;
      target.tvGerenXingbie = null;
      
      ivGerenXingbieView.setOnClickListener(null);
      target.ivGerenXingbie = null;
      target.tvGerenShengri = null;
      
      ivGerenShengriView.setOnClickListener(null);
      target.ivGerenShengri = null;
      target.tvGerenQQ = null;
      
      ivGerenQqView.setOnClickListener(null);
      target.ivGerenQq = null;
      
      target.llGerenPart2 = null;
      target.activityApplication = null;
      target.ivGerenShoujihao1 = null;
      target.rlApplymoney01 = null;
      target.tvApplymoneyPaizhao = null;
      
      rlApplymoneyPaizhaoView.setOnClickListener(null);
      target.rlApplymoneyPaizhao = null;
      target.tvApplymoneyXiangce = null;
      
      rlApplymoneyXiangceView.setOnClickListener(null);
      target.rlApplymoneyXiangce = null;
      
      btnActivityQuxiaoView.setOnClickListener(null);
      target.btnActivityQuxiao = null;
      target.rlApplymoneyZhaopian = null;
      target.llWait = null;
      target.imgMenus = null;
      target.rlSetting1 = null;
      target.imgArrowFront = null;
      target.ivGerenYonghuming1 = null;
      target.ivGerenRenzheng1 = null;
      target.ivGerenXingbie1 = null;
      target.ivGerenShengri1 = null;
      target.ivGerenQq1 = null;
      target.ivGerenCity = null;
      target.tvGerenCity = null;
      target.tvXingbieNan = null;
      
      rlXingbieNanView.setOnClickListener(null);
      target.rlXingbieNan = null;
      target.tvXingbieNv = null;
      
      rlXingbieNvView.setOnClickListener(null);
      target.rlXingbieNv = null;
      
      btnXingbieQuxiaoView.setOnClickListener(null);
      target.btnXingbieQuxiao = null;
      target.rlXingbie = null;
      
      // rl_city has no field to clear, so removing its listener is the whole step.
      rlCityView.setOnClickListener(null);
    }
  }
}
