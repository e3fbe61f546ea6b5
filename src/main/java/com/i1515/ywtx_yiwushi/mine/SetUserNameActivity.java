/*
 * Lets the user choose a new user name and save it through the user-info endpoint. While the user
 * types, onTextChanged enables the commit button only when the trimmed text matches
 * userName_regex. On a tap, the name is checked again with PhoneNumUtils.isName before it is
 * posted with the stored user id. The button is disabled while the request runs and is turned back
 * on after a network error or a reply code other than "0". A "0" code shows a success toast and
 * closes the screen.
 */
package com.i1515.ywtx_yiwushi.mine;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Toast;

import com.i1515.ywtx_yiwushi.BaseActivity;
import com.i1515.ywtx_yiwushi.R;
import com.i1515.ywtx_yiwushi.bean.IsCommitSucceed;
import com.i1515.ywtx_yiwushi.launch.WelcomeActivity;
import com.i1515.ywtx_yiwushi.utils.ClientUtil;
import com.i1515.ywtx_yiwushi.utils.LogUtil;
import com.i1515.ywtx_yiwushi.utils.PhoneNumUtils;
import com.i1515.ywtx_yiwushi.utils.PrefUtils;
import com.i1515.ywtx_yiwushi.utils.ToastUtils;
import com.solidfire.gson.Gson;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.Callback;

import okhttp3.Call;
import okhttp3.Response;

public class SetUserNameActivity extends BaseActivity implements View.OnClickListener, TextWatcher {

    /**
     * Log tag, filled in onCreate from the runtime class name.
     */
    private String simpleName;

    /**
     * 新名字
     */
    private EditText et_yonghuming_newName;

    /**
     * 提交按钮
     */
    private Button btn_commit;

    /**
     * Set by parseNetworkResponse and read by onResponse, so it holds the most recently parsed
     * reply.
     */
    private IsCommitSucceed isCommitSucceed;

    /**
     * Allows 2 to 20 characters, each from U+4E00 to U+9FA5, ASCII letters, digits or underscore.
     * String.matches must match the whole string, so "ab" passes, while "a", "a b" and any
     * 21-character name fail.
     */
    private String userName_regex = "[\u4e00-\u9fa5_a-zA-Z0-9_]{2,20}";


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        simpleName = getClass().getSimpleName();

        initView();

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_set_username;
    }

    private void initView() {

        ImageView iv_setting_fanhui = (ImageView) findViewById(R.id.iv_setting_fanhui);

        et_yonghuming_newName = (EditText) findViewById(R.id.et_yonghuming_newName);

        btn_commit = (Button) findViewById(R.id.btn_commit);

        iv_setting_fanhui.setOnClickListener(this);

        btn_commit.setOnClickListener(this);

        // setOnClickListener makes a view clickable, so disabling must come after it; the button
        // then waits for a name that matches the pattern.
        btn_commit.setClickable(false);

        et_yonghuming_newName.addTextChangedListener(this);
    }

    @Override
    public void onClick(View v) {

        switch (v.getId()) {

            case R.id.iv_setting_fanhui:

                finish();

                break;

            case R.id.btn_commit:

                // The name is trimmed before both the check and the request, so surrounding spaces
                // are never sent.
                String et_name=et_yonghuming_newName.getText().toString().trim();
                // A second check at tap time, through PhoneNumUtils.isName, decides whether the
                // request is sent at all.
                if(PhoneNumUtils.isName(et_name)){
                    setUserMessage(et_name);
                    // Disabling the button after starting the request stops a second tap from
                    // sending it again; the callbacks turn it back on after a failure.
                    btn_commit.setClickable(false);
                }else {
                    ToastUtils.Show(SetUserNameActivity.this, "请设置正确的用户名");
                }

                break;
        }
    }

    /**
     * Shows a toast when the trimmed name is empty and otherwise does nothing.
     */
    private void submit() {
        // validate
        String newName = et_yonghuming_newName.getText().toString().trim();
        if (TextUtils.isEmpty(newName)) {
            Toast.makeText(this, "newName不能为空", Toast.LENGTH_SHORT).show();
            return;
        }


    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // The trimmed text is matched here, so "ab " enables the button while " a" does not.
        String newName_set = et_yonghuming_newName.getText().toString().trim();
        if (newName_set.matches(userName_regex)) {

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
     * 设置用户信息
     */
    private void setUserMessage(final String userName) {

        // Posts the stored user id and the new name under the key name with the shared request
        // headers.
        OkHttpUtils
                .post()
                .url(ClientUtil.SET_USER_INFO_URL)
                .addParams("userId", PrefUtils.getString(SetUserNameActivity.this, "userId"))
                .addParams("name", userName)
                .headers(WelcomeActivity.headMap)
                .build()
                .execute(new Callback() {

                    @Override
                    public Object parseNetworkResponse(Response response, int id) throws Exception {

                        // The body is read once here, and the parsed object is kept in the field
                        // for onResponse to use.
                        isCommitSucceed = new Gson().fromJson(response.body().string(), IsCommitSucceed.class);

                        return isCommitSucceed;
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {

                        LogUtil.Logi(simpleName, "---------exception--------" + e.getMessage());

                        ToastUtils.Show(SetUserNameActivity.this, "网络错误，请稍后重试");

                        // Turns the button back on so the user can retry after a network failure.
                        btn_commit.setClickable(true);

                    }

                    @Override
                    public void onResponse(Object result, int id) {

                        // Code "0" is success: the activity shows a toast and closes. Any other
                        // code is logged and shown with the server's msg, and the button is
                        // enabled again.
                        if ("0".equals(isCommitSucceed.getCode())) {

                            Log.e("TAG","设置昵称成功");

                            ToastUtils.Show(SetUserNameActivity.this, "修改成功");

                            finish();

                        } else {

                            LogUtil.Logi(simpleName, "设置昵称失败" + isCommitSucceed.getMsg());

                            ToastUtils.Show(SetUserNameActivity.this, "设置昵称失败：" + isCommitSucceed.getMsg());

                            btn_commit.setClickable(true);

                        }


                    }

                });
    }
}
