/*
 * Login screen: it binds its views, enables the submit button from the phone and password fields,
 * validates the input, hashes the password and posts the credentials to the login endpoint. On a
 * success code it saves the account's profile fields to preferences and MyApplication, sets a push
 * alias and signs into the chat client. It then either opens the protocol page or marks the user
 * as logged in and closes. The "source" extra read in onCreate decides whether a logged-in user
 * goes to HomeActivity first. Registration and password recovery screens are also started from
 * here.
 */
package com.i1515.ywtx_yiwushi.login;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.api.TagAliasCallback;

import com.i1515.ywtx_yiwushi.BaseActivity;
import com.i1515.ywtx_yiwushi.R;
import com.i1515.ywtx_yiwushi.bean.IsCommitSucceed;
import com.i1515.ywtx_yiwushi.bean.LoginBean;
import com.i1515.ywtx_yiwushi.chatIM.LoginEMClient;
import com.i1515.ywtx_yiwushi.launch.HomeActivity;
import com.i1515.ywtx_yiwushi.launch.MyApplication;
import com.i1515.ywtx_yiwushi.launch.WelcomeActivity;
import com.i1515.ywtx_yiwushi.utils.ClientUtil;
import com.i1515.ywtx_yiwushi.utils.LogUtil;
import com.i1515.ywtx_yiwushi.utils.MD5Util;
import com.i1515.ywtx_yiwushi.utils.PhoneNumUtils;
import com.i1515.ywtx_yiwushi.utils.PrefUtils;
import com.i1515.ywtx_yiwushi.utils.ToastUtils;
import com.solidfire.gson.Gson;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.Callback;

import java.util.Set;

import okhttp3.Call;
import okhttp3.Response;

/**
 * 登陆界面
 */
