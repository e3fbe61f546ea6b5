/*
 * Runs the sign-up screen: the user enters a phone number, an SMS code, a password and a referral
 * code, and picks a province, city and district. Edits to the inputs go through onTextChanged,
 * which enables or greys out the code button and the submit button. A code request starts a
 * 60-second countdown through RxJava, and submitting posts the form with an MD5-hashed password.
 * Both network calls come back through OkHttpUtils callbacks that re-enable their buttons on
 * failure and may show a dialog pointing to another app. Address-picker views and the chosen
 * region IDs are kept in public static fields so that code outside this class can reach and set
 * them.
 */
package com.i1515.ywtx_yiwushi.login;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.i1515.ywtx_yiwushi.BaseActivity;
import com.i1515.ywtx_yiwushi.R;
import com.i1515.ywtx_yiwushi.bean.IsCommitSucceed;
import com.i1515.ywtx_yiwushi.bean.RegisterBean;
import com.i1515.ywtx_yiwushi.launch.WelcomeActivity;
import com.i1515.ywtx_yiwushi.login.addressFragment.Address_1Fragment;
import com.i1515.ywtx_yiwushi.login.addressFragment.Address_2Fragment;
import com.i1515.ywtx_yiwushi.login.addressFragment.Address_3Fragment;
import com.i1515.ywtx_yiwushi.utils.ClientUtil;
import com.i1515.ywtx_yiwushi.utils.LogUtil;
import com.i1515.ywtx_yiwushi.utils.MD5Util;
import com.i1515.ywtx_yiwushi.utils.PhoneNumUtils;
import com.i1515.ywtx_yiwushi.utils.ToastUtils;
import com.i1515.ywtx_yiwushi.view.NoScrollViewPager;
import com.i1515.ywtx_yiwushi.view.WarningDialog;
import com.solidfire.gson.Gson;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.Callback;

import java.util.ArrayList;
import java.util.List;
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
 * The activity registers itself as the TextWatcher for all four inputs, so each keystroke re-runs
 * the button checks in onTextChanged.
 */
public class RegisterActivity extends BaseActivity implements TextWatcher {

