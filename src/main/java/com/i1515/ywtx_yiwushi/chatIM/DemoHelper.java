/*
 * Wraps the Hyphenate chat client as an eagerly created singleton. init starts the client and
 * registers an incoming-call receiver on the given context, and isLoggedIn asks the client whether
 * a login session exists.
 */
package com.i1515.ywtx_yiwushi.chatIM;

import android.content.Context;
import android.content.IntentFilter;

import com.hyphenate.chat.EMClient;
import com.i1515.ywtx_yiwushi.chatIM.receiver.CallReceiver;

/**
 * Description : 环信初始化帮助类
 */

public class DemoHelper {
    private static DemoHelper instance = new DemoHelper();

    public static DemoHelper getInstance() {
        return instance;
    }

    /**
     * Each call registers a new CallReceiver, so calling init twice gives two receivers for one
     * broadcast. MyApplication calls it once, from Application.onCreate.
     */
    public void init(Context context) {
        EMClient.getInstance().init(context);
        //注册来电广播
        context.registerReceiver(new CallReceiver(), new IntentFilter(EMClient.ACTION_INCOMING_CALL));
    }

    /**
     * Returns EMClient.isLoggedInBefore(), so it needs init to have run first in the same process.
     */
    public boolean isLoggedIn() {
        return EMClient.getInstance().isLoggedInBefore();
    }
}
