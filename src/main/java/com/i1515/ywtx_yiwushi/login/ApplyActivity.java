/*
 * Runs the screen where a user applies to become a 易物师: they enter a mobile number, request an SMS
 * verification code, then submit the number and the code. The activity is the view side of
 * ApplyPresenter. Click handlers call the presenter, which reads getPhoneNumber and getAuthCodes
 * back and later calls applySuccess, getAuthCodeSuccess or showFailedError with the server's
 * IsCommitSucceed. A TextWatcher on both inputs toggles whether the code link and the submit
 * button respond. After a code is sent, an Rx countdown relabels the link each second until it can
 * be pressed again.
 */
package com.i1515.ywtx_yiwushi.login;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.i1515.ywtx_yiwushi.BaseActivity;
import com.i1515.ywtx_yiwushi.R;
import com.i1515.ywtx_yiwushi.bean.IsCommitSucceed;
import com.i1515.ywtx_yiwushi.bean.LoginBean;
import com.i1515.ywtx_yiwushi.utils.ClientUtil;
import com.i1515.ywtx_yiwushi.utils.PhoneNumUtils;
import com.i1515.ywtx_yiwushi.utils.ToastUtils;
import com.i1515.ywtx_yiwushi.view.CustomDialog;
import com.i1515.ywtx_yiwushi.view.WarningDialog;

import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.Observer;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action0;
import rx.functions.Func1;

/**
 * 申请易物师
 */
public class ApplyActivity extends BaseActivity implements IApplyView, TextWatcher {

