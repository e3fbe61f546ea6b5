/*
 * Shows a product page in a WebView, loading the "url" extra from the intent, with the "goodsName"
 * extra as title. While a page loads, a wait overlay covers it. A sticky MessageEvent supplies a
 * GoodsBean that fills the bottom price bar and decides whether the call button stays active.
 * Tapping that button either opens login or shows a dialog whose confirm button places a phone
 * call. EventBus registration in onCreate is paired with unregistration in onDestroy, which also
 * takes the WebView down.
 */
package com.i1515.ywtx_yiwushi.compare;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.SslErrorHandler;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.i1515.ywtx_yiwushi.BaseActivity;
import com.i1515.ywtx_yiwushi.R;
import com.i1515.ywtx_yiwushi.bean.GoodsBean;
import com.i1515.ywtx_yiwushi.bean.MessageEvent;
import com.i1515.ywtx_yiwushi.launch.MyApplication;
import com.i1515.ywtx_yiwushi.login.LoginActivity;
import com.i1515.ywtx_yiwushi.utils.LogUtil;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class GoodsCompareWeb  extends BaseActivity implements View.OnClickListener{
    private WebView wb_customerWeb;
    private LinearLayout ll_wait;
    private TextView tv_exchange_price;
    private LinearLayout ll_bottom;
    private TextView tv_call_barter;
    private TextView tv_desc;
    /**
     * Null until the sticky event arrives; the call button's click handler reads it.
     */
    private GoodsBean goodsBean;
    private String title;
    @SuppressLint("SetJavaScriptEnabled")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Both extras are put by GoodsAttentionFragment when a row is tapped.
        String url = getIntent().getStringExtra("url");
        title = getIntent().getStringExtra("goodsName");
        // title must be read before initView, which writes it into the title view. The WebView
        // settings below need the views found here.
        initView();
        Log.i("TAG","进入网页显示的网址是："+url);
        WebSettings settings = wb_customerWeb.getSettings();
        settings.setJavaScriptCanOpenWindowsAutomatically(true); // 允许JS自动打开窗口
        settings.setJavaScriptEnabled(true); // 使用JS、
        settings.setRenderPriority(WebSettings.RenderPriority.HIGH); // 渲染的优先级
        settings.setSupportZoom(true); // 运行放缩
        settings.setBuiltInZoomControls(true); // 缩放按钮
        settings.setLoadWithOverviewMode(true); // 覆盖
        settings.setUseWideViewPort(true); // 支持viewport
        settings.setAppCacheEnabled(true); // 缓存
        settings.setCacheMode(WebSettings.LOAD_DEFAULT); // 缓存
        settings.setDomStorageEnabled(true); // 缓存
        String ua = wb_customerWeb.getSettings().getUserAgentString();
        // Appends a fixed tag to the WebView's default user agent string.
        wb_customerWeb.getSettings().setUserAgentString(ua + ";YWTXANDROIDAPP/");
        wb_customerWeb.loadUrl(url);
        wb_customerWeb.requestFocus();
        wb_customerWeb.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // URLs with this scheme return true and are not loaded by the WebView. All other
                // URLs load in place.
                if (url != null && url.startsWith("tmall://")) {
                    return true;
                } else {
                    return false;
                }
            }

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                // Any SSL error cancels the load instead of proceeding.
                handler.cancel();
            }

            @Override
            public boolean shouldOverrideKeyEvent(WebView view, KeyEvent event) {
                return super.shouldOverrideKeyEvent(view, event);
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                // The overlay is shown for every page start. Either onPageCommitVisible or
                // onPageFinished hides it again.
                ll_wait.setVisibility(View.VISIBLE);
            }

            @Override
            public void onPageCommitVisible(WebView view, String url) {
                super.onPageCommitVisible(view, url);
                ll_wait.setVisibility(View.GONE);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                LogUtil.Logi("TAG"," onPageFinished ");
                super.onPageFinished(view, url);
                ll_wait.setVisibility(View.GONE);
            }
        });
        // Registration comes last because a pending sticky event is delivered on registration, and
        // its handler writes to views that initView has found.
        EventBus.getDefault().register(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_goods_compare_web;
    }
    private void initView() {
        ImageView iv_setting_fanhui = (ImageView) findViewById(R.id.iv_setting_fanhui);
        wb_customerWeb = (WebView) findViewById(R.id.wb_customerWeb);
        tv_exchange_price = (TextView) findViewById(R.id.tv_exchange_price);
        ll_bottom = (LinearLayout) findViewById(R.id.ll_bottom);
        ll_wait = (LinearLayout) findViewById(R.id.ll_wait);
        tv_call_barter = (TextView) findViewById(R.id.tv_call_barter);
        tv_desc = (TextView) findViewById(R.id.tv_desc);
        TextView tv_title = (TextView) findViewById(R.id.tv_title);

        iv_setting_fanhui.setOnClickListener(this);
        tv_title.setText(title);
        tv_call_barter.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_setting_fanhui:
                finish();
                break;
            case R.id.tv_call_barter:
                // When MyApplication.isVisiter is false, the button opens the login screen instead
                // of the dialog.
                if(MyApplication.isVisiter){
                    // If the logged-in user is the parent, the dialog shows the own mobile;
                    // otherwise it shows the parent mobile.
                    if(MyApplication.user_id.equals(goodsBean.getContent().getParentId())){
                        popupDialogSign(goodsBean.getContent().getOwnMobile());
                    }else{
                        popupDialogSign(goodsBean.getContent().getParentMobile());
                    }
                }else{
                    startActivity(new Intent(this,LoginActivity.class));
                }
                break;
        }
    }
    /**
     * As a sticky subscriber on the main thread, it receives the latest posted MessageEvent at
     * registration and can update views directly.
     */
    @Subscribe(sticky = true,threadMode = ThreadMode.MAIN)
    public void onMoonStickyEvent(MessageEvent messageEvent){
        goodsBean = messageEvent.getGoodsBean();
        tv_exchange_price.setText(goodsBean.getContent().getPrice());
        // Statuses "0" and "2" to "5" grey out the bar and make the call button unclickable. Any
        // other status keeps the layout's defaults. This runs after initView's setOnClickListener,
        // so the false clickable state is not undone.
        switch (goodsBean.getContent().getStatus()) {
            case "0":
            case "2":
            case "3":
            case "4":
            case "5":
                ll_bottom.setBackgroundColor(Color.parseColor("#CCCCCC"));
                tv_exchange_price.setTextColor(Color.parseColor("#FFFFFF"));
                tv_call_barter.setTextColor(Color.parseColor("#FFFFFF"));
                tv_desc.setTextColor(Color.parseColor("#FFFFFF"));
                tv_call_barter.setClickable(false);
                break;
            default:
                break;
        }
    }
    /**
     * The dialog cannot be dismissed by back or outside touch. Only its two buttons close it.
     */
    private void popupDialogSign(String phoneNumbel) {

        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        View view = View.inflate(this, R.layout.dialog_call_phone, null);
        builder.setView(view);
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
                // Without CALL_PHONE, permission is requested with request code 1 and no call is
                // placed on this tap. The dialog closes in both cases.
                if (ContextCompat.checkSelfPermission(GoodsCompareWeb.this, Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                    ActivityCompat.requestPermissions(GoodsCompareWeb.this, new String[]{Manifest.permission.CALL_PHONE}, 1);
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
    protected void onDestroy() {
        // The WebView is blanked and its history cleared, then it is detached from its parent
        // before destroy, and the field is nulled so the block runs only once.
        if (wb_customerWeb != null) {
            wb_customerWeb.loadDataWithBaseURL(null, "", "text/html", "utf-8", null);
            wb_customerWeb.clearHistory();
            ((ViewGroup) wb_customerWeb.getParent()).removeView(wb_customerWeb);
            wb_customerWeb.destroy();
            wb_customerWeb = null;
        }
        // Unregistering before super.onDestroy stops further events from reaching this destroyed
        // activity.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }
}
