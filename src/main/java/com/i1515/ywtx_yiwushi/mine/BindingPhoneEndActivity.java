/*
 * Confirmation screen after the bound phone number is changed. It shows the number stored under
 * the "mobile" preference key, and both the back icon and the confirm button simply close it.
 */
package com.i1515.ywtx_yiwushi.mine;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.i1515.ywtx_yiwushi.BaseActivity;
import com.i1515.ywtx_yiwushi.R;
import com.i1515.ywtx_yiwushi.utils.PrefUtils;

/**
 * 换绑手机号成功
 */
public class BindingPhoneEndActivity extends BaseActivity implements View.OnClickListener {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView tv_new_phone = (TextView) findViewById(R.id.tv_new_phone);
        // Shows the number from preferences, not from the launching intent.
        tv_new_phone.setText("新绑定手机号：" + PrefUtils.getString(this, "mobile"));
        findViewById(R.id.iv_setting_fanhui).setOnClickListener(this);
        findViewById(R.id.btn_commit).setOnClickListener(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_binding_phone_end;
    }

    @Override
    public void onClick(View v) {
        finish();
    }
}
