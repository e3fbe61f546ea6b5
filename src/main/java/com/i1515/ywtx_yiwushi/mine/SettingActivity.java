/*
 * Settings screen that shows the app version name, a company description stored in preferences and
 * the current cache size. It offers back, clear-cache, feedback, call and logout actions. onCreate
 * binds the views and fills them, and onRestart refreshes the description and the logout button
 * when the user comes back. Every click lands in onClick, which opens custom dialogs for clearing
 * the cache, logging out or calling a fixed number. Logging out overwrites stored profile values,
 * resets MyApplication.isVisiter, clears the JPush alias, logs out of the chat client and closes
 * the screen.
 */
package com.i1515.ywtx_yiwushi.mine;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.api.TagAliasCallback;

import com.hyphenate.chat.EMClient;
import com.i1515.ywtx_yiwushi.BaseActivity;
import com.i1515.ywtx_yiwushi.R;
import com.i1515.ywtx_yiwushi.launch.MyApplication;
import com.i1515.ywtx_yiwushi.login.LoginActivity;
import com.i1515.ywtx_yiwushi.utils.DataCleanManager;
import com.i1515.ywtx_yiwushi.utils.GetVerson;
import com.i1515.ywtx_yiwushi.utils.LogUtil;
import com.i1515.ywtx_yiwushi.utils.PrefUtils;
import com.i1515.ywtx_yiwushi.utils.ToastUtils;

import java.util.Set;

/**
 * 设置界面
 *
 */
public class SettingActivity extends BaseActivity {

    /**
     * Last formatted size from DataCleanManager. Only getFileSize writes it, and it is then shown
     * in tvClearCache.
     */
    private String cacheSize;
    /**
     * The activity itself, set in onCreate. Dialog listeners and preference calls use it, so it is
     * null before onCreate runs.
     */
    private Context context;

