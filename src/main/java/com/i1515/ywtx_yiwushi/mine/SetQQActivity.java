/*
 * Lets the user enter a QQ number and send it to the user-info endpoint. The commit button starts
 * disabled, and onTextChanged turns it on only while the input is 5 to 11 characters long,
 * swapping its background to show the state. A tap on it goes through submit, which rejects empty
 * input and otherwise posts the number with the stored user id. The JSON reply is parsed into a
 * field; onResponse closes the screen when the reply code is "0" and otherwise shows the server's
 * message. The back icon only finishes the activity.
 */
package com.i1515.ywtx_yiwushi.mine;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import com.i1515.ywtx_yiwushi.BaseActivity;
import com.i1515.ywtx_yiwushi.R;
import com.i1515.ywtx_yiwushi.bean.IsCommitSucceed;
import com.i1515.ywtx_yiwushi.launch.WelcomeActivity;
import com.i1515.ywtx_yiwushi.utils.ClientUtil;
import com.i1515.ywtx_yiwushi.utils.LogUtil;
import com.i1515.ywtx_yiwushi.utils.PrefUtils;
import com.i1515.ywtx_yiwushi.utils.ToastUtils;
import com.solidfire.gson.Gson;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.Callback;

import okhttp3.Call;
import okhttp3.Response;

public class SetQQActivity extends BaseActivity implements View.OnClickListener, TextWatcher {

    public static final String TAG ="SetQQActivity";
    private ImageView iv_setting_fanhui;

    private EditText et_QQ;

    private Button btn_commit;

    /**
     * Set by parseNetworkResponse and read by onResponse, so it holds the most recently parsed
     * reply.
     */
    private IsCommitSucceed isCommitSucceed;



    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        initView();

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_set_qq;


    }

    private void initView() {

        iv_setting_fanhui = (ImageView) findViewById(R.id.iv_setting_fanhui);

        et_QQ = (EditText) findViewById(R.id.et_QQ);

        btn_commit = (Button) findViewById(R.id.btn_commit);

        iv_setting_fanhui.setOnClickListener(this);

        btn_commit.setOnClickListener(this);

        // setOnClickListener makes a view clickable, so disabling must come after it; the button
        // then stays off until the input length is valid.
        btn_commit.setClickable(false);

        et_QQ.addTextChangedListener(this);

    }

    @Override
    public void onClick(View v) {

        switch (v.getId()) {

            case R.id.iv_setting_fanhui:

                finish();

                break;

            case R.id.btn_commit:

                 submit();
                break;
        }


    }

    private void submit() {
        // validate
        String QQ = et_QQ.getText().toString().trim();
        // The trimmed text is checked because input of only spaces passes the length check in
        // onTextChanged but is empty here.
        if (TextUtils.isEmpty(QQ)) {
            ToastUtils.Show(this,"请输入您的QQ号码");
            return;
        }else{

            setUserMessage(QQ);
        }


    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

        // This uses the raw length with spaces included: "12345" enables the button, while "1234"
        // or any 12-character text disables it.
        if (et_QQ.getText().length() > 4 && et_QQ.getText().length() < 12) {

            btn_commit.setClickable(true);

            // The red background marks the button as usable, and the white one marks it as
            // disabled.
            btn_commit.setBackgroundResource(R.drawable.circle_btn_red);

        }else{
            btn_commit.setClickable(false);

            btn_commit.setBackgroundResource(R.drawable.circle_btn_white);

        }

    }


    @Override
    public void afterTextChanged(Editable s) {

    }

    /**  设置用户信息  */
    private void setUserMessage(final String qq){
        // Posts the stored user id and the number under the key qq with the shared request
        // headers.
        OkHttpUtils
                .post()
                .url(ClientUtil.SET_USER_INFO_URL)
                .addParams("userId", PrefUtils.getString(SetQQActivity.this, "userId"))
                .addParams("qq", qq)
                .headers(WelcomeActivity.headMap)
                .build()
                .execute(new Callback() {

                    @Override
                    public Object parseNetworkResponse(Response response, int id) throws Exception {

                        // The body is read once here, and the parsed object is kept in the field
                        // for onResponse to use.
                        isCommitSucceed = new Gson().fromJson(response.body().string(),IsCommitSucceed.class);
                        return isCommitSucceed;
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {

                            LogUtil.Logi(TAG, "---------exception--------" + e.getMessage());

                            ToastUtils.Show(SetQQActivity.this,"网络错误，请稍后重试");

                            // Turns the button back on so the user can retry after a failed
                            // request.
                            btn_commit.setClickable(true);


                    }

                    @Override
                    public void onResponse(Object result, int id) {

                        // Code "0" means success; any other code is shown to the user along with
                        // the server's msg text.
                        if ("0".equals(isCommitSucceed.getCode())) {

                            ToastUtils.Show(SetQQActivity.this,"设置成功");

                            finish();

                        } else {

                            LogUtil.Logi(TAG, "设置昵称失败" + isCommitSucceed.getMsg());

                            ToastUtils.Show(SetQQActivity.this,"设置昵称失败："+isCommitSucceed.getMsg());

                            btn_commit.setClickable(true);

                        }


                    }

                });
    }
}
