/*
 * Sends the two HTTP POST requests of the apply flow with OkHttpUtils and turns each JSON reply
 * into an IsCommitSucceed through Gson. Each method reports back only through the OnDataListener
 * it is given: success with the parsed object, or failed on any request error. Callers never see
 * the exception itself.
 */
package com.i1515.ywtx_yiwushi.login;

import com.i1515.ywtx_yiwushi.bean.IsCommitSucceed;
import com.i1515.ywtx_yiwushi.launch.WelcomeActivity;
import com.i1515.ywtx_yiwushi.utils.ClientUtil;
import com.i1515.ywtx_yiwushi.utils.LogUtil;
import com.solidfire.gson.Gson;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.Callback;

import okhttp3.Call;
import okhttp3.Response;

public class ApplyBiz implements IApplyBiz {
    @Override
    public void getAuthCode(String phone,final OnDataListener onDataListener) {
        // type "0" is sent along with the number, and the shared header map from WelcomeActivity
        // is attached to this request.
        OkHttpUtils.post()
                .url(ClientUtil.GET_MSG_CODE_URL)
                .addParams("loginId", phone)
                .addParams("type", "0")
                .headers(WelcomeActivity.headMap)
                .build()
                .execute(new Callback<IsCommitSucceed>() {

                    @Override
                    public IsCommitSucceed parseNetworkResponse(Response response, int id) throws Exception {
                        Gson gson = new Gson();
                        // The whole body is read as a string and parsed in one step, so the JSON
                        // has to fit IsCommitSucceed's fields.
                        return gson.fromJson(response.body().string(),IsCommitSucceed.class);
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // The exception message is only logged, and the listener gets failed()
                        // with no detail.
                        LogUtil.Logi("tag","---------exception--------"+e.getMessage());
                        onDataListener.failed();
                    }

                    @Override
                    public void onResponse(IsCommitSucceed response, int id) {
                        onDataListener.success(response);
                    }
                });
    }

    @Override
    public void apply(String phone, String randNum, final OnDataListener onDataListener) {
        // Unlike getAuthCode, this request adds no headers.
        OkHttpUtils.post()
                .url(ClientUtil.GET_APPLY_BARTER_URL)
                .addParams("loginId", phone)
                .addParams("randNum", randNum)
                .build()
                .execute(new Callback<IsCommitSucceed>() {

                    @Override
                    public IsCommitSucceed parseNetworkResponse(Response response, int id) throws Exception {
                        Gson gson = new Gson();
                        return gson.fromJson(response.body().string(),IsCommitSucceed.class);
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // Errors here are not logged, and failed() is the only signal.
                        onDataListener.failed();
                    }

                    @Override
                    public void onResponse(IsCommitSucceed response, int id) {
                        onDataListener.success(response);
                    }
                });
    }
}
