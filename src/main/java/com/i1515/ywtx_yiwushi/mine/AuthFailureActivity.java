/*
 * Screen shown after personal verification fails. The back icon just closes it, while the
 * re-verify button opens AuthActivity.
 */
package com.i1515.ywtx_yiwushi.mine;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.i1515.ywtx_yiwushi.BaseActivity;
import com.i1515.ywtx_yiwushi.R;

/**
 * 个人认证失败界面
 */
public class AuthFailureActivity extends BaseActivity implements View.OnClickListener {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        findViewById(R.id.iv_setting_fanhui).setOnClickListener(this);
        findViewById(R.id.tv_reauth).setOnClickListener(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_auth_failure;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_setting_fanhui:
                finish();
                break;
            case R.id.tv_reauth:
                startActivity(new Intent(this, AuthActivity.class));
                // Finishing after starting AuthActivity removes this failure screen from the back
                // stack, so returning from verification does not land back here.
                finish();
                break;
        }
    }
}
