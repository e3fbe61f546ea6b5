/*
 * Handles an incoming-call broadcast: when DemoHelper reports a logged-in session, it reads the
 * caller and call type extras and writes two log lines.
 */
package com.i1515.ywtx_yiwushi.chatIM.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.hyphenate.util.EMLog;
import com.i1515.ywtx_yiwushi.chatIM.DemoHelper;
import com.i1515.ywtx_yiwushi.utils.LogUtil;

/**
 * 环信 来电广播接收器
 */
public class CallReceiver extends BroadcastReceiver{
	public static final String TAG = "CallReceiver";
	@Override
	public void onReceive(Context context, Intent intent) {
		// Returns before reading the intent when no session is logged in, so the broadcast is
		// ignored while logged out.
		if (!DemoHelper.getInstance().isLoggedIn())
			return;
		
		String from = intent.getStringExtra("from");
		String type = intent.getStringExtra("type");
		LogUtil.Logi(TAG,"广播接受到了吗");
		EMLog.d(TAG, "app received a incoming call");
	}

}