    @BindView(R.id.iv_setting_fanhui)
    ImageView ivSettingFanhui;
    @BindView(R.id.rl_setting_1)
    RelativeLayout rlSetting1;
    @BindView(R.id.ll_qianzhibijia)
    LinearLayout llQianzhibijia;
    @BindView(R.id.ll_houzhibijia)
    LinearLayout llHouzhibijia;
    @BindView(R.id.ll_qingchuhuanchun)
    LinearLayout llQingchuhuanchun;
    @BindView(R.id.ll_dangqianbanben)
    LinearLayout llDangqianbanben;
    @BindView(R.id.ll_geiwomenguli)
    LinearLayout llGeiwomenguli;
    @BindView(R.id.btn_setting_tuichu)
    Button btnSettingTuichu;
    @BindView(R.id.activity_setting)
    RelativeLayout activitySetting;
    @BindView(R.id.tv_clear_cache)
    TextView tvClearCache;
    @BindView(R.id.tv_current_version_code)
    TextView tvCurrentVersionCode;
    @BindView(R.id.ll_call)
    LinearLayout llCall;
    @BindView(R.id.tv_desc)
    TextView tvDesc;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_setting;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context=this;
        // Must happen before initView, which writes to the bound fields; they stay null until this
        // call.
        ButterKnife.bind(this);
        // A missing or empty value hides the description text in initView.
        String  companyInfo = PrefUtils.getString(context, "companyInfo");
        initView( companyInfo);
    }
    @Override
    protected void onRestart() {
        super.onRestart();
        // Re-read on every return to the screen so a changed description shows without recreating
        // the activity. An empty value hides the text and a non-empty one shows it again.
        String companyInfo = PrefUtils.getString(context, "companyInfo");
        tvDesc.setText(companyInfo);
        tvDesc.setVisibility(TextUtils.isEmpty(companyInfo) ? View.GONE : View.VISIBLE);
        // This branch can only make the logout button visible. Hiding it is done in initView.
        if(MyApplication.isVisiter)
        {
            btnSettingTuichu.setVisibility(View.VISIBLE);
        }
    }
    private void initView(String companyInfo) {
        tvCurrentVersionCode.setText(GetVerson.getVersionName(this));
        if(!TextUtils.isEmpty(companyInfo)) {
            tvDesc.setText(companyInfo);
        }else{
            tvDesc.setVisibility(View.GONE);
        }
        // The logout button stays visible only while MyApplication.isVisiter is true.
        if(!MyApplication.isVisiter){
            btnSettingTuichu.setVisibility(View.GONE);
        }
        // Fills the cache label once at startup. It is recomputed after each clear.
        getFileSize();
    }
    /**
     * The same five ids get debounced listeners in the generated binder, and the switch below
     * dispatches on the clicked view's id.
     */
    @OnClick({R.id.iv_setting_fanhui,R.id.tv_clear_cache,R.id.btn_setting_tuichu,R.id.ll_call,R.id.ll_feedback})
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_setting_fanhui:
                finish();
                break;
            case R.id.tv_clear_cache:
                clearCache();
                break;
            case R.id.ll_feedback:
                    Intent intent ;
                    // When isVisiter is true the user goes to FeedBackActivity. Otherwise
                    // LoginActivity opens instead.
                    if(MyApplication.isVisiter){
                        intent = new Intent(context, FeedBackActivity.class);
                    }else {
                        intent = new Intent(context, LoginActivity.class);
                    }
                    startActivity(intent);

                break;
            case R.id.ll_call:
                // Only shown in the call dialog. Dialing starts when the user confirms there.
                String phone="4000000001";
                popupDialogSign(phone);
                break;
            case R.id.btn_setting_tuichu:
                exit();
                break;
        }

    }
    private void clearCache() {
        final AlertDialog dialog = new AlertDialog.Builder(this).create();
        LinearLayout layout = (LinearLayout) ((LayoutInflater) this.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.huancun, null);
        dialog.setView(layout);
        // The buttons are looked up on the dialog after show(), once its content view has been
        // installed.
        dialog.show();
        // Back presses and outside taps no longer close the dialog, so only the two buttons
        // dismiss it.
        dialog.setCancelable(false);
        Button btn_cancel = (Button) dialog.findViewById(R.id.btn_cancel);
        Button btn_sure = (Button) dialog.findViewById(R.id.btn_sure);

        btn_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                dialog.dismiss();
            }
        });
        btn_sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                dialog.dismiss();
                // Clears first and then recomputes, so the label shows the size that remains after
                // clearing.
                DataCleanManager.clearAllCache(SettingActivity.this);
                getFileSize();
                ToastUtils.Show(SettingActivity.this,"已经清除缓存");
            }
        });

    }

    /**
     * 退出登录
     */
    private void exit() {
        final AlertDialog dialog = new AlertDialog.Builder(this).create();
        LinearLayout layout = (LinearLayout) ((LayoutInflater) this.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.logout, null);
        dialog.setView(layout);
        dialog.show();
        dialog.setCancelable(false);
        Button btn_cancel = (Button) dialog.findViewById(R.id.btn_cancel);
        Button btn_sure = (Button) dialog.findViewById(R.id.btn_sure);

        btn_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                dialog.dismiss();
            }
        });
        btn_sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                dialog.dismiss();

                // Keys are overwritten rather than removed, so later reads get false or empty
                // strings. The exception is isAuthen, which is set to "1".
                PrefUtils.putBoolean(context, "isLogin",false);
                PrefUtils.putString(context, "userId","");
                PrefUtils.putString(context, "isAuthen","1");
                PrefUtils.putString(context, "headImage", "");
                PrefUtils.putString(context, "realName", "");
                PrefUtils.putString(context, "userName", "");
                PrefUtils.putString(context, "mobile", "");
                PrefUtils.putString(context, "companyNumber", "");
                PrefUtils.putString(context, "companyInfo", "");
                PrefUtils.putString(context, "userId", "");
                // After this, feedback opens LoginActivity, and initView hides the logout button
                // the next time this screen is created.
                MyApplication.isVisiter =false;
                // An empty alias with null tags asks JPush to clear them. Result code 0 means
                // success and either outcome is only logged. The callback does not hold up
                // finishing the screen.
                JPushInterface.setAliasAndTags(context, "", null, new TagAliasCallback() {
                    @Override
                    public void gotResult(int i, String s, Set<String> set) {
                        if(i==0){
                            LogUtil.Logi("tag","别名清除成功");
                        }else {
                            LogUtil.Logi("tag","别名清除失败");
                        }
                    }
                });
                // Logs the chat client out, passing true for its unbind-token parameter, before
                // this screen finishes.
                EMClient.getInstance().logout(true);
                SettingActivity.this.finish();
            }
        });
    }
    /**
     * Shows the number in a custom dialog and places an ACTION_CALL intent on confirm. That intent
     * requires the CALL_PHONE permission.
     */
    private void popupDialogSign(final String phoneNumbel) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        View view = View.inflate(this, R.layout.dialog_call_phone, null);
        builder.setView(view);
        builder.setCancelable(false);// 点击外部不让弹窗消失
        final Dialog dialog = builder.create();
        dialog.show();
        // Buttons are found through the inflated view itself, so these lookups do not depend on
        // the dialog having been shown.
        Button btn_cancel = (Button) view.findViewById(R.id.btn_cancel);
        Button btn_ensure = (Button) view.findViewById(R.id.btn_ensure);

        TextView tvMobile = (TextView) view.findViewById(R.id.tv_mobile);
        tvMobile.setText(phoneNumbel);
        btn_ensure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:"
                        + phoneNumbel));
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                // Without the permission, the tap only triggers a permission request with code 1
                // and no call is placed. In both branches the dialog is dismissed afterwards.
                if (ContextCompat.checkSelfPermission(context,
                        Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                    // 申请权限
                    ActivityCompat.requestPermissions((Activity) context,
                            new String[]{Manifest.permission.CALL_PHONE}, 1);
                } else {
                    startActivity(intent);
                }
                dialog.dismiss();
            }
        });
        btn_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
    }
    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onStop() {
        super.onStop();
    }
    // 获取文件（缓存）大小
    private void getFileSize() {
        // If computing the size throws, the trace is printed and cacheSize keeps its previous
        // value, which is null before the first success. setText(null) then leaves the label
        // empty.
        try {
           cacheSize = DataCleanManager.getTotalCacheSize(this);
        } catch (Exception e) {
            e.printStackTrace();
        }

        Log.i("TAG", "缓存的大小为：" + cacheSize);
        tvClearCache.setText(cacheSize);
    }

}
