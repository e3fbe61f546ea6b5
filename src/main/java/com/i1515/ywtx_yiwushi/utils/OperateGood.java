/*
 * Sends a single or batch item operation as a form POST to the item-manage endpoint, carrying the
 * stored user id, the item id string and the operation name, plus the shared request headers.
 * parseNetworkResponse turns the body into an IsCommitSucceed, which onResponse then receives.
 * Code "0" shows a success toast, while any other code and any network error are only logged.
 */
package com.i1515.ywtx_yiwushi.utils;

import android.content.Context;

import com.i1515.ywtx_yiwushi.bean.IsCommitSucceed;
import com.i1515.ywtx_yiwushi.launch.WelcomeActivity;
import com.solidfire.gson.Gson;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.Callback;

import okhttp3.Call;
import okhttp3.Response;

public class OperateGood {

    /**
     * 单个或批量操作
     */
    public static void goodOperate( String format,String string,final Context context) {

                // The user id comes from PrefUtils.getString, so if none is stored the request
                // sends an empty string rather than failing.
                OkHttpUtils
                .post()
                .url(ClientUtil.SET_ITEM_MANAGE_URL)
                .addParams("userId", PrefUtils.getString(context,"userId"))
                .addParams("itemIds",format)
                .addParams("operation", string)
                .headers(WelcomeActivity.headMap)
                .build()
                .execute(new Callback() {
                    @Override
                    public Object parseNetworkResponse(Response response, int id) throws Exception {

                        // Runs before onResponse and returns the parsed body to it.
                        return new Gson().fromJson(response.body().string(), IsCommitSucceed.class);
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        LogUtil.Logi("TAG", "网络异常信息" + e.getMessage());
                    }

                    @Override
                    public void onResponse(Object response, int id) {
                        IsCommitSucceed isCommitSucceed = (IsCommitSucceed) response;
                        // Comparing with the literal first means a null code counts as failure
                        // instead of throwing.
                        if ("0".equals(isCommitSucceed.getCode())) {
                            ToastUtils.Show(context, "操作成功");
                        } else {
                            LogUtil.Logi("TAG", isCommitSucceed.getMsg());
                        }

                    }
                });
    }

}
