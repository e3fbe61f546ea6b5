/*
 * First step of changing the bound phone number. The stored mobile number is shown masked, and an
 * SMS code can be requested for it. The typed code is passed to BindingPhoneVFPActivity as
 * "oldRandNum". A Handler drives a one-second countdown using message 0 and the getTime field, and
 * it keeps the get-code link disabled until the countdown reaches zero. The link is disabled on
 * tap and re-enabled on a network error, on a non-"0" reply, or when the countdown ends. The
 * submit button is enabled only when the code field holds exactly six characters.
 */
package com.i1515.ywtx_yiwushi.mine;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.i1515.ywtx_yiwushi.BaseActivity;
import com.i1515.ywtx_yiwushi.R;
import com.i1515.ywtx_yiwushi.bean.IsCommitSucceed;
import com.i1515.ywtx_yiwushi.launch.WelcomeActivity;
import com.i1515.ywtx_yiwushi.utils.ClientUtil;
import com.i1515.ywtx_yiwushi.utils.PrefUtils;
import com.i1515.ywtx_yiwushi.utils.ToastUtils;
import com.solidfire.gson.Gson;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.Callback;

import okhttp3.Call;
import okhttp3.Response;

/**
 * 换绑更换手机号第一步
 */
public class BindingPhoneActivity extends BaseActivity implements View.OnClickListener, TextWatcher {
    private TextView tv_bangding_getYanzhengma;
    private EditText et_bangding_yanzhengma;
    private Button btn_commit;
    private IsCommitSucceed isSucceed;
    /**
     * Seconds left before another code may be requested; a successful send resets it to 60.
     */
    private int getTime = 60;
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 0:
                    // Each tick decrements first and then checks. Starting from 60, the first tick
                    // shows "59s", and the tick that brings the value to 0 takes the else branch,
                    // so the link unlocks about 60 seconds after the send.
                    getTime--;
                    if (getTime > 0) {
                        tv_bangding_getYanzhengma.setText(getTime + "s");
                        tv_bangding_getYanzhengma.setClickable(false);
                        tv_bangding_getYanzhengma.setTextColor(Color.parseColor("#999999"));
                        // Schedules the next tick one second later; the chain continues only while
                        // time remains.
                        handler.sendEmptyMessageDelayed(0, 1000);
                    } else {
                        // Drops any tick still queued, so the count cannot go below zero from a
                        // leftover message.
                        handler.removeMessages(0);
                        tv_bangding_getYanzhengma.setText("重获验证码");
                        tv_bangding_getYanzhengma.setClickable(true);
                        tv_bangding_getYanzhengma.setTextColor(Color.parseColor("#c80000"));
                    }

                    break;
            }
        }
    };
    private String phoneString;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
    }

    @Override
    protected void onDestroy() {
        // Clears pending countdown ticks so the handler does not update views of a destroyed
        // activity.
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_binding_phone;
    }

    private void initView() {
        ImageView iv_setting_fanhui = (ImageView) findViewById(R.id.iv_setting_fanhui);
        et_bangding_yanzhengma = (EditText) findViewById(R.id.et_bangding_yanzhengma);
        tv_bangding_getYanzhengma = (TextView) findViewById(R.id.tv_bangding_getYanzhengma);
        btn_commit = (Button) findViewById(R.id.btn_commit);
        TextView tv_bangding_wenti = (TextView) findViewById(R.id.tv_bangding_wenti);
        TextView tv_oldPhone = (TextView) findViewById(R.id.tv_oldPhone);

        iv_setting_fanhui.setOnClickListener(this);
        tv_bangding_getYanzhengma.setOnClickListener(this);
        btn_commit.setOnClickListener(this);
        tv_bangding_wenti.setOnClickListener(this);

        // Placed after setOnClickListener, which would otherwise leave the button clickable.
        btn_commit.setClickable(false);
        et_bangding_yanzhengma.addTextChangedListener(this);
        phoneString = PrefUtils.getString(this, "mobile");
        // Keeps characters 0–2 and 7–10 and hides the middle, so "13812345678" becomes
        // "138****5678". The stored value needs at least 11 characters, or substring throws.
        String showPhone = phoneString.substring(0, 3) + "****" + phoneString.substring(7, 11);
        tv_oldPhone.setText(showPhone);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_setting_fanhui:
                finish();
                break;
            case R.id.btn_commit:
                // The code is passed along as typed, after trimming; this screen then closes, so
                // Back from the next step skips it.
                startActivity(new Intent(this, BindingPhoneVFPActivity.class).putExtra("oldRandNum", et_bangding_yanzhengma.getText().toString().trim()));//跳转到换绑下一个页面
                finish();
                break;
            case R.id.tv_bangding_getYanzhengma:
                // Disabled before the request, so repeated taps cannot send several requests while
                // one is in flight.
                tv_bangding_getYanzhengma.setClickable(false);
                getYanzhengma(phoneString);//获取验证码
                break;
            case R.id.tv_bangding_wenti:
                startActivity(new Intent(this, BindongIssueActivity.class));
                break;
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Checks the field's own length rather than s. Exactly six characters enables the button;
        // five or seven disable it.
        if (et_bangding_yanzhengma.getText().length() == 6) {
            btn_commit.setClickable(true);
            btn_commit.setBackgroundResource(R.drawable.circle_btn_red);
        } else {
            btn_commit.setClickable(false);
            btn_commit.setBackgroundResource(R.drawable.circle_btn_white);
        }
    }

    @Override
    public void afterTextChanged(Editable s) {

    }


    /**
     * 获取验证码网络请求
     * 1.成功
     * 2.不成功，具体原因见msg
     */
    private void getYanzhengma(String phoneNum) {
        // Requests a code for the stored mobile number, not for anything typed on this screen.
        OkHttpUtils.post().url(ClientUtil.GET_MSG_CODE_URL)
                .addParams("loginId", phoneNum)
                .addParams("type", "1")
                .headers(WelcomeActivity.headMap)
                .build()
                .execute(new Callback() {
                    @Override
                    public Object parseNetworkResponse(Response response, int i) throws Exception {
                        isSucceed = new Gson().fromJson(response.body().string(), IsCommitSucceed.class);
                        return isSucceed;
                    }

                    @Override
                    public void onError(Call call, Exception e, int i) {
                        Log.i("TAG", "网络错误");
                        // Re-enables the link right away, because no countdown was started.
                        tv_bangding_getYanzhengma.setClickable(true);
                        ToastUtils.Show(BindingPhoneActivity.this, "网络错误");
                    }

                    @Override
                    public void onResponse(Object o, int i) {
                        if (isSucceed.getCode().equals("0")) {
                            Log.i("TAG", "验证码发送成功");
                            getTime = 60;
                            tv_bangding_getYanzhengma.setTextColor(Color.parseColor("#999999"));
                            // Removes any queued tick before scheduling a new one. Otherwise two
                            // tick chains could run at once and the countdown would drop two
                            // seconds per second.
                            handler.removeMessages(0);
                            handler.sendEmptyMessageDelayed(0, 1000);
                        } else {
                            // On a server-side refusal the link unlocks immediately, and the
                            // server's message is shown in the toast.
                            tv_bangding_getYanzhengma.setClickable(true);
                            Log.i("TAG", "验证码发送失败" + isSucceed.getMsg());
                            ToastUtils.Show(BindingPhoneActivity.this, "验证码发送失败：" + isSucceed.getMsg());
                        }
                    }
                });
    }
}
