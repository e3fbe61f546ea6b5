/*
 * Creates and signs in chat accounts on the Hyphenate EMClient. Registration runs on a new
 * background thread and, once createAccount returns without error, goes straight on to login.
 * Login reports through a callback, and its error code 204 starts registration, so the two methods
 * can call each other. The password literal in createAccount and login must stay identical, or a
 * newly created account cannot log in.
 */
package com.i1515.ywtx_yiwushi.chatIM;

import android.content.Context;

import com.hyphenate.EMCallBack;
import com.hyphenate.chat.EMClient;
import com.hyphenate.exceptions.HyphenateException;
import com.i1515.ywtx_yiwushi.utils.LogUtil;

/**
 * Description : 注册并登录环信
 */

public class LoginEMClient {
    public static final String TAG = "LoginEMClient";

    /**
     * 注册环信
     * @param context
     * @param userId
     */
    public static void registerEMClient(final Context context, final String userId){
        // createAccount is called synchronously and can throw, so it runs off the caller's thread;
        // the thread is not kept anywhere, so it cannot be joined or cancelled.
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    EMClient.getInstance().createAccount(userId, "111111");
                    // Login starts only after createAccount has returned without throwing; the
                    // success log that follows is written once login has merely been started,
                    // before its callback reports.
                    loginEMClient(context,userId);
                    LogUtil.Logi(TAG, "环信注册成功");
                } catch (HyphenateException e) {
                    e.printStackTrace();
                    int errorCode = e.getErrorCode();
                    String message = e.getMessage();
                    switch (errorCode) {
                        // 网络错误
                        case 2:
                            LogUtil.Logi(TAG, "网络错误 code: " + errorCode + ", message:" + message);
                            break;
                        // 用户已存在
                        case 203:
                            LogUtil.Logi(TAG, "用户已存在 code: " + errorCode + ", message:" + message);
                            break;
                        // 参数不合法，一般情况是username 使用了uuid导致，不能使用uuid注册
                        case 205:
                            LogUtil.Logi(TAG, "参数不合法，一般情况是username 使用了uuid导致，不能使用uuid注册 code: " + errorCode + ", message:" + message);
                            break;
                        // 服务器未知错误
                        case 303:
                            LogUtil.Logi(TAG, "服务器未知错误 code: " + errorCode + ", message:" + message);
                            break;
                        case 208:
                            LogUtil.Logi(TAG, "账户注册失败 code: " + errorCode + ", message:" + message);
                            break;
                        default:
                            LogUtil.Logi(TAG, "ml_sign_up_failed code: " + errorCode + ", message:" + message);
                            break;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }).start();
    }

    /**
     * 登录环信
     * @param userName
     */
    public static void loginEMClient(final  Context context, final String userName){

        // Returns at once; the outcome arrives later through the callback methods below.
        EMClient.getInstance().login(userName,"111111",new EMCallBack() {//回调
            @Override
            public void onSuccess() {
                LogUtil.Logi("main", "登录聊天服务器成功！");
            }

            @Override
            public void onProgress(int progress, String status) {

            }

            @Override
            public void onError(int code, String message) {
                LogUtil.Logi("main", "登录聊天服务器失败！");
                LogUtil.Logi("main", "message！=" + message);
                LogUtil.Logi("main", "code！" + code);
                // On 204 the account is registered, and a successful registration then logs in
                // again; every other code is only logged.
                if(204 == code){
                    //登录失败码为204时先注册
                    registerEMClient(context,userName);
                }
            }
        });

    }

}