    @BindView(R.id.btn_commit)
    Button btnCommit;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_right_title)
    TextView tvRightTitle;
    @BindView(R.id.et_username)
    EditText etUsername;
    @BindView(R.id.et_auth_code)
    EditText etAuthCode;
    @BindView(R.id.tv_auth_code_get)
    TextView tvAuthCodeGet;
    private final String TAG = "ApplyActivity";
    private Context mContext;
    private IsCommitSucceed isCommitSucceed;
    private LoginBean loginBean;
    private Object authCodeFromNet, authCode;
    /**
     * Length of the countdown in seconds. getAuthCodeSuccess resets it to 60 before each RxTimer
     * run, and that run emits getTime + 1 ticks.
     */
    private int getTime = 60;
    private ApplyPresenter applyPresenter;
    private CustomDialog progressDialog;
    /**
     * Held so that onDestroy can stop a countdown that is still running when the activity goes
     * away.
     */
    private Subscription timerSubscription;
    private String source;
    public ApplyActivity(){
        // The presenter is built in the constructor, before any views exist. It only touches the
        // view through IApplyView calls, and those are made after onCreate has bound the fields.
        applyPresenter = new ApplyPresenter(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        mContext = this;
        source = getIntent().getStringExtra("source");

        // Binding must happen before initView, because initView writes to the bound fields.
        ButterKnife.bind(this);
        initView();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_apply;
    }


    private void initView() {
        tvTitle.setText("申请易物师");
        tvRightTitle.setVisibility(View.GONE);

        // The same watcher serves both fields, so onTextChanged rechecks both inputs no matter
        // which one changed.
        etUsername.addTextChangedListener(this);
        etAuthCode.addTextChangedListener(this);
    }


    @OnClick({R.id.tv_auth_code_get, R.id.btn_commit,R.id.tv_service_agreement, R.id.ib_back})
    void onClick(View view) {

        // All four clickable views share this handler through the binder, so the view id picks the
        // action.
        switch (view.getId()) {
            case R.id.tv_auth_code_get:
                getAuthCodeFromNet();
                break;
            case R.id.btn_commit:
                applyBarter();
                break;
            case R.id.tv_service_agreement:
                Intent intent = new Intent(mContext,RegisterAgreementWeb.class);
                intent.putExtra("title","易物师服务协议");
                // RegisterAgreementWeb receives the page title, and the URL under the "http" key.
                intent.putExtra("http", ClientUtil.GET_BARTER_PROTOCOL_URL);
                startActivity(intent);
                break;
            case R.id.ib_back:
                finish();
                break;
        }
    }

    /**
     * 申请易物师
     */
    private void applyBarter() {
        // The second input is read into a variable named password, but it holds the SMS code.
        String loginId = etUsername.getText().toString().trim();
        String password = etAuthCode.getText().toString().trim();

        // The checks run in order, so a bad number is reported before the code format is looked
        // at. Only when both pass does the presenter send the request, and it reads the same
        // fields again through getPhoneNumber and getAuthCodes.
        if (!PhoneNumUtils.isMobileNO(loginId)) {
            ToastUtils.Show(this, "手机号码不正确");
        } else if (!PhoneNumUtils.isZhifuPSW(password)) {
            ToastUtils.Show(this, "验证码格式有误");
        } else {
            applyPresenter.applyBarter();
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

        // The code link becomes pressable only while the trimmed number passes isMobileNO, and its
        // text color switches along with it.
        if (PhoneNumUtils.isMobileNO(etUsername.getText().toString().trim())) {
            tvAuthCodeGet.setClickable(true);

            tvAuthCodeGet.setTextColor(Color.parseColor("#FF520D"));
        } else {
            tvAuthCodeGet.setClickable(false);
            tvAuthCodeGet.setTextColor(Color.parseColor("#999999"));
        }

        // 设置提交按钮是否可以点击
        if (etUsername.getText().toString().trim().length()>0 && etAuthCode.getText().toString().trim().length()==6) {
            // Submit needs any non-empty number and a code of exactly six characters. For example,
            // "123456" enables it while "12345" does not. The full number format is checked only
            // on click, in applyBarter.
            btnCommit.setClickable(true);
            btnCommit.setBackgroundResource(R.drawable.circle_btn_red);
        }else{
            btnCommit.setClickable(false);
            btnCommit.setBackgroundResource(R.drawable.circle_btn_white);
        }
    }

    @Override
    public void afterTextChanged(Editable s) {

    }

    @Override
    public String getPhoneNumber() {
        // Trimmed so that stray spaces reach neither the server nor the format checks.
        return etUsername.getText().toString().trim();
    }

    @Override
    public String getAuthCodes() {
        return etAuthCode.getText().toString().trim();
    }

    @Override
    public void showLoading() {
        // The dialog cannot be cancelled by touch or back, so it stays up until hideLoading
        // dismisses it.
        progressDialog = new CustomDialog(mContext, R.style.CustomDialog);
        progressDialog.setIndeterminate(false);
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.setCancelable(false);
        progressDialog.show();
    }

    @Override
    public void hideLoading() {
        // Guards against hideLoading being called before any showLoading, when no dialog exists
        // yet.
        if (progressDialog != null)
            progressDialog.dismiss();

    }

    @Override
    public void applySuccess(IsCommitSucceed isCommitSucceed) {
        // Code "0": the "我知道了" cancel label makes showWarning finish the activity when the
        // dialog is dismissed. Any other code shows the server's msg and the screen stays open.
        if ("0".equals(isCommitSucceed.getCode())) {
            showWarning("您的申请已提交，请等待审核", "我知道了", "");
        } else {
            ToastUtils.Show(mContext, isCommitSucceed.getMsg());
        }
    }

    @Override
    public void getAuthCodeSuccess(IsCommitSucceed isCommitSucceed) {
        // Code "0" means the SMS was sent. The number field stops taking focus, and the link stays
        // disabled until the countdown completes.
        if ("0".equals(isCommitSucceed.getCode())) {
            etUsername.setFocusable(false);
            tvAuthCodeGet.setClickable(false);
            getTime = 60;
            tvAuthCodeGet.setTextColor(Color.parseColor("#999999"));
            RxTimer();
        }else if ("1".equals(isCommitSucceed.getCode())){
            tvAuthCodeGet.setClickable(true);
            showWarning(isCommitSucceed.getMsg(), "取消", "升级");
        }else if ("2".equals(isCommitSucceed.getCode())){
            showWarning(isCommitSucceed.getMsg(), "取消", "注册");
        }else if ("3".equals(isCommitSucceed.getCode())){
            ToastUtils.Show(mContext, isCommitSucceed.getMsg());
        }else {
            tvAuthCodeGet.setClickable(true);
            ToastUtils.Show(mContext, isCommitSucceed.getMsg());
        }
    }

    @Override
    public void showFailedError() {
        ToastUtils.Show(mContext, "网络错误，请稍后重试");
    }

    /**
     * 提示框
     */
    private void showWarning(String title,final String cancel, String confirm){
        // cancel is compared by its text inside the click handler, which is why it is declared
        // final.
        final WarningDialog warningDialog = new WarningDialog(mContext, R.layout.update_dialog, title,cancel,confirm);
        warningDialog.setCancelButton(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                warningDialog.dismiss();

                if ("我知道了".equals(cancel)){
                    finish();
                }
            }
        });
        warningDialog.setOkButton(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 打开客户端，失败时打开下载页
                try {
                    // getLaunchIntentForPackage returns null when that package is not installed.
                    // startActivity then throws, and the catch opens the web page instead.
                    Intent intent = getPackageManager().getLaunchIntentForPackage("com.i1515.ywchangeclient");
                    startActivity(intent);
                }catch (Exception e){
                    e.printStackTrace();
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("http://app.qq.com/#id=detail&appid=YOUR_APP_ID"));
                    startActivity(intent);
                }
                // Dismissed after either branch has started its activity.
                warningDialog.dismiss();
            }
        });
        warningDialog.show();
    }

    /**
     * 发送验证码倒计时
     */
    private void RxTimer() {

        // interval(0, 1s) fires at once and then every second. take(getTime + 1) with getTime at
        // 60 gives ticks 0 to 60, which map turns into 60 down to 0. The link therefore reads
        // "60s" first and "0s" last before onCompleted relabels it.
        timerSubscription = Observable.interval(0, 1, TimeUnit.SECONDS)
                .take(getTime + 1)
                .map(new Func1<Long, Long>() {
                    @Override
                    public Long call(Long aLong) {
                        return getTime - aLong;
                    }
                }).doOnSubscribe(new Action0() {
            // Runs when subscribe is called, before the first tick, so the link is disabled from
            // the start of the countdown.
            @Override
            public void call() {
                tvAuthCodeGet.setClickable(false);
                tvAuthCodeGet.setTextColor(Color.parseColor("#999999"));
            }
        })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Long>() {
                    @Override
                    public void onCompleted() {
                        // Runs after the final tick and restores the link as a retry option.
                        tvAuthCodeGet.setText("重获验证码");
                        tvAuthCodeGet.setClickable(true);
                        tvAuthCodeGet.setTextColor(Color.parseColor("#FF520D"));
                    }

                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onNext(Long aLong) {
                        // Ticks come from RxJava's background timer, and the observeOn above moves
                        // them to the main thread, which this setText needs.
                        tvAuthCodeGet.setText(aLong + "s");
                    }
                });
    }


    @Override
    protected void onDestroy() {
        // Unsubscribing stops further ticks, so no callback touches the views of a destroyed
        // activity. timerSubscription is null if no code was ever sent.
        if (timerSubscription != null) {
            timerSubscription.unsubscribe();
        }
        super.onDestroy();
    }

    public void getAuthCodeFromNet() {
        // The number is rechecked at click time; a failing number shows a toast and sends nothing.
        if (PhoneNumUtils.isMobileNO(etUsername.getText().toString().trim())) {
            applyPresenter.getAuthCode();
        } else {
            ToastUtils.Show(mContext, "手机号格式错误");
        }
    }

}
