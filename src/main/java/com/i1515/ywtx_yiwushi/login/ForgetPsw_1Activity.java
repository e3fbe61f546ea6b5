/*
 * Checks the phone number typed on the first password reset screen and passes it on to the second
 * step. A valid number starts ForgetPsw_2Activity with the number as an extra and closes this
 * screen, and an invalid one shows a toast and stays.
 */
package com.i1515.ywtx_yiwushi.login;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import com.i1515.ywtx_yiwushi.R;
import com.i1515.ywtx_yiwushi.utils.PhoneNumUtils;
import com.i1515.ywtx_yiwushi.utils.ToastUtils;

/**
 * @描述 忘记密码第一步：输入手机号
 */
public class ForgetPsw_1Activity extends Activity implements View.OnClickListener {

    private EditText et_phone;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_forget_psw_1);
        et_phone = (EditText) findViewById(R.id.et_phone);
        findViewById(R.id.iv_back).setOnClickListener(this);
        findViewById(R.id.btn_next).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.btn_next:
                // Trimming first means surrounding spaces do not fail the number check.
                String userPhone = et_phone.getText().toString().trim();
                if (!PhoneNumUtils.isMobileNO(userPhone)) {
                    ToastUtils.Show(this, "手机号码不正确");
                    return;
                }
                Intent intent = new Intent(this, ForgetPsw_2Activity.class);
                // ForgetPsw_2Activity must read the same extra key, "userPhone".
                intent.putExtra("userPhone", userPhone);
                startActivity(intent);
                // Finishing removes this step from the back stack, so Back from step two leaves
                // the reset flow.
                finish();
                break;
        }
    }
}
