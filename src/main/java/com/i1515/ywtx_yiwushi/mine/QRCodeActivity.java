/*
 * Shows the signed-in user's QR code, with the user id printed beneath it. onCreate binds the
 * views and calls initView, which sets the header, wires the back button, shows the stored userId
 * and starts getQrUrl. getQrUrl posts that userId with the shared request headers; the response
 * JSON is parsed into isCommitSucceed, which onResponse then reads. A code of "0" loads the
 * returned content as an image URL into imgQuickMark, and any other code shows the server message
 * as a toast; network failures log and show a fixed toast.
 */
package com.i1515.ywtx_yiwushi.mine;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.i1515.ywtx_yiwushi.BaseActivity;
import com.i1515.ywtx_yiwushi.R;
import com.i1515.ywtx_yiwushi.bean.CommitSucceed;
import com.i1515.ywtx_yiwushi.launch.MyApplication;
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

/**
 * 我的二维码界面
 */

public class QRCodeActivity extends BaseActivity {
    /**
     * Log tag passed to LogUtil when the request fails.
     */
    public static final String TAG = "QRCodeActivity";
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
    @BindView(R.id.img_quick_mark)
    ImageView imgQuickMark;
    @BindView(R.id.activity_qrcode)
    RelativeLayout activityQrcode;
    @BindView(R.id.tv_auth)
    TextView tvAuth;
    /**
     * Written by parseNetworkResponse and read by onResponse, so it holds the latest server reply.
     */
    private CommitSucceed isCommitSucceed;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // initView reads the bound fields, so binding must run before it.
        ButterKnife.bind(this);
        initView();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_qrcode;
    }

    private void initView() {
        tvTitle.setText("我的二维码");
        tvRightTitle.setVisibility(View.GONE);
        // The back button gets a plain listener here, as the binder attaches none to it.
        ibBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                QRCodeActivity.this.finish();
            }
        });
        // The same stored userId is shown here and sent to the server in getQrUrl.
        tvAuth.setText(PrefUtils.getString(this, "userId"));
        getQrUrl();
    }

    private void getQrUrl() {
        OkHttpUtils.post()
                .url(ClientUtil.GET_QR_URL)
                .addParams("userId", PrefUtils.getString(QRCodeActivity.this, "userId"))
                .headers(WelcomeActivity.headMap)
                .build()
                .execute(new Callback() {
                    @Override
                    public Object parseNetworkResponse(Response response, int id) throws Exception {
                        // The body is parsed once here; onResponse reads this field rather than
                        // its response argument, which is the same object.
                        isCommitSucceed = new Gson().fromJson(response.body().string(), CommitSucceed.class);
                        return isCommitSucceed;
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        LogUtil.Logi(TAG, e.getMessage());
                        // The exception message is only logged; the user sees a generic retry
                        // notice.
                        ToastUtils.Show(QRCodeActivity.this, "网络错误，请稍后重试");
                    }

                    @Override
                    public void onResponse(Object response, int id) {
                        // "0" is treated as success, in which case getContent carries the image
                        // address.
                        if ("0".equals(isCommitSucceed.getCode())) {
                            // Using the application context ties the image request to the
                            // application's lifecycle rather than this activity's.
                            Glide.with(MyApplication.context)
                                    .load(isCommitSucceed.getContent())
                                    .placeholder(R.mipmap.loading)
                                    .error(R.mipmap.load_failure)
                                    .into(imgQuickMark);
                        } else {
                            // On any non-zero code the server's own message is shown and the image
                            // stays unloaded.
                            ToastUtils.Show(QRCodeActivity.this, isCommitSucceed.getMsg());
                        }
                    }
                });
    }
}
