/*
 * Lets the user reset a password for the phone number passed in the launching Intent under
 * "userPhone". Tapping the code link posts that number to the message-code endpoint, and a "0"
 * result starts a one-second countdown that keeps the link disabled. Entering a code and a 6–20
 * character password enables the submit button, which posts the MD5 hash of the password with the
 * code to the reset endpoint and closes the screen on success. The network callbacks store each
 * parsed result in a field that their response handlers then read, and onDestroy releases the
 * countdown subscription.
 */
package com.i1515.ywtx_yiwushi.login;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.i1515.ywtx_yiwushi.R;
import com.i1515.ywtx_yiwushi.bean.IsCommitSucceed;
import com.i1515.ywtx_yiwushi.bean.SetPwdBean;
import com.i1515.ywtx_yiwushi.launch.WelcomeActivity;
import com.i1515.ywtx_yiwushi.utils.ClientUtil;
import com.i1515.ywtx_yiwushi.utils.GsonUtil;
import com.i1515.ywtx_yiwushi.utils.LogUtil;
import com.i1515.ywtx_yiwushi.utils.MD5Util;
import com.i1515.ywtx_yiwushi.utils.PhoneNumUtils;
import com.i1515.ywtx_yiwushi.utils.ToastUtils;
import com.solidfire.gson.Gson;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.builder.PostFormBuilder;
import com.zhy.http.okhttp.callback.Callback;
import com.zhy.http.okhttp.request.RequestCall;

import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Response;

import rx.Observable;
import rx.Observer;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action0;
import rx.functions.Func1;

/**
 * @描述 从忘记密码页面跳过来的
 */
public class ForgetPsw_2Activity extends Activity implements View.OnClickListener, TextWatcher {

