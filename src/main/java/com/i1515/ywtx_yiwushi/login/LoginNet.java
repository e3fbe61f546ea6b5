/*
 * Singleton holder for login-related requests made through OkHttpUtils: requesting a verification
 * code, recording that the user agreed to the protocol, and two plain requests that only log what
 * comes back. Each method returns at once and handles the result in the library's callbacks. Only
 * agreeProtocol acts on its result, setting the logged-in flag and opening HomeActivity on
 * success. Only getAuthCode adds the shared WelcomeActivity.headMap headers.
 */
package com.i1515.ywtx_yiwushi.login;

import android.content.Context;
import android.content.Intent;

import com.i1515.ywtx_yiwushi.bean.IsCommitSucceed;
import com.i1515.ywtx_yiwushi.launch.HomeActivity;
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
 * 网络请求的单例
 */

public class LoginNet {
    /**
     * Created lazily on the first getInstance call; as a static field it then lasts as long as the
     * class stays loaded.
     */
    private static LoginNet loginNet = null;

    private LoginNet() {

    }

    /**
     * synchronized makes the null check and the creation one atomic step, so concurrent first
     * calls still share one instance.
     */
    public synchronized static LoginNet getInstance() {

        if (loginNet == null) {
            loginNet = new LoginNet();
        }
        return loginNet;
    }

    /**
     * 网络请求，获取验证码
     *
     * @param phoneName 手机号
     */
    public void getAuthCode(String phoneName) {

        // Posts the phone number as loginId with type "0". Both callbacks are empty, so the caller
        // learns neither success nor failure from this method.
        OkHttpUtils
                .post()
                .url(ClientUtil.GET_MSG_CODE_URL)
                .addParams("loginId", phoneName)
                .addParams("type", "0")
                .headers(WelcomeActivity.headMap)
                .build()
                .execute(new Callback<IsCommitSucceed>() {
                    @Override
                    public IsCommitSucceed parseNetworkResponse(Response response, int id) throws Exception {
                        return new Gson().fromJson(response.body().string(), IsCommitSucceed.class);

                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {


                    }

                    @Override
                    public void onResponse(IsCommitSucceed response, int id) {


                    }
                });

    }



    /**
     * 网络请求，同意的协议
     * @param context 上下文
     * @param userId 用户id
     */
    public void agreeProtocol(final Context context, String userId) {
        // Unlike getAuthCode, this request adds no headers.
        OkHttpUtils
                .post()
                .url(ClientUtil.AGREE_PROTOCOL_URL)
                .addParams("userId",userId)
                .build()
                .execute(new Callback<IsCommitSucceed>() {
                    @Override
                    public IsCommitSucceed parseNetworkResponse(Response response, int id) throws Exception {
                        return new Gson().fromJson(response.body().string(),IsCommitSucceed.class);
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        LogUtil.Logi("tag", " 调用失败了");
                        ToastUtils.Show(context, "网络请求失败，请稍后重试");
                    }

                    @Override
                    public void onResponse(IsCommitSucceed response, int id) {
                        // On code "0" it shows the server message, saves the "isLogin" preference
                        // and starts HomeActivity from the passed context. Any other code is only
                        // logged, and the user sees nothing.
                        if("0".equals(response.getCode())){
                            LogUtil.Logi("tag",response.getMsg());
                            ToastUtils.Show(context,response.getMsg());
                            PrefUtils.putBoolean(context,"isLogin",true);
                            context.startActivity(new Intent(context, HomeActivity.class));
                        }else {
                            LogUtil.Logi("tag"," 调用失败了");
                        }
                    }
                });
    }

    /**
     * Sends an empty POST and logs the raw body inside the parse step. That step returns null, so
     * onResponse only logs a fixed success line.
     */
    public void test(){
        OkHttpUtils
                .post()
                .url("https://blog.example/article/details/48129405")
                .build()
                .execute(new Callback() {
                    @Override
                    public Object parseNetworkResponse(Response response, int id) throws Exception {
                       LogUtil.Logi("tag",response.body().string());
                        return null;
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        LogUtil.Logi("tag",e.getMessage());

                    }

                    @Override
                    public void onResponse(Object response, int id) {
                        LogUtil.Logi("tag","https的成功调用");

                    }
                });
    }
    /**
     * Same logging flow as test, but sent as a GET request.
     */
    public void test01(){
        OkHttpUtils
                .get()
                .url("https://www.baidu.com")
                .build()
                .execute(new Callback() {
                    @Override
                    public Object parseNetworkResponse(Response response, int id) throws Exception {
                        LogUtil.Logi("tag",response.body().string());
                        return null;
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        LogUtil.Logi("tag",e.getMessage());

                    }

                    @Override
                    public void onResponse(Object response, int id) {
                        LogUtil.Logi("tag","https的成功调用");

                    }
                });
    }
}
