/*
 * A dialog that sends a logistics record, named by logicNum, to a phone number as one of two
 * recipient types chosen by its tabs. The sendOk, sendBar and sendCus strings passed in decide
 * which tab is preselected or locked, whether confirm is enabled, and whether the phone field or
 * img_send shows. Confirming a valid number posts it to the check-phone endpoint. On code "0" this
 * dialog closes and an AlertDialog shows the returned identity. Its confirm posts add-logistics
 * with the returned oppId, and a success then refreshes the owning LogisticsDetailsActivity and
 * sends a push message and a news record.
 */
package com.i1515.ywtx_yiwushi.view;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.support.design.widget.TabLayout;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.i1515.ywtx_yiwushi.R;
import com.i1515.ywtx_yiwushi.bean.CheckPhoneBean;
import com.i1515.ywtx_yiwushi.bean.IsCommitSucceed;
import com.i1515.ywtx_yiwushi.launch.MyApplication;
import com.i1515.ywtx_yiwushi.launch.WelcomeActivity;
import com.i1515.ywtx_yiwushi.logistics.LogisticsDetailsActivity;
import com.i1515.ywtx_yiwushi.utils.ClientUtil;
import com.i1515.ywtx_yiwushi.utils.LogUtil;
import com.i1515.ywtx_yiwushi.utils.MessageUtil;
import com.i1515.ywtx_yiwushi.utils.PhoneNumUtils;
import com.i1515.ywtx_yiwushi.utils.PrefUtils;
import com.i1515.ywtx_yiwushi.utils.ToastUtils;
import com.solidfire.gson.Gson;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.Callback;

import okhttp3.Call;
import okhttp3.Response;

public class MyDialog extends Dialog implements View.OnClickListener {

    public TextView tv_cancel;
    public TextView tv_confirm;
    private EditText et_phone;


    private TabLayout tab_layout;

    private final String TAG = MyDialog.class.getSimpleName();

    View localView;
    Context context;
    private ImageView img_send;

    //0代表推送给易物师，1代表推送给客户
    private String type = "0";
    /**
     * Last parsed check-phone reply; parseNetworkResponse writes it, and onResponse reads this
     * field instead of its argument.
     */
    private CheckPhoneBean checkPhoneBean;
    /**
     * Last parsed add-logistics reply, written and read the same way as checkPhoneBean.
     */
    private IsCommitSucceed isCommitSucceed;
    private String sendCus;
    private String sendBar;
    private String sendOk;
    private String logicNum;

    /**
     * A "1" in sendBar or sendCus disables confirm and shows img_send instead of the phone field
     * on the type "0" or type "1" tab, respectively. sendOk picks the tab mode and must not be
     * null, since the string switch in initTabLayout would throw NullPointerException.
     */
    public MyDialog(Context context, String sendCus, String sendBar, String sendOk, String logicNum) {
        super(context);
        this.context = context;
        this.sendCus = sendCus;
        this.sendBar = sendBar;
        this.sendOk = sendOk;
        this.logicNum = logicNum;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        localView = ((Activity) context).getLayoutInflater().inflate(R.layout.push, null);
        Animation pushDownInAnim = AnimationUtils.loadAnimation(context,
                R.anim.slide_bottom_to_top);
        localView.setAnimation(pushDownInAnim);
        setContentView(localView);

        getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);

