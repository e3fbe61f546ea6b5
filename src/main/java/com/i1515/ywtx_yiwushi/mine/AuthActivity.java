/*
 * Collects a name and an ID-card number for real-name verification and submits them to the server.
 * Both fields share one text watcher that keeps the submit button disabled until the name is
 * longer than one character and IDCardValidate returns an empty string for the ID number. On
 * submit, startAuth posts the stored userId, the trimmed name and the trimmed ID number with the
 * shared WelcomeActivity headers. The parse callback stores the reply in isSucceed, which
 * onResponse then reads. A code of "0" opens the success screen and any other code opens the
 * failure screen; either way this screen finishes.
 */
package com.i1515.ywtx_yiwushi.mine;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.i1515.ywtx_yiwushi.BaseActivity;
import com.i1515.ywtx_yiwushi.R;
import com.i1515.ywtx_yiwushi.bean.IsCommitSucceed;
import com.i1515.ywtx_yiwushi.launch.WelcomeActivity;
import com.i1515.ywtx_yiwushi.utils.ClientUtil;
import com.i1515.ywtx_yiwushi.utils.IDCardValidate;
import com.i1515.ywtx_yiwushi.utils.LogUtil;
import com.i1515.ywtx_yiwushi.utils.PrefUtils;
import com.i1515.ywtx_yiwushi.utils.ToastUtils;
import com.solidfire.gson.Gson;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.Callback;

import java.text.ParseException;

import okhttp3.Call;
import okhttp3.Request;
import okhttp3.Response;

/**
 * 实名认证界面
 * <p>
 * 1.都没填写，不能点击发布 2.个人认证成功：跳转到个人认证成功界面 3.不成功，跳转到认证失败界面
 */
