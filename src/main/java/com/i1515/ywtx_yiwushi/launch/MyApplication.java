/*
 * Application entry point. It stores the instance and the application context in static fields,
 * then starts the JPush push SDK, the chat helper with its call receiver, and the speech utility
 * with an app id string. The static login flag and user_id start as false and empty, and other
 * code changes them.
 */
package com.i1515.ywtx_yiwushi.launch;

import android.app.Application;
import android.content.Context;

import com.i1515.ywtx_yiwushi.chatIM.DemoHelper;
import com.iflytek.cloud.SpeechConstant;
import com.iflytek.cloud.SpeechUtility;

import cn.jpush.android.api.JPushInterface;

public class MyApplication extends Application {
    /**
     * null until onCreate runs; it holds the application context, not an Activity.
     */
    public static Context context;
    /**
     * true 表示已登录
     */
    public static boolean isVisiter = false;
    /**
     * Starts as an empty string rather than null, so string methods on it do not throw before a
     * user is set.
     */
    public static String user_id = "";
    private static MyApplication instance;

    public static MyApplication getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        context = getApplicationContext();
        JPushInterface.init(this);
        DemoHelper.getInstance().init(this);
        SpeechUtility.createUtility(this, SpeechConstant.APPID + "=YOUR_APP_ID");
    }
}
