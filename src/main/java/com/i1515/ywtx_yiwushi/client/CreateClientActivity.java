/*
 * Shows a form for adding a new client or editing an existing one, chosen by the "source" intent
 * extra, and posts the form to the server. onCreate binds the views and reads source and userId.
 * initView then sets the title and which rows are visible, and when a userId was passed it fetches
 * that user so that refreshView can prefill the fields. Tapping the right title checks the input
 * and calls either updateClientInfos or insterClientInfos. Each of these stores the parsed reply
 * in a field inside parseNetworkResponse and reads it back in onResponse, closing the screen when
 * the code is "0".
 */
package com.i1515.ywtx_yiwushi.client;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.i1515.ywtx_yiwushi.R;
import com.i1515.ywtx_yiwushi.bean.IsCommitSucceed;
import com.i1515.ywtx_yiwushi.bean.UserInfosBean;
import com.i1515.ywtx_yiwushi.launch.WelcomeActivity;
import com.i1515.ywtx_yiwushi.utils.ClientUtil;
import com.i1515.ywtx_yiwushi.utils.DateFormatUtil;
import com.i1515.ywtx_yiwushi.utils.GsonUtil;
import com.i1515.ywtx_yiwushi.utils.LogUtil;
import com.i1515.ywtx_yiwushi.utils.PrefUtils;
import com.i1515.ywtx_yiwushi.utils.ToastUtils;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.Callback;

import okhttp3.Call;
import okhttp3.Request;
import okhttp3.Response;

public class CreateClientActivity extends AppCompatActivity {