public class AuthActivity extends BaseActivity implements View.OnClickListener, TextWatcher {
    private EditText et_geren_mingzi, et_geren_shenfenzheng;
    private Button btn_commit;
    /**
     * Shared between the network callbacks: parseNetworkResponse writes it and onResponse reads
     * it, so both request methods overwrite the same field.
     */
    private IsCommitSucceed isSucceed;
    private Context mContext;
    /**
     * Loading overlay, shown in onBefore and hidden in onAfter and onError.
     */
    private LinearLayout ll_wait;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        initView();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_auth;
    }

    private void initView() {
        ImageView iv_setting_fanhui = (ImageView) findViewById(R.id.iv_setting_fanhui);
        et_geren_mingzi = (EditText) findViewById(R.id.et_geren_mingzi);
        et_geren_shenfenzheng = (EditText) findViewById(R.id.et_geren_shenfenzheng);
        btn_commit = (Button) findViewById(R.id.btn_commit);
        ll_wait = (LinearLayout) findViewById(R.id.ll_wait);

        iv_setting_fanhui.setOnClickListener(this);
        btn_commit.setOnClickListener(this);
        et_geren_mingzi.addTextChangedListener(this);
        et_geren_shenfenzheng.addTextChangedListener(this);
        // Must come after setOnClickListener, because setting a click listener makes an Android
        // view clickable again. The blank form therefore starts with a button that cannot be
        // submitted.
        btn_commit.setClickable(false);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_setting_fanhui:
                finish();
                break;
            case R.id.btn_commit:
                startAuth();
                break;
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    /**
     * Runs for edits in either field and re-checks both fields each time. For example, a
     * one-character name keeps the button white and disabled even if the ID number is valid, while
     * a two-character name with a validator result of "" turns it red and clickable. If the
     * validator throws ParseException, the button keeps whatever state it had before.
     */
    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        try {
            if ((et_geren_mingzi.getText().length() > 1 && "".equals(IDCardValidate.iDCardValidate(et_geren_shenfenzheng.getText().toString())))) {
                btn_commit.setClickable(true);
                btn_commit.setBackgroundResource(R.drawable.circle_btn_red);
            } else {
                btn_commit.setClickable(false);
                btn_commit.setBackgroundResource(R.drawable.circle_btn_white);
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }

    }

    @Override
    public void afterTextChanged(Editable s) {

    }

    /**
     * Posts the same three fields to SET_USER_INFO_URL instead of the auth endpoint, without
     * trimming them, and uses the same success and failure navigation as startAuth.
     */
    private void postDataToNet() {
        OkHttpUtils.post().url(ClientUtil.SET_USER_INFO_URL)
                .addParams("userId", PrefUtils.getString(mContext, "userId"))
                .addParams("name", et_geren_mingzi.getText().toString())
                .addParams("idcard", et_geren_shenfenzheng.getText().toString())
                .headers(WelcomeActivity.headMap)
                .build()
                .execute(new Callback() {

                    @Override
                    public Object parseNetworkResponse(Response response, int i) throws Exception {
                        isSucceed = new Gson().fromJson(response.body().string(), IsCommitSucceed.class);
                        return isSucceed;
                    }

                    @Override
                    public void onBefore(Request request, int id) {
                        super.onBefore(request, id);
                        ll_wait.setVisibility(View.VISIBLE);
                    }

                    @Override
                    public void onAfter(int id) {
                        super.onAfter(id);
                        ll_wait.setVisibility(View.GONE);
                    }

                    @Override
                    public void onError(Call call, Exception e, int i) {
                        Log.e("TAG", "网络错误");
                        ToastUtils.Show(mContext, "网络错误");
                        ll_wait.setVisibility(View.GONE);
                    }

                    @Override
                    public void onResponse(Object o, int i) {
                        // Only the exact string "0" counts as success; every other code, including
                        // an empty one, leads to the failure screen.
                        if (isSucceed.getCode().equals("0")) {
                            Log.e("TAG", "个人认证成功");
                            startActivity(new Intent(mContext, AuthSuccessActivity.class));
                            finish();
                        } else {
                            Log.e("TAG", "个人认证失败" + isSucceed.getMsg());
                            startActivity(new Intent(mContext, AuthFailureActivity.class));
                            finish();
                        }
                    }
                });
    }

    /**
     * Sends the trimmed name and ID number, so leading or trailing spaces typed by the user are
     * not part of the request.
     */
    private void startAuth() {
        OkHttpUtils.post().url(ClientUtil.START_AUTH_URL)
                .addParams("userId", PrefUtils.getString(mContext, "userId"))
                .addParams("name", et_geren_mingzi.getText().toString().trim())
                .addParams("idcard", et_geren_shenfenzheng.getText().toString().trim())
                .headers(WelcomeActivity.headMap)
                .build()
                .execute(new Callback() {

                    @Override
                    public Object parseNetworkResponse(Response response, int id) throws Exception {
                        isSucceed = new Gson().fromJson(response.body().string(), IsCommitSucceed.class);
                        return isSucceed;
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        LogUtil.Logi("TAG", "网络错误" + e.getMessage());
                        ToastUtils.Show(mContext, "网络错误");
                        // Hides the overlay and stays on this screen, so the user can tap submit
                        // again.
                        ll_wait.setVisibility(View.GONE);
                    }

                    @Override
                    public void onBefore(Request request, int id) {
                        super.onBefore(request, id);
                        ll_wait.setVisibility(View.VISIBLE);
                    }

                    @Override
                    public void onAfter(int id) {
                        super.onAfter(id);
                        ll_wait.setVisibility(View.GONE);
                    }

                    @Override
                    public void onResponse(Object response, int id) {
                        // Both outcomes call finish(), so pressing Back on the result screen does
                        // not return to this form.
                        if (isSucceed.getCode().equals("0")) {
                            Log.e("TAG", "个人认证成功");
                            startActivity(new Intent(mContext, AuthSuccessActivity.class));
                            finish();
                        } else {
                            Log.e("TAG", "个人认证失败" + isSucceed.getMsg());
                            startActivity(new Intent(mContext, AuthFailureActivity.class));
                            finish();
                        }
                    }

                });
    }

    /**
     * Stores the index last passed to a dialog's click callback; getWhich returns 0 until a click
     * has happened.
     */
    private class ChoiceOnClickListener implements DialogInterface.OnClickListener {
        private int which = 0;

        @Override
        public void onClick(DialogInterface dialogInterface, int which) {
            this.which = which;
        }

        public int getWhich() {
            return which;
        }
    }
}