    @BindView(R.id.ib_back)
    ImageButton ibBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_right_title)
    TextView tvRightTitle;
    @BindView(R.id.img_select)
    ImageView imgSelect;
    @BindView(R.id.ll_headerView)
    RelativeLayout llHeaderView;

    @BindView(R.id.et_username)
    EditText etUsername;
    @BindView(R.id.et_auth_code)
    EditText etAuthCode;
    @BindView(R.id.tv_auth_code_get)
    TextView tvAuthCodeGet;
    @BindView(R.id.et_pwd)
    EditText etPwd;
    @BindView(R.id.btn_commit)
    Button btnCommit;
    @BindView(R.id.activity_register)
    RelativeLayout activityRegister;
    @BindView(R.id.tv_service_agreement)
    TextView tvServiceAgreement;
    @BindView(R.id.tuijianma)
    EditText tuijianma;
    /**
     * Set from the JSON parsed in getAuthCode's network callback and read again in its onResponse.
     */
    private IsCommitSucceed isCommitSucceed;
    private  String simpleName ;
    private Context context ;
    private  RegisterBean registerBean;
    public static TabLayout tabLayout;
    public static NoScrollViewPager viewPager;
    public static LinearLayout addressLayout;
    /**
     * Static fields belong to the class and not to one activity, so the address views and region
     * values stay set after this screen closes and carry over to the next one.
     */
    public static List<Integer> indexCh= new ArrayList<>();
    private RegisterCityTabAdapter registerCityTabAdapter;
    public static TextView tvCity;//地址选择栏
    public static TextView tv_address2;//地址选择栏
    public static TextView tv_address3;//地址选择栏
    //选择的省市区
    public static String regionProvinceId = "";
    public static String regionProvinceName = "";
    public static String regionCityId = "";
    public static String regionCityName = "";
    public static String regionDistrictId = "";
    public static String regionDistrictName = "";
    /**
     * Rebuilt only on the first open of the address picker; see selectCities.
     */
    List<Fragment> fragmentList = new ArrayList<>();
    private int backType = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        simpleName = this.getClass().getSimpleName();
        context = this;
        // Binding must happen before initView, which calls methods on the bound fields.
        ButterKnife.bind(this);
        initView();
    }
    @Override
    protected int getLayoutId() {
        return R.layout.activity_register;
    }

    @Override
    protected void onDestroy() {
        // Stops the countdown so that its main-thread callbacks no longer update views of a
        // destroyed activity.
        if (timerSubscription != null) {
            timerSubscription.unsubscribe();
        }
        super.onDestroy();
    }

    private void initView() {
        tvTitle.setText("注册");
        tvRightTitle.setText("登录");
        // tv_city and the picker views are fetched by hand into static fields because the binder
        // sets no field for them.
        tvCity = (TextView) findViewById(R.id.tv_city);
        tabLayout = (TabLayout) findViewById(R.id.tl_address_choose_release);
        viewPager = (NoScrollViewPager) findViewById(R.id.vp_address_class_release);
        addressLayout = (LinearLayout) findViewById(R.id.ll_address_choose_release);
        tv_address2 = (TextView) findViewById(R.id.tv_address2);
        tv_address3 = (TextView) findViewById(R.id.tv_address3);
        etUsername.addTextChangedListener(this);
        etAuthCode.addTextChangedListener(this);
        etPwd.addTextChangedListener(this);
        tuijianma.addTextChangedListener(this);
        // Submit starts unclickable; only onTextChanged turns it on once every input passes its
        // length check.
        btnCommit.setClickable(false);

    }

    /**
     * The annotation lists the views that the binder routes here; a new clickable view needs its
     * id both there and in the switch.
     */
    @OnClick({R.id.tv_auth_code_get, R.id.tv_service_agreement,R.id.tv_city, R.id.btn_commit,R.id.ib_back,R.id.tv_right_title})
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_auth_code_get:
                //获取验证码
                if (PhoneNumUtils.isMobileNO(etUsername.getText().toString().trim())) {
                    // The code button is locked right after the request is sent; the callback
                    // unlocks it on error or on a non-zero code, or keeps it locked and starts the
                    // countdown on success.
                    getAuthCode(etUsername.getText().toString().trim());
                    tvAuthCodeGet.setClickable(false);
                }else {
                    ToastUtils.Show(context,"手机号格式错误");
                }
                break;
            case R.id.tv_city:
                //选择所在城市
                selectCities();
                break;
            case R.id.btn_commit:
                //提交信息
               LogUtil.Logi(simpleName,"注册按钮被点击了");
                String userName = etUsername.getText().toString();
                String passward = etPwd.getText().toString();
                String authCode = etAuthCode.getText().toString();
                // Only the hash is sent, while isPswNO checks the raw password before it is
                // hashed.
                String passward_md5 = MD5Util.MD5(passward);
                String recommend = tuijianma.getText().toString().trim();


                if (PhoneNumUtils.isPswNO(passward)){
                    // Locked to stop a second submission while the request is in flight; onError
                    // and a non-zero result code unlock it, and a successful result leaves it
                    // locked.
                    btnCommit.setClickable(false);
                    commitMessage(userName, passward_md5, authCode,recommend);
                }else {
                    ToastUtils.Show(context,"6-20位数字、字母和符号组合");
                }
                break;
            case R.id.tv_service_agreement:
                //服务协议
                Intent intent2 = new Intent(this,RegisterAgreementWeb.class);
                startActivity(intent2);
                break;
            case R.id.ib_back:
                //后退
                this.finish();
                break;
            case R.id.tv_right_title:
                //登录
                Intent intent = new Intent(this,LoginActivity.class);
                intent.putExtra("source","register");
                startActivity(intent);
                // The activity finishes after starting the login screen, so pressing back from
                // login does not return here.
                this.finish();
                break;
        }
    }

    /**
     * Hides the soft keyboard and shows the address picker panel in place of the right-hand title.
     */
    private void selectCities() {
        tvRightTitle.setVisibility(View.GONE);
        Address_1Fragment.dizhiisShow = true;
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null)
            imm.hideSoftInputFromWindow(getWindow().getDecorView().getWindowToken(), 0);
        addressLayout.setVisibility(View.VISIBLE);
		// Fresh fragments, adapter and tabs are built only while tvCity still shows its prompt
		// hint and has no text, meaning nothing has been picked yet. Once a city is shown, the
		// existing pager is reused, and it jumps back to the first page only if no district ID has
		// been stored.
		if("请选择您所在的城市".equals(RegisterActivity.tvCity.getHint().toString().trim()) && TextUtils.isEmpty(RegisterActivity.tvCity.getText().toString().trim())){
            fragmentList.clear();
            fragmentList.add(new Address_1Fragment());
			fragmentList.add(new Address_2Fragment());
			fragmentList.add(new Address_3Fragment());
            registerCityTabAdapter = new RegisterCityTabAdapter(getSupportFragmentManager(),fragmentList);
            viewPager.setAdapter(registerCityTabAdapter);
            tabLayout.setupWithViewPager(viewPager);
		}
		else{
			if("".equals(regionDistrictId)){
				viewPager.setCurrentItem(0);
                }
        }
        backType = 1;
    }


    /**
     * Posts the form fields, the chosen district ID and the shared headers from WelcomeActivity. A
     * result code of "0" counts as success; any other code shows the server message.
     */
    private void commitMessage(String userName, String passWard, String authCode, String recommend) {


        OkHttpUtils.post()
                .url(ClientUtil.REGIST_URL)
                .addParams("loginId", userName)
                .addParams("password", passWard)
                .addParams("randNum", authCode)
                .addParams("companyNumber",recommend)
                .addParams("regionId", regionDistrictId)
                .headers(WelcomeActivity.headMap)
                .build()
                .execute(new Callback<RegisterBean>() {
                    @Override
                    public RegisterBean parseNetworkResponse(Response response, int id) throws Exception {
                        // The parsed bean is also stored in registerBean, and onResponse reads
                        // that field, which holds the same object as its parameter.
                        registerBean = new Gson().fromJson(response.body().string(), RegisterBean.class);
                        return registerBean;
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        btnCommit.setClickable(true);
                        LogUtil.Logi(simpleName,"---------exception--------"+e.getMessage());
                        ToastUtils.Show(RegisterActivity.this,"网络错误，请稍后重试");
                    }

                    @Override
                    public void onResponse(RegisterBean response, int id) {
                        if ("0".equals(registerBean.getCode())){
                            // On success the submit button stays locked, and the user picks a path
                            // in the dialog.
                            showWarning("注册申请提交成功!您现在可以登录我爱换交换平台，升级成为星及会员后，即可成为易物师","取消","立即登录");
                        }else {
                            btnCommit.setClickable(true);
                            ToastUtils.Show(RegisterActivity.this, registerBean.getMsg());
                        }

                    }
                });

    }

    /**
     * Asks the server to send an SMS code to the given number with type "0". The reply code
     * chooses the result: "0" starts the countdown, "1" shows the dialog that opens another app,
     * and any other code shows the server message.
     */
    private void getAuthCode(String phoneName) {
        OkHttpUtils.post()
                .url(ClientUtil.GET_MSG_CODE_URL)
                .addParams("loginId", phoneName)
                .addParams("type","0")
                .headers(WelcomeActivity.headMap)
                .build()
                .execute(new Callback<IsCommitSucceed>() {
                    @Override
                    public IsCommitSucceed parseNetworkResponse(Response response, int id) throws Exception {
                        isCommitSucceed = new Gson().fromJson(response.body().string(), IsCommitSucceed.class);
                        return isCommitSucceed;
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        tvAuthCodeGet.setClickable(true);
                        LogUtil.Logi(simpleName,"---------exception--------"+e.getMessage());
                        ToastUtils.Show(context,"网络错误，请稍后重试");
                    }

                    @Override
                    public void onResponse(IsCommitSucceed response, int id) {
                        if ("0".equals(isCommitSucceed.getCode())){
                            // The phone field is made unfocusable once a code has been sent, so
                            // the number cannot be changed to one that did not get the code.
                            etUsername.setFocusable(false);
                            tvAuthCodeGet.setClickable(false);
                            // The countdown length is reset here because RxTimer reads getTime
                            // when it builds the stream.
                            getTime = 60;
                            tvAuthCodeGet.setTextColor(Color.parseColor("#999999"));
                            RxTimer();
                        }else if ("1".equals(isCommitSucceed.getCode())){
                            tvAuthCodeGet.setClickable(true);
                            //弹出对话框
                            showWarning(isCommitSucceed.getMsg(),"取消","立即升级");

                        }else {
                            tvAuthCodeGet.setClickable(true);
                            ToastUtils.Show(context,isCommitSucceed.getMsg());
                        }

                    }
                });
    }

    private int getTime = 60;
    private Subscription timerSubscription;
    /**
     * interval emits 0, 1, 2, … once per second starting at once, take(getTime + 1) keeps 61
     * items, and map turns them into 60 - n, so the button shows 60s, 59s … 0s and then
     * onCompleted restores the retry text. observeOn moves these updates onto the main thread,
     * because interval emits on a background scheduler.
     */
    private void RxTimer() {
        timerSubscription = Observable
                .interval(0, 1, TimeUnit.SECONDS)
                .take(getTime +1)
                .map(new Func1<Long, Long>() {
                    @Override
                    public Long call(Long aLong) {
                        return getTime -aLong;
                    }
                })
                .doOnSubscribe(new Action0() {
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
                        tvAuthCodeGet.setText("重获验证码");
                        tvAuthCodeGet.setClickable(true);
                        tvAuthCodeGet.setTextColor(Color.parseColor("#c80000"));
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(Long aLong) {
                        // Each tick shows the remaining seconds, for example tick n = 15 shows
                        // "45s".
                        tvAuthCodeGet.setText(aLong+ "s");
                    }
                });
    }
    //提示对话框
    private void showWarning(String title, String cancel, String confirm) {
        // Both network callbacks reuse this dialog: the cancel button only closes it, and the
        // confirm button tries to open another app.
        final WarningDialog warningDialog = new WarningDialog(context
                , R.layout.update_dialog
                , title
                , cancel
                , confirm);
        warningDialog.setCancelButton(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
              warningDialog.dismiss();
            }
        });
        warningDialog.setOkButton(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                //打开我爱换客户端
                try {
                    // If the package has no launch intent, startActivity fails, and the catch
                    // opens a web page with a VIEW intent instead.
                    Intent intent = getPackageManager().getLaunchIntentForPackage("com.i1515.ywchangeclient");
                    startActivity(intent);
                } catch (Exception e) {
                    e.printStackTrace();
                    //下载我爱换
                    Intent intent2 = new Intent("android.intent.action.VIEW", Uri.parse("http://app.qq.com/#id=detail&appid=YOUR_APP_ID"));
                    startActivity(intent2);
                }
                warningDialog.dismiss();
            }
        });
        warningDialog.show();
    }
    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // The code button is enabled only for a valid mobile number while no countdown is running;
        // timerSubscription is null before the first request and unsubscribed after the countdown
        // ends, so typing during a countdown cannot unlock the button early.
        if (PhoneNumUtils.isMobileNO(etUsername.getText().toString().trim())
                && (timerSubscription == null || timerSubscription.isUnsubscribed())){
            tvAuthCodeGet.setClickable(true);
            tvAuthCodeGet.setTextColor(Color.parseColor("#C80000"));
        }else {
            tvAuthCodeGet.setClickable(false);
            tvAuthCodeGet.setTextColor(Color.parseColor("#999999"));
        }
        // Submit is enabled only when the phone is non-empty, the code has exactly 6 characters,
        // the password has 6 to 20 characters and the referral code has at least 7 characters, all
        // after trimming. For example, a 5-character password fails the > 5 test and keeps the
        // white, unclickable button.
        if (etUsername.getText().toString().trim().length() > 0 && etAuthCode.getText().toString().trim().length() == 6 && etPwd.getText().toString().trim().length() > 5 && etPwd.getText().toString().trim().length() < 21 && tuijianma.getText().toString().trim().length() > 6){
            btnCommit.setClickable(true);
            btnCommit.setBackgroundResource(R.drawable.circle_btn_red);
        }else {
            btnCommit.setClickable(false);
            btnCommit.setBackgroundResource(R.drawable.circle_btn_white);
        }
    }

    @Override
    public void afterTextChanged(Editable s) {

    }
}
