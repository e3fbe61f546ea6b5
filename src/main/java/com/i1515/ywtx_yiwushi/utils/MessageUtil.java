/*
 * Sends two kinds of asynchronous posts to the server and reports the outcome only through logs
 * and toasts; neither method returns a result or notifies its caller. sendJPush posts to the push
 * endpoint with the header map from WelcomeActivity. insertNews posts a message record without
 * those headers and tags it with the stored userId as source. Both decode the reply into
 * IsCommitSucceed and treat code "0" as success.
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

public class MessageUtil {
    /**
     * Network failures and non-zero codes both toast, the latter with the server's msg, so
     * mContext is used again when the reply arrives.
     */
    public   static void sendJPush(String alias , String msgContent, final Context mContext, String type){
        OkHttpUtils.post()
                .url(ClientUtil.SEND_JPUSH_URL)
                .addParams("type",type)
                .addParams("alias",alias)
                .addParams("notificationTitle","新的消息")
                .addParams("msgTitle","新的消息")
                .addParams("msgContent",msgContent)
                .headers(WelcomeActivity.headMap)
                .build()
                .execute(new Callback(){
                    @Override
                    public Object parseNetworkResponse(Response response, int id) throws Exception {
                        return new Gson().fromJson(response.body().string(),IsCommitSucceed.class);
                    }
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        LogUtil.Logi("TAG","---------exception--------"+e.getMessage());
                        ToastUtils.Show(mContext,"网络错误,请稍后重试");
                    }

                    @Override
                    public void onResponse(Object response, int id) {
                        // The raw Callback hands the parsed value over as Object, so it is cast
                        // back here; parseNetworkResponse above only returns IsCommitSucceed.
                        IsCommitSucceed isCommitSucceed = (IsCommitSucceed) response;
                        // Putting the literal first keeps a null code from throwing; a null code
                        // counts as failure.
                        if("0".equals(isCommitSucceed.getCode())){
                            LogUtil.Logi("tag","对接消息发送成功");
                        }else{
                            ToastUtils.Show(mContext, isCommitSucceed.getMsg());
                        }
                    }
                });
    }

    /**
     * Unlike sendJPush, failures here are only logged and never shown to the user.
     */
    public static void insertNews(String parentId,String content,String description,String type,final Context mContext){
        LogUtil.Logi("tag=================",content);
        OkHttpUtils.post()
                .url(ClientUtil.INSERT_NEWS_URL)
                .addParams("parentId",parentId)
                .addParams("type",type)
                .addParams("title","新的消息")
                .addParams("content",content)
                .addParams("description",description)
                .addParams("source", PrefUtils.getString(mContext, "userId"))
                .build()
                .execute(new Callback(){
                    @Override
                    public Object parseNetworkResponse(Response response, int id) throws Exception {
                        return new Gson().fromJson(response.body().string(),IsCommitSucceed.class);
                    }
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        LogUtil.Logi("TAG","---------exception--------"+e.getMessage());

                    }

                    @Override
                    public void onResponse(Object response, int id) {
                        IsCommitSucceed isCommitSucceed = (IsCommitSucceed) response;
                        if("0".equals(isCommitSucceed.getCode())){
                            LogUtil.Logi("TAG","添加推送消息成功");
                        }else{


                            LogUtil.Logi("TAG","添加推送消息失败");
                            LogUtil.Logi("TAG",isCommitSucceed.getMsg());

                        }
                    }
                });
    }
}
