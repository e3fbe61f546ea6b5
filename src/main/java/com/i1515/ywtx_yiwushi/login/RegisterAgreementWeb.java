package com.i1515.ywtx_yiwushi.login;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.i1515.ywtx_yiwushi.R;
import com.i1515.ywtx_yiwushi.mine.QRCodeActivity;
import com.i1515.ywtx_yiwushi.utils.ClientUtil;
import com.i1515.ywtx_yiwushi.utils.LogUtil;
import com.i1515.ywtx_yiwushi.utils.PrefUtils;
import com.i1515.ywtx_yiwushi.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

public class RegisterAgreementWeb extends AppCompatActivity implements View.OnClickListener {
    private WebView wb_customerWeb;
    private TextView tv_title;
    private String showUrl;
    /**
     * Preset page addresses, filled by initView in a fixed order; a "position" extra of 0 to 3
     * indexes this list, matching the titles in the switch in onCreate.
     */
    private List<String> urls = new ArrayList<>();
    /**
     * Last phone number taken from an auditbtn link, kept so doNext can reopen the dial dialog
     * after the permission prompt returns.
     */
    private String mobile;

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register_agreement_web);
        // A default of -1 means no preset page was asked for, so the http extra or the agreement
        // page is used instead.
        int position = getIntent().getIntExtra("position", -1);
        String http = getIntent().getStringExtra("http");
        String title = getIntent().getStringExtra("title");
        String userId = getIntent().getStringExtra("userId"); //有的话就是需要同意协议  没有的话就是正常的显示
        // Must run before the position switch, because it fills urls and binds tv_title, and both
        // are used right below.
        initView(userId);

        // Precondition for this branch: position is 0 to 3, since urls holds exactly four entries
        // and urls.get throws for any other index.
        if (-1 != position) {
            switch (position){
                case 0:
                    tv_title.setText("选择我们");
                    break;
                case 1:
                    tv_title.setText("共享你我");
                    break;
                case 2:
                    tv_title.setText("易物时代");
                    break;
                case 3:
                    tv_title.setText("易物宣言");
                    break;
            }
            showUrl = urls.get(position);
        }else {
            //传入的网址不为空时直接显示该网址
            if (!TextUtils.isEmpty(http)) {
                tv_title.setText(title);     // 换成activity真的标题
                showUrl = http;
            } else {
                tv_title.setText("服务协议");
                showUrl = ClientUtil.host("http://203.0.113.10/web/protocol/regist");
            }
        }
        LogUtil.Logi("TAG", "进入网页显示的网址是：" + http);
        WebSettings webSettings = wb_customerWeb.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setBlockNetworkImage(false);
        webSettings.setUseWideViewPort(true);
        webSettings.setBuiltInZoomControls(true);
        //在UA上添加wahapp标识
        String ua = wb_customerWeb.getSettings().getUserAgentString();
        wb_customerWeb.getSettings().setUserAgentString(ua + ";wahapp://");
        wb_customerWeb.loadUrl(showUrl);
        if (position == 3){
            wb_customerWeb.requestFocus();
            wb_customerWeb.setWebViewClient(new WebViewClient() {
                @Override
                public boolean shouldOverrideUrlLoading(WebView view, String url) {
                    if ("wahapp://promise".equals(url)) {
                        //跳转到注册界面
                        startActivity(new Intent(RegisterAgreementWeb.this,RegisterActivity.class));
                        finish();
                    }
                    return true;
                }
            });
        }else {


        wb_customerWeb.requestFocus();
        wb_customerWeb.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {//生成二维码
                if ("wahapp://newyearactivity".equals(url)) {
                    // The isLogin preference defaults to false, so a user with no saved login
                    // state is sent to LoginActivity.
                    if (PrefUtils.getBoolean(RegisterAgreementWeb.this, "isLogin", false)) {
                        Intent intent1 = new Intent(RegisterAgreementWeb.this, QRCodeActivity.class);
                        intent1.putExtra("level", "1");
                        startActivity(intent1);
                    } else {
                        // 登录
                        Intent intent=new Intent();
                        intent.setClass(RegisterAgreementWeb.this, LoginActivity.class);
                        startActivity(intent);
                    }

                }
                if ("wahapp://applypartner".equals(url)) {
                    finish();
                }
                if ("wahapp://promise".equals(url)) {
                    //跳转到注册界面
                    startActivity(new Intent(RegisterAgreementWeb.this,RegisterActivity.class));
                    finish();
                }
                //形如 wahapp://auditbtn:电话号码 的链接弹出拨号对话框
                if (!TextUtils.isEmpty(url) && url.startsWith("wahapp://auditbtn:")) {
                    String[] split = url.split(":");
                    if (split.length > 2 && !TextUtils.isEmpty(split[2])) {
                        mobile = split[2];
                        popupDialogSign(split[2]);
                    }
                }

                return TextUtils.isEmpty(url) || !(url.startsWith("http://") || url.startsWith("https://"));
            }
        });
        }


    }

    /**
     * Fills urls, binds the views and wires the back arrow and the agree/decline bar; onCreate
     * relies on tv_title and wb_customerWeb being set here.
     */
    private void initView(String userId) {
        urls.add(ClientUtil.host("http://www.app-host.example/banner/barter/chooseUs"));
        urls.add(ClientUtil.host("http://www.app-host.example/banner/barter/shareOther"));
        urls.add(ClientUtil.host("http://www.app-host.example/banner/barter/times"));
        urls.add(ClientUtil.host("http://m.app-host.example/download/toPromise"));
        ImageView iv_setting_fanhui = (ImageView) findViewById(R.id.iv_setting_fanhui);
        wb_customerWeb = (WebView) findViewById(R.id.wb_customerWeb);
        tv_title = (TextView) findViewById(R.id.tv_title);
        iv_setting_fanhui.setOnClickListener(this);
        LinearLayout viewById = (LinearLayout) findViewById(R.id.ll_bottom);
        // A non-empty userId means the page must be agreed to, so the bar is shown; otherwise the
        // page is only for reading.
        if (!TextUtils.isEmpty(userId)){
            viewById.setVisibility(View.VISIBLE);
        }else {
            viewById.setVisibility(View.GONE);
        }
        TextView tv_unconsent = (TextView) findViewById(R.id.tv_unconsent);
        TextView tv_consent = (TextView) findViewById(R.id.tv_consent);
        tv_unconsent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        tv_consent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The userId passed to initView is captured by this listener and handed to
                // LoginNet together with this activity.
                LoginNet.getInstance().agreeProtocol(RegisterAgreementWeb.this,userId);
            }
        });


    }
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_setting_fanhui:
                finish();
                break;
        }
    }
    /**
     * Builds a dialog showing the number; the confirm button either starts the call or asks for
     * CALL_PHONE with request code 1, and it closes the dialog in both cases.
     */
    private void popupDialogSign(final String phoneNumbel) {
        AlertDialog.Builder builder = new AlertDialog.Builder(RegisterAgreementWeb.this);
        View view = View.inflate(RegisterAgreementWeb.this, R.layout.dialog_call_phone, null);
        builder.setView(view);
        // Not cancelable, so only the two buttons close the dialog.
        builder.setCancelable(false);
        final Dialog dialog = builder.create();
        dialog.show();

        Button btn_cancel = (Button) view.findViewById(R.id.btn_cancel);
        Button btn_ensure = (Button) view.findViewById(R.id.btn_ensure);
        TextView viewById = (TextView) view.findViewById(R.id.tv_mobile);
        viewById.setText(phoneNumbel);
        btn_ensure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + phoneNumbel));
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                // When permission is missing, nothing is dialed now; doNext reopens the dialog
                // after the permission is granted, so the user has to confirm again.
                if (ContextCompat.checkSelfPermission(RegisterAgreementWeb.this, Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                    ActivityCompat.requestPermissions(RegisterAgreementWeb.this, new String[]{Manifest.permission.CALL_PHONE}, 1);
                } else {
                    startActivity(intent);
                }
                dialog.dismiss();
            }
        });

        btn_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        doNext(requestCode, grantResults);
    }

    /**
     * Handles only request code 1 from popupDialogSign. An empty grantResults array, which a
     * cancelled request produces, counts as a denial and shows the toast.
     */
    private void doNext(int requestCode, int[] grantResults) {//运行时权限处理
        if (requestCode == 1) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                // Uses the number saved when the auditbtn link was handled, because the permission
                // callback does not carry it.
                if (!TextUtils.isEmpty(mobile)) {
                    popupDialogSign(mobile);
                }
            } else {
                ToastUtils.ShowLong(this, "请在应用管理中打开“拨打电话”的权限！");
            }
        }
    }
}