        // initView must run first because initTabLayout and initListener use the views it binds.
        initView();
        initTabLayout();
        initListener();
    }

    private void initTabLayout() {
        tab_layout.setTabMode(TabLayout.MODE_FIXED);
        // The first tab is selected as it is added, before any listener exists, so no selection
        // callback runs for it.
        tab_layout.addTab(tab_layout.newTab().setText("推送易物师"), true);
        tab_layout.addTab(tab_layout.newTab().setText("推送客户"));
        tab_layout.setTabTextColors(Color.parseColor("#999999"), Color.parseColor("#FF520D"));
        tab_layout.setSelectedTabIndicatorColor(Color.parseColor("#FF520D"));

        // The TabLayout's first child is used as the LinearLayout that holds one view per tab, in
        // tab order; cases "1" and "2" mark the other tab's view as not clickable.
        LinearLayout tabStrip = (LinearLayout) tab_layout.getChildAt(0);

        LogUtil.Logi(TAG, tabStrip.getChildCount() + "");
        // "0" keeps both tabs and type "0"; "1" stays on tab 0 with type "0"; "2" moves to tab 1
        // and sets type "1". Any other value selects nothing and leaves type at its default of
        // "0".
        switch (sendOk) {
            case "0":
                type = "0";
                break;
            case "1":
                tab_layout.getTabAt(0).select();
                tabStrip.getChildAt(1).setClickable(false);
                type = "0";
                break;
            case "2":
                tab_layout.getTabAt(1).select();
                tabStrip.getChildAt(0).setClickable(false);
                type = "1";
                break;
        }

        // The listener is attached after the preselection above, so it reacts only to later tab
        // changes. That is why setColor and sendedIsShow are also called directly at the end.
        tab_layout.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Each tab sets type, then shows the phone field with that tab's hint unless that
                // side's flag is "1", in which case img_send shows instead. setColor then updates
                // confirm for the new type.
                switch (tab.getPosition()) {
                    case 0:
                        type = "0";
                        if (!"1".equals(sendBar)) {
                            et_phone.setVisibility(View.VISIBLE);
                            et_phone.setHint(R.string.push_barther);
                            img_send.setVisibility(View.GONE);
                        } else {
                            et_phone.setVisibility(View.GONE);
                            img_send.setVisibility(View.VISIBLE);
                        }
                        setColor();
                        break;
                    case 1:
                        type = "1";
                        if (!"1".equals(sendCus)) {
                            et_phone.setVisibility(View.VISIBLE);
                            et_phone.setHint(R.string.push_client);
                            img_send.setVisibility(View.GONE);
                        } else {
                            et_phone.setVisibility(View.GONE);
                            img_send.setVisibility(View.VISIBLE);
                        }
                        setColor();
                        break;
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
        setColor();//判断这个按钮的颜色是否可以点击
        //判断要输入手机号的输入框和已推送的图模是否显示
        sendedIsShow();

    }


    private void initListener() {
        tv_cancel.setOnClickListener(this);
        tv_confirm.setOnClickListener(this);
        et_phone.requestFocus();
    }

    private void initView() {
        tv_cancel = (TextView) findViewById(R.id.tv_cancel);
        tv_confirm = (TextView) findViewById(R.id.tv_confirm);
        et_phone = (EditText) findViewById(R.id.et_phone);
        img_send = (ImageView) findViewById(R.id.img_send);
        tab_layout = (TabLayout) findViewById(R.id.tab_layout);

        // A Handler on the thread running onCreate delays the focus and keyboard request by 200
        // ms, so it runs only after onCreate has returned.
        new Handler().postDelayed(new Runnable(){
            public void run() {
                //表示输入框获取焦点
                et_phone.setFocusable(true);
                et_phone.setFocusableInTouchMode(true);
                //请求获取焦点
                et_phone.requestFocus();
                InputMethodManager inputManager = (InputMethodManager) et_phone.getContext()
                        .getSystemService(Context.INPUT_METHOD_SERVICE);
                inputManager.showSoftInput(et_phone,0);
            }
        }, 200);


    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_cancel:
                MyDialog.this.dismiss();
                break;
            case R.id.tv_confirm:
                // The number is trimmed before validation, and the type sent is the one set by the
                // currently selected tab.
                String pushPhone = et_phone.getText().toString().trim();
                //验证手机号是否正确
                boolean isMobileNO = PhoneNumUtils.isMobileNO(pushPhone);
                if (!isMobileNO) {
                    ToastUtils.Show(context, "手机号码错误，请正确书写");
                } else {
                    //发送信息
                    LogUtil.Logi(TAG, "推送号码的类型" + type);
                    checkPhone(pushPhone, type);
                }
                break;
        }
    }

    /**
     * Disables confirm and greys it out when the current type's flag is "1". Only mode "0" also
     * re-enables it in blue. For example, with sendBar "1" and sendCus "0", tab 0 leaves it
     * disabled, and switching to tab 1 enables it. Modes "1" and "2" never re-enable it.
     */
    private void setColor() {
        switch (sendOk) {
            case "0":
                if ("0".equals(type) && "1".equals(sendBar)) {
                    tv_confirm.setEnabled(false);
                    tv_confirm.setTextColor(Color.parseColor("#999999"));
                } else if ("1".equals(type) && "1".equals(sendCus)) {
                    tv_confirm.setEnabled(false);
                    tv_confirm.setTextColor(Color.parseColor("#999999"));
                } else {
                    tv_confirm.setEnabled(true);
                    tv_confirm.setTextColor(Color.parseColor("#0076FF"));
                }
                break;
            case "1":
                if ("0".equals(type) && "1".equals(sendBar)) {
                    tv_confirm.setEnabled(false);
                    tv_confirm.setTextColor(Color.parseColor("#999999"));
                }
                break;
            case "2":
                if ("1".equals(type) && "1".equals(sendCus)) {
                    tv_confirm.setEnabled(false);
                    tv_confirm.setTextColor(Color.parseColor("#999999"));
                }
                break;
        }
    }

    /**
     * Uses the same conditions as setColor's mode "0", but for visibility. Unlike onTabSelected,
     * it leaves the phone field's hint as the layout sets it.
     */
    private void sendedIsShow() {
        if ("0".equals(type) && "1".equals(sendBar)) {
            et_phone.setVisibility(View.GONE);
            img_send.setVisibility(View.VISIBLE);
        } else if ("1".equals(type) && "1".equals(sendCus)) {
            et_phone.setVisibility(View.GONE);
            img_send.setVisibility(View.VISIBLE);
        } else {
            et_phone.setVisibility(View.VISIBLE);
            img_send.setVisibility(View.GONE);
        }
    }


    /**
     * post请求，验证推送的手机类型是否正确
     */
    private void checkPhone(String phone, final String type) {
        // userId comes from preferences here, while addLogistics sends MyApplication.user_id as
        // ownId.
        OkHttpUtils
                .post()
                .url(ClientUtil.CHECK_PHONE_URL)
                .addParams("userId", PrefUtils.getString(context, "userId"))
                .addParams("phone", phone)
                .addParams("type", type)
                .headers(WelcomeActivity.headMap)
                .build()
                .execute(new com.zhy.http.okhttp.callback.Callback() {
                    @Override
                    public Object parseNetworkResponse(Response response, int i) throws Exception {
                        checkPhoneBean = new Gson().fromJson(response.body().string(), CheckPhoneBean.class);
                        return checkPhoneBean;
                    }

                    @Override
                    public void onError(Call call, Exception e, int i) {
                        LogUtil.Logi(TAG, "验证手机错误信息"+e.getMessage());
                        ToastUtils.Show(context, "网络连接失败，请稍后重试");
                    }

                    @Override
                    public void onResponse(Object o, int i) {
                        // On code "0" the reply's oppId and phone go to the confirmation dialog,
                        // which labels the identity with the type passed in when the check
                        // started.
                        if ("0".equals(checkPhoneBean.getCode())) {
                            //弹出验证窗口
                            MyDialog.this.dismiss();
                            final String oppId = checkPhoneBean.getContent().getOppId();
                            final String phone = checkPhoneBean.getContent().getPhone();
                            showDialog(type, phone, oppId);
                        } else {
                            // Any other code shows the reply's message as a toast only when the
                            // dialog belongs to a LogisticsDetailsActivity; otherwise the message
                            // is only logged.
                            LogUtil.Logi(TAG, checkPhoneBean.getMsg());
                            if (context instanceof LogisticsDetailsActivity)
                                ((LogisticsDetailsActivity) context).runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        ToastUtils.Show(context, checkPhoneBean.getMsg());
                                    }
                                });

                        }
                    }
                });

    }

    /**
     * alias receives the oppId from the check-phone reply. Confirm posts addLogistics only when
     * alias is non-empty, and both buttons close this dialog, which cannot be cancelled any other
     * way.
     */
    private void showDialog(final String type, String phone, final String alias) {
        final AlertDialog dialog = new AlertDialog.Builder(context).create();
        LayoutInflater layout = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        LinearLayout mView = (LinearLayout) layout.inflate(R.layout.check, null);
        dialog.setView(mView);
        dialog.show();
        dialog.setCancelable(false);
        Button btn_cancel = (Button) dialog.findViewById(R.id.btn_cancel);
        Button btn_sure = (Button) dialog.findViewById(R.id.btn_sure);
        TextView tv_id = (TextView) dialog.findViewById(R.id.tv_id);
        if ("0".equals(type)) {
            tv_id.setText("身份：易物师  " + phone);
        } else {
            tv_id.setText("身份：客户  " + phone);
        }

        btn_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        btn_sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (!TextUtils.isEmpty(alias)) {
                    addLogistics(alias, logicNum);
                }
                dialog.dismiss();
            }
        });
    }

    private void addLogistics(final String oppId, final String logicNum) {
        OkHttpUtils
                .post()
                .url(ClientUtil.ADD_LOGISTIC_URL)
                .addParams("ownId", MyApplication.user_id)
                .addParams("oppId", oppId)
                .addParams("logicNum", logicNum)
                .headers(WelcomeActivity.headMap)
                .build()
                .execute(new Callback() {

                    @Override
                    public Object parseNetworkResponse(Response response, int i) throws Exception {
                        isCommitSucceed = new Gson().fromJson(response.body().string(), IsCommitSucceed.class);
                        return isCommitSucceed;
                    }

                    @Override
                    public void onError(Call call, Exception e, int i) {
                        LogUtil.Logi(TAG, e.getMessage());
                        ToastUtils.Show(context, "网络错误，请稍后重试");
                    }

                    @Override
                    public void onResponse(Object o, int i) {
                        // On success the context is cast to LogisticsDetailsActivity without a
                        // check, so the dialog must belong to one. The type passed to sendJPush is
                        // the dialog's field, meaning the tab selected when this reply arrives,
                        // because addLogistics has no type parameter.
                        if ("0".equals(isCommitSucceed.getCode())) {
                            //推送成功，重新加载物流详情
                            ((LogisticsDetailsActivity) context).getLogisticsDetailedInfo(logicNum);
                            //极光推送
                            MessageUtil.sendJPush(oppId, "您收到一条物流信息，请及时查看", context, type);
                            //数据中心插入一条记录
                            MessageUtil.insertNews(oppId, logicNum, "您收到一条物流信息，请及时查看", "3", context);
                        } else {
                            // A failure reply shows its message; the record list is not reloaded.
                            ToastUtils.Show(context, isCommitSucceed.getMsg());
                        }

                    }
                });
    }

}