    @BindView(R.id.ib_back)
    ImageButton ibBack;
    @BindView(R.id.tv_left_title)
    TextView tvLeftTitle;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_right_title)
    TextView tvRightTitle;
    @BindView(R.id.img_select)
    ImageView imgSelect;
    @BindView(R.id.ll_headerView)
    RelativeLayout llHeaderView;
    @BindView(R.id.activity_create_client)
    LinearLayout activityCreateClient;
    @BindView(R.id.et_client_name)
    EditText etClientName;
    @BindView(R.id.et_client_binding)
    EditText etClientBinding;
    @BindView(R.id.et_client_email)
    EditText etClientEmail;
    @BindView(R.id.et_client_QQ)
    EditText etClientQQ;
    @BindView(R.id.view01)
    View view01;
    @BindView(R.id.tv_auth)
    TextView tvAuth;
    @BindView(R.id.ll_auth)
    LinearLayout llAuth;
    @BindView(R.id.tv_creat_time)
    TextView tvCreatTime;
    @BindView(R.id.ll_register)
    LinearLayout llRegister;
    /**
     * Holds the activity itself, used for toasts and preference reads.
     */
    private Context mContext;
    /**
     * "update" selects edit mode. Any other value, including null, means add mode.
     */
    private String source;
    private String simpleName;
    private UserInfosBean userInfosBean;
    /**
     * Shared by both save requests: it is written in parseNetworkResponse and read in onResponse.
     */
    private IsCommitSucceed isCommitSucceed;
    /**
     * This is the id of the client being edited. The logged-in user's own id comes from PrefUtils
     * instead.
     */
    private String userId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_create_client);
        // Must run after setContentView so the views exist, and before initView, which uses them.
        ButterKnife.bind(this);
        mContext = this;
        // Used as the log tag in every error callback.
        simpleName = this.getClass().getSimpleName();


        //获取信息，来自于修改还是新创
        source = getIntent().getStringExtra("source");
        // Read before initView because it decides whether existing data is fetched.
        userId = getIntent().getStringExtra("userId");

        initView();
    }

    @OnClick({R.id.tv_left_title,R.id.tv_right_title})
    void onClick(View view){
        switch (view.getId()){
            case R.id.tv_left_title:
                finish();
                break;
            case R.id.tv_right_title:
                // All four inputs are trimmed, so a field holding only spaces counts as empty
                // below.
                String clientName = etClientName.getText().toString().trim();
                String clientBinding = etClientBinding.getText().toString().trim();
                String clientEmail = etClientEmail.getText().toString().trim();
                String clientQQ = etClientQQ.getText().toString().trim();
                // Edit mode needs a userId and at least one non-empty field. For example, four
                // blank fields show a prompt to enter something to change, and nothing is sent.
                if ("update".equals(source)) {
                    if (!TextUtils.isEmpty(userId)) {
                        if (TextUtils.isEmpty(clientName) && TextUtils.isEmpty(clientBinding) && TextUtils.isEmpty(clientEmail) && TextUtils.isEmpty(clientQQ)) {
                            ToastUtils.Show(mContext,"请输入要修改的内容");
                        } else {
                            //修改用户信息
                            updateClientInfos(clientBinding,clientName,clientEmail,clientQQ);
                        }
                    }

                } else {
                    // Add mode requires only the account or bound phone number. Name, email and QQ
                    // may be blank and are then sent as empty strings.
                    if (TextUtils.isEmpty(clientBinding)) {
                        ToastUtils.ShowLong(mContext,"请填写账号或绑定手机号");
                    }else {
                        //新增客户
                        insterClientInfos(clientBinding,clientName,clientEmail,clientQQ);
                    }

                }
                break;
        }
    }


    /**
     * 修改客户信息请求
     */
    private void updateClientInfos(String loginId,String clientName,String clientEmail,String clientQQ) {
        // The binding field's text is sent as loginId, and userId identifies the record to change.
        // The headers come from WelcomeActivity.headMap.
        OkHttpUtils
                .post()
                .url(ClientUtil.SET_USER_INFO_URL)
                .addParams("userId", userId)
                .addParams("loginId", loginId)
                .addParams("name", clientName)
                .addParams("email", clientEmail)
                .addParams("qq", clientQQ)
                .headers(WelcomeActivity.headMap)
                .build()
                .execute(new Callback(){
                    @Override
                    public Object parseNetworkResponse(Response response, int id) throws Exception {
                        // Stores the reply in the isCommitSucceed field, which onResponse reads
                        // afterwards.
                        isCommitSucceed = GsonUtil.fromJson(response.body().string(), IsCommitSucceed.class);
                        return isCommitSucceed;
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // Network and parse failures end up here. The user sees a generic
                        // network-error toast, and the form stays open so it can be saved again.
                        LogUtil.Logi(simpleName, "---------exception--------" + e.getMessage());
                        ToastUtils.Show(mContext, "网络错误，请稍后重试");
                    }

                    @Override
                    public void onResponse(Object response, int id) {
                        // Code "0" means success: a confirmation is shown and the screen closes.
                        // Any other code shows the server's msg and keeps the input.
                        if ("0".equals(isCommitSucceed.getCode())) {
                            ToastUtils.Show(mContext,"修改用户信息成功");
                            finish();

                        } else {
                            ToastUtils.Show(mContext,isCommitSucceed.getMsg());
                        }
                    }
                });
    }

    /**
     * 新增客户信息请求
     */

    private void insterClientInfos(String clientBinding,String clientName,String clientEmail,String clientQQ) {
        OkHttpUtils
                .post()
                .url(ClientUtil.INSERT_CUSINFO_URL)
                .addParams("parentId", PrefUtils.getString(mContext,"userId"))
                .addParams("loginId", clientBinding)
                .addParams("name", clientName)
                .addParams("email", clientEmail)
                .addParams("qq", clientQQ)
                .headers(WelcomeActivity.headMap)
                .build()
                .execute(new Callback() {
                    @Override
                    public Object parseNetworkResponse(Response response, int id) throws Exception {
                        // Same as in the update request: the reply is parsed into the shared field
                        // for onResponse.
                        isCommitSucceed = GsonUtil.fromJson(response.body().string(), IsCommitSucceed.class);
                        return isCommitSucceed;
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        LogUtil.Logi(simpleName, "---------exception--------" + e.getMessage());
                        ToastUtils.Show(mContext, "网络错误，请稍后重试");
                    }

                    @Override
                    public void onResponse(Object response, int id) {
                        // As with updates, only code "0" closes the screen. Otherwise the server's
                        // msg is shown.
                        if ("0".equals(isCommitSucceed.getCode())) {
                            ToastUtils.Show(mContext,"新增用户成功");
                            finish();

                        } else {
                            ToastUtils.Show(mContext,isCommitSucceed.getMsg());
                        }
                    }
                });
    }

    /**
     * 初始化view
     */
    private void initView() {
        // The back arrow is hidden here, and the left title text acts as the back button through
        // onClick.
        ibBack.setVisibility(View.GONE);
        tvLeftTitle.setVisibility(View.VISIBLE);
        // Edit mode shows the divider and the auth and registration rows. Add mode hides all
        // three.
        if ("update".equals(source)){
            tvTitle.setText("修改信息");
            view01.setVisibility(View.VISIBLE);
            llAuth.setVisibility(View.VISIBLE);
            llRegister.setVisibility(View.VISIBLE);
        }else {
            tvTitle.setText("新增客户");
            view01.setVisibility(View.GONE);
            llAuth.setVisibility(View.GONE);
            llRegister.setVisibility(View.GONE);
        }
        tvRightTitle.setText("保存");

        // Any non-null userId, even an empty one or one given in add mode, reshows the auth and
        // registration rows and loads the user. view01 keeps the visibility set above.
        if (userId!=null){
            llAuth.setVisibility(View.VISIBLE);
            llRegister.setVisibility(View.VISIBLE);
            //发送网络请求
            getUserInfos();
        }
    }


    /**
     * 获取用户信息请求
     */
    private void getUserInfos() {
        OkHttpUtils
                .post()
                .url(ClientUtil.GET_USER_INFO_URL)
                .addParams("userId", userId)
                .headers(WelcomeActivity.headMap)
                .build()
                .execute(new Callback(){
                    @Override
                    public Object parseNetworkResponse(Response response, int id) throws Exception {
                        // Parsed into the userInfosBean field, which onResponse reads.
                        userInfosBean = GsonUtil.fromJson(response.body().string(), UserInfosBean.class);
                        return userInfosBean;
                    }

                    @Override
                    public void onAfter(int id) {
                        super.onAfter(id);
                    }

                    @Override
                    public void onBefore(Request request, int id) {
                        super.onBefore(request, id);
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        LogUtil.Logi(simpleName, "---------exception--------" + e.getMessage());
                        ToastUtils.Show(mContext, "网络错误，请稍后重试");
                    }

                    @Override
                    public void onResponse(Object response, int id) {
                        // On code "0" the form is prefilled. Otherwise the text from getMessage is
                        // shown; this bean uses getMessage where the save replies use getMsg.
                        if ("0".equals(userInfosBean.getCode())) {
                            refreshView(userInfosBean.getContent());
                        } else {
                            ToastUtils.Show(mContext,userInfosBean.getMessage());
                        }

                    }
                });
    }

    /**
     * 获取用户信息结果后，视图的改变
     */
    private void refreshView( UserInfosBean.ContentBean content) {
        // setText replaces any text the user already typed if the reply arrives late.
        etClientName.setText(content.getName());
        etClientBinding.setText(content.getLoginId());
        String isAuthen = content.getIsAuthen();
        // isAuthen "0" shows the authenticated label and "1" shows the not-authenticated label.
        // Any other value leaves tvAuth's existing text.
        if ("0".equals(isAuthen)){
            tvAuth.setText("已认证");
        }else if ("1".equals(isAuthen)){
            tvAuth.setText("未认证");
        }
        etClientEmail.setText(content.getEmail());
        etClientQQ.setText(content.getQq());
        // The raw createTime is converted by DateFormatUtil.transForDate5 before display.
        tvCreatTime.setText(DateFormatUtil.transForDate5(content.getCreateTime()));
    }

}