public class LoginActivity extends BaseActivity implements TextWatcher {
    private final String TAG = "LoginActivity";
    private String simpleName;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_register)
    TextView tvRegister;
    @BindView(R.id.username)
    EditText username;
    @BindView(R.id.et_psw)
    EditText etPsw;
    @BindView(R.id.btn_commit)
    Button btnCommit;
    @BindView(R.id.activity_login)
    RelativeLayout activityLogin;
    @BindView(R.id.tv_forget_pwd)
    TextView tvForgetPwd;
    @BindView(R.id.img_show)
    ImageView imgShow;
    /**
     * Taken from the launching intent's "source" extra. Only the value "register" changes
     * behaviour, and null is harmless because equals is called on the literal.
     */
    private String source;

    /**
     * Set by insertToken's parse step and read in its onResponse, so the result passes between the
     * two callbacks through this field rather than through the callback argument.
     */
    private IsCommitSucceed isCommitSucceed;
    private Context mContext;
    public static String userId = "";
    /**
     * Starts false, matching the masked field, and is flipped after every tap on img_show.
     */
    private boolean isShow;//用来判断是否显示密码
    @Override
    protected int getLayoutId() {
        return R.layout.activity_login;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        simpleName = getClass().getSimpleName();
        mContext = this;
        source = getIntent().getStringExtra("source");

        //绑定ButterKnife
        ButterKnife.bind(this);
        // Must follow ButterKnife.bind, because initView uses username and etPsw, which stay null
        // until binding.
        initView();

    }


    private void initView() {
        //给输入框添加监听
        username.addTextChangedListener(this);
        // Both fields share this activity as their TextWatcher, so a change in either one
        // re-checks the same rule in onTextChanged.
        etPsw.addTextChangedListener(this);
    }

    @OnClick({R.id.iv_back, R.id.tv_register,R.id.img_show, R.id.tv_forget_pwd, R.id.btn_commit})
    void onClick(View view) {

        // Dispatches on view id; each of the five ids in the annotation reaches this single
        // method.
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.btn_commit: {
                // Both values are trimmed before validation, so leading or trailing spaces never
                // reach the phone or password checks.
                String loginId = username.getText().toString().trim();
                String password = etPsw.getText().toString().trim();
                // Validation stops at the first field that fails, with a toast. The request is
                // sent only when both checks pass.
                if (!PhoneNumUtils.isMobileNO(loginId)) {
                    ToastUtils.Show(this, "手机号码不正确");
                    return;
                }
                if (!PhoneNumUtils.isPswNO(password)) {
                    ToastUtils.Show(this, "6-20位数字、字母和符号组合");
                    return;
                }
                //对密码进行加密
                String md5pwd = MD5Util.MD5(password);
                LogUtil.Logi(simpleName, "加密测试====" + MD5Util.MD5("admin321"));
                // login receives the hash, not the typed password.
                login(loginId, md5pwd);
                break;
            }
            case R.id.tv_register: {
                Intent intent = new Intent(this, ApplyActivity.class);
                startActivity(intent);
                break;
            }
            // When isShow is false, the field switches to visible text with the plaintext icon.
            // Otherwise it goes back to masked input with the ciphertext icon.
            case R.id.img_show:
                //密码的显示与隐藏
                if (!isShow) {
                    // 设置为明文显示
                    etPsw.setInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                    imgShow.setImageResource(R.mipmap.plaintext);
                } else {
                    // 设置成密码不可见
                    etPsw.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                    imgShow.setImageResource(R.mipmap.ciphertext);

                }
                // Flipped after the branch, so the branch above always reads the state from before
                // this tap.
                isShow = !isShow;
                break;
            case R.id.tv_forget_pwd:
                LogUtil.Logi(simpleName, "忘记密码");
                startActivity(new Intent(this, ForgetPsw_1Activity.class));
                break;
        }
    }

    /**
     * 网络请求，登录
     *
     * @param loginId  账号
     * @param password 密码
     */
    private void login(final String loginId, String  password) {
        // Sends the phone number, the hashed password and a fixed type of "barter", with the
        // shared headers from WelcomeActivity.headMap.
        OkHttpUtils.post().url(ClientUtil.LOGIN_URL)
                .addParams("loginId", loginId)
                .addParams("password", password)
                .addParams("type","barter")
                .headers(WelcomeActivity.headMap)
                .build().
                execute(new Callback<LoginBean>() {
                    @Override
                    public LoginBean parseNetworkResponse(Response response, int id) throws Exception {
                        // response.body().string() consumes the body, so it is read once here and
                        // mapped straight to a LoginBean.
                        LoginBean loginBean = new Gson().fromJson(response.body().string(),LoginBean.class) ;
                        return loginBean;
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        LogUtil.Logi(simpleName, "---------exception--------" + e.getMessage());
                        ToastUtils.Show(LoginActivity.this, "网络错误，请稍后重试");
                    }
                    @Override
                    public void onResponse( final LoginBean response, int id) {
                        // Only code "0" counts as success. Any other code shows the server's
                        // getMsg text as a toast.
                        if ("0".equals(response.getCode())) {// 登录成功
                            MyApplication.isVisiter = true;
                            MyApplication.user_id = response.getContent().getUserId();

                            MyApplication.user_id = response.getContent().getUserId();

                            // Each profile field is saved under its own preference key. The
                            // "userId" key holds the same value as MyApplication.user_id.
                            PrefUtils.putString(mContext,"companyInfo",response.getContent().getCompanyInfo());
                            PrefUtils.putString(mContext, "userId", response.getContent().getUserId());
                            PrefUtils.putString(mContext, "isAuthen", response.getContent().getIsAuthen());
                            PrefUtils.putString(mContext, "headImage", response.getContent().getImage());
                            PrefUtils.putString(mContext, "realName", response.getContent().getRealName());
                            PrefUtils.putString(mContext, "userName", response.getContent().getName());
                            PrefUtils.putString(LoginActivity.this, "mobile", response.getContent().getLoginId());
                            PrefUtils.putString(mContext, "companyNumber", response.getContent().getCompanyNumber());

                            //设置别名
                            JPushInterface.setAliasAndTags(mContext, response.getContent().getUserId(), null, new TagAliasCallback() {
                                @Override
                                public void gotResult(int i, String s, Set<String> set) {
                                    if (i == 0) {
                                        LogUtil.Logi(simpleName, "设置别名成功");
                                    } else {
                                        //设置失败，继续设置
                                        JPushInterface.setAliasAndTags(mContext, response.getContent().getUserId(), null, new TagAliasCallback() {
                                            @Override
                                            public void gotResult(int i, String s, Set<String> set) {
                                                if (i == 0) {
                                                    LogUtil.Logi(simpleName, "设置别名成功");
                                                } else {
                                                    LogUtil.Logi(simpleName, "设置别名失败");
                                                }
                                            }
                                        });
                                    }
                                }
                            });

                            //登录环信
                            LoginEMClient.loginEMClient(LoginActivity.this,response.getContent().getUserId());

                            // isAgreeProtocol picks the next step. "0" opens RegisterAgreementWeb
                            // with a title, the protocol URL and the user id. "1" or "2" saves
                            // isLogin and closes this screen. Any other value does neither, so the
                            // login screen stays open.
                            if ("0".equals(response.getContent().getIsAgreeProtocol())) {
                                //用户没有同意过协议
                                Intent intent = new Intent(mContext, RegisterAgreementWeb.class);
                                intent.putExtra("title", "易物师服务协议");
                                intent.putExtra("http", ClientUtil.GET_BARTER_PROTOCOL_URL);
                                intent.putExtra("userId", response.getContent().getUserId());
                                startActivity(intent);
                            } else if ("1".equals(response.getContent().getIsAgreeProtocol()) || "2".equals(response.getContent().getIsAgreeProtocol())) {
                                //同意过协议
                                PrefUtils.putBoolean(mContext, "isLogin", true);
                                //判断来源
                                if ("register".equals(source)) {
                                    // Only a launch whose source is "register" opens HomeActivity
                                    // before finishing. Otherwise finish returns to the screen
                                    // that started the login.
                                    startActivity(new Intent(LoginActivity.this, HomeActivity.class));
                                }
                                //销毁自己
                                finish();
                            }

                        } else {
                            ToastUtils.Show(mContext, response.getMsg());
                        }

                    }
                });


    }

    /**
     * 网络请求，回传用户信息
     *
     * @param userId 用户id
     */
    private void insertToken(String userId) {
        // Posts the user id to the token endpoint with the shared headers. The outcome is only
        // logged, whichever way it goes.
        OkHttpUtils.post()
                .url(ClientUtil.INSERT_TOKEN_URL)
                .addParams("userId", userId)
                .headers(WelcomeActivity.headMap)
                .build()
                .execute(new Callback() {
                    @Override
                    public Object parseNetworkResponse(Response response, int id) throws Exception {
                        isCommitSucceed = new Gson().fromJson(response.body().string(), IsCommitSucceed.class);
                        return isCommitSucceed;
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        LogUtil.Logi(simpleName, "---------exception--------" + e.getMessage());

                    }

                    @Override
                    public void onResponse(Object response, int id) {
                        if ("0".equals(isCommitSucceed.getCode())) {
                            LogUtil.Logi(simpleName, "信息回传成功");
                        } else {
                            LogUtil.Logi(simpleName, "信息回传失败");
                        }

                    }
                });
    }


    /**
     * Not used; only onTextChanged carries logic among the three watcher methods.
     */
    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

        // The button turns red and clickable only when the trimmed phone is non-empty and the
        // trimmed password is 6 to 20 characters. For example, with a phone entered, a 5-character
        // password keeps it white and unclickable, while a sixth character turns it red. The
        // CharSequence argument is ignored, so either field's edit re-reads both fields.
        if (username.getText().toString().trim().length() > 0
                && etPsw.getText().toString().trim().length() > 5 && etPsw.getText().toString().trim().length() < 21) {
            btnCommit.setClickable(true);
            btnCommit.setBackgroundResource(R.drawable.circle_btn_red);
        } else {
            btnCommit.setClickable(false);
            btnCommit.setBackgroundResource(R.drawable.circle_btn_white);
        }
    }

    @Override
    public void afterTextChanged(Editable s) {

    }

}