    private Context mContext;
    /**
     * 用户手机号码
     */
    private String userPhone = "";
    private EditText yanzhengma,psw;
    private TextView tv_yanzhengma_huoqu;
    private Button btn_commit;
    //获取验证码接口返回的结果
    private IsCommitSucceed isCommitSucceed;
    //对象本类的名字
    private String simpleName;
    private SetPwdBean setPwdBean;
    /**
     * Countdown start in seconds, reset to 60 before each timer starts and read by RxTimer for
     * both the number of ticks and the displayed value.
     */
    private int getTime = 60;
    /**
     * Kept so onDestroy can stop a running countdown, and replaced each time RxTimer starts.
     */
    private Subscription timerSubscription;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_forget_psw_2);
        mContext = this;
        simpleName = getClass().getSimpleName();
        Intent intent = getIntent();
        // Both requests send this value as loginId.
        userPhone = intent.getStringExtra("userPhone");
        initView();
    }

    @Override
    protected void onDestroy() {
        // Null until a code request has succeeded; unsubscribing stops the timer from updating the
        // views of a destroyed activity.
        if (timerSubscription != null) {
            timerSubscription.unsubscribe();
        }
        super.onDestroy();
    }

    /**
     * 初始化控件
     */
    private void initView() {
        ImageView iv_back = (ImageView) findViewById(R.id.iv_back);
        yanzhengma = (EditText) findViewById(R.id.yanzhengma);
        tv_yanzhengma_huoqu = (TextView) findViewById(R.id.tv_yanzhengma_huoqu);
        psw = (EditText) findViewById(R.id.psw);
        btn_commit = (Button) findViewById(R.id.btn_commit);

        iv_back.setOnClickListener(this);
        yanzhengma.setOnClickListener(this);
        tv_yanzhengma_huoqu.setOnClickListener(this);
        psw.setOnClickListener(this);
        btn_commit.setOnClickListener(this);
        // Must come after setOnClickListener, which makes a view clickable again; the button stays
        // inert until onTextChanged sees valid input.
        btn_commit.setClickable(false);

        // Both fields share this watcher, so editing either one re-checks the pair.
        yanzhengma.addTextChangedListener(this);
        psw.addTextChangedListener(this);

    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Checks both fields rather than s, using untrimmed lengths: a code "1234" with a
        // 5-character password keeps the button off, 6 characters turn it on, and 21 turn it off
        // again.
        if (yanzhengma.getText().length() >0 && psw.getText().length() > 5 && psw.getText().length() < 21){
            btn_commit.setClickable(true);
            btn_commit.setBackgroundResource(R.drawable.circle_btn_red);
        }else {
            btn_commit.setClickable(false);
            btn_commit.setBackgroundResource(R.drawable.circle_btn_white);
        }

    }

    @Override
    public void afterTextChanged(Editable s) {

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.btn_commit:
                String pswCommmit1 = psw.getText().toString().trim();
                String pswCommmit = MD5Util.MD5(pswCommmit1);
                String yanzhengmaCommmit = yanzhengma.getText().toString().trim();
                if (TextUtils.isEmpty(yanzhengmaCommmit)) {
                    ToastUtils.Show(ForgetPsw_2Activity.this, "请输入验证码");
                    return;
                }
                // The request is sent only when PhoneNumUtils.isPswNO accepts the raw password;
                // otherwise the format hint is shown and nothing is sent.
                if (PhoneNumUtils.isPswNO(psw.getText().toString())){
                    setNewPawd(userPhone,pswCommmit,yanzhengmaCommmit);
                }else {
                    ToastUtils.Show(ForgetPsw_2Activity.this,"6-20位数字、字母或符号组合");
                }


                break;
            case R.id.tv_yanzhengma_huoqu:
                Log.i("TAG", "点击获取验证码");
                // Disabled at once so repeated taps cannot send several code requests; a failure
                // callback or the end of the countdown re-enables it.
                tv_yanzhengma_huoqu.setClickable(false);
                //从网络获取验证码
                getAuthCode(userPhone);
                break;
        }

    }

    /**
     * Posts loginId, the already hashed password and the SMS code as randNum, with the shared
     * headers from WelcomeActivity.headMap; on result code "0" it shows success and finishes,
     * otherwise it shows the server message.
     */
    private void setNewPawd(String userPhone, String passward, String authCode) {
        PostFormBuilder url = OkHttpUtils.post().url(ClientUtil.FORGET_PASSWORD_URL);
        PostFormBuilder loginId = url.addParams("loginId", userPhone);
        PostFormBuilder password = loginId.addParams("password", passward);
        PostFormBuilder randNum = password.addParams("randNum", authCode);
        PostFormBuilder headers = randNum.headers(WelcomeActivity.headMap);
        RequestCall build = headers.build();
        build.execute(new Callback() {
            @Override
            public Object parseNetworkResponse(Response response, int id) throws Exception {
                String string = response.body().string();
                // Stored in the field because onResponse reads setPwdBean rather than its response
                // argument; both refer to the same parsed object.
                setPwdBean = GsonUtil.fromJson(string, SetPwdBean.class);
                return setPwdBean;
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                LogUtil.Logi(simpleName, "---------exception--------" + e.getMessage());
                ToastUtils.Show(ForgetPsw_2Activity.this, "网络错误，请稍后重试");
            }

            @Override
            public void onResponse(Object response, int id) {
                if ("0".equals(setPwdBean.getCode())) {
                    ToastUtils.Show(mContext, "密码重置成功");
                    finish();
                } else {
                    ToastUtils.Show(mContext, setPwdBean.getMessage());
                }
            }
        });
    }

    /**
     * 从服务器获取验证码
     */
    private void getAuthCode(String userPhone) {
        // Posts the phone as loginId with type "4"; the parsed IsCommitSucceed is kept in a field
        // for onResponse to read.
        PostFormBuilder url = OkHttpUtils.post().url(ClientUtil.GET_MSG_CODE_URL);
        PostFormBuilder loginId = url.addParams("loginId", userPhone);
        PostFormBuilder type = loginId.addParams("type", "4");
        PostFormBuilder headers = type.headers(WelcomeActivity.headMap);
        RequestCall build = headers.build();
        build.execute(new Callback() {
            @Override
            public Object parseNetworkResponse(Response response, int id) throws Exception {
                Gson gson = new Gson();
                isCommitSucceed = gson.fromJson(response.body().string(), IsCommitSucceed.class);
                return isCommitSucceed;
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                LogUtil.Logi(simpleName, "---------exception--------" + e.getMessage());
                // Re-enabled here because the tap handler disabled it and no countdown will run.
                tv_yanzhengma_huoqu.setClickable(true);
                ToastUtils.Show(mContext, "网络错误，请稍后重试");
            }

            @Override
            public void onResponse(Object response, int id) {
                if ("0".equals(isCommitSucceed.getCode())) {
                    // Reset before RxTimer because take and map both read getTime.
                    getTime = 60;
                    tv_yanzhengma_huoqu.setTextColor(Color.parseColor("#999999"));
                    RxTimer();
                } else {
                    tv_yanzhengma_huoqu.setClickable(true);
                    ToastUtils.Show(mContext, isCommitSucceed.getMsg());
                }
            }
        });
    }
//RxJava 定时器
    private void RxTimer() {
        // interval emits 0, 1, 2 and so on, starting immediately; with getTime at 60, take keeps
        // 61 values and map turns them into 60 down to 0, so the label runs "60s" to "0s" over
        // about a minute before onCompleted.
        timerSubscription = Observable.interval(0, 1, TimeUnit.SECONDS)
                .take(getTime + 1)
                .map(new Func1<Long, Long>() {

                    @Override
                    public Long call(Long aLong) {
                        return getTime - aLong;
                    }
                })
                .doOnSubscribe(new Action0() {
                    @Override
                    public void call() {
                        // Runs when subscribe is called, so the link takes its disabled look
                        // before the first tick arrives.
                        tv_yanzhengma_huoqu.setTextColor(Color.parseColor("#999999"));
                        tv_yanzhengma_huoqu.setClickable(false);
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Long>() {
                    @Override
                    public void onCompleted() {
                        // Fires after the last value, 0, restoring the link so a new code can be
                        // requested.
                        tv_yanzhengma_huoqu.setText("重获验证码");
                        tv_yanzhengma_huoqu.setClickable(true);
                        tv_yanzhengma_huoqu.setTextColor(Color.parseColor("#c80000"));
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(Long aLong) {
                        // observeOn delivers each tick on the main thread, because interval emits
                        // on a background scheduler.
                        tv_yanzhengma_huoqu.setText(aLong + "s");
                    }
                });
    }
}
