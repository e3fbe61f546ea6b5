/*
 * Shown after a successful real-name check. On creation it writes "0" under the "isAuthen"
 * preference key. Its screen offers three exits: Back just closes it, while publish and home each
 * open their target screen and then close this one.
 */
package com.i1515.ywtx_yiwushi.mine;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.i1515.ywtx_yiwushi.BaseActivity;
import com.i1515.ywtx_yiwushi.R;
import com.i1515.ywtx_yiwushi.launch.HomeActivity;
import com.i1515.ywtx_yiwushi.release.ReleaseGoodsActivity;
import com.i1515.ywtx_yiwushi.utils.PrefUtils;

/**
 * 个人认证成功界面
 */
public class AuthSuccessActivity extends BaseActivity implements View.OnClickListener {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
        // This runs on every creation, including when the activity is recreated, so the flag is
        // written again each time.
        PrefUtils.putString(this, "isAuthen", "0");//认证成功
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_auth_success;
    }

    private void initView() {
        ImageView iv_setting_fanhui = (ImageView) findViewById(R.id.iv_setting_fanhui);
        TextView tv_publish = (TextView) findViewById(R.id.tv_publish);
        TextView tv_home = (TextView) findViewById(R.id.tv_home);

        iv_setting_fanhui.setOnClickListener(this);
        tv_publish.setOnClickListener(this);
        tv_home.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_setting_fanhui:
                finish();
                break;
            case R.id.tv_publish:
                // Finishing after the launch means Back from the publish or home screen skips this
                // confirmation.
                startActivity(new Intent(this, ReleaseGoodsActivity.class));
                finish();
                break;
            case R.id.tv_home:
                startActivity(new Intent(this, HomeActivity.class));
                finish();
                break;
        }
    }
}
