/*
 * Static help screen for problems when changing the bound phone number; its only behaviour is the
 * back icon, which closes the screen.
 */
package com.i1515.ywtx_yiwushi.mine;

import android.os.Bundle;
import android.view.View;

import com.i1515.ywtx_yiwushi.BaseActivity;
import com.i1515.ywtx_yiwushi.R;

/**
 * 换绑手机号遇到问题
 */
public class BindongIssueActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        findViewById(R.id.iv_setting_fanhui).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_bindong_issue;
    }
}
