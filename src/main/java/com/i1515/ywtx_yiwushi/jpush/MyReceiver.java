package com.i1515.ywtx_yiwushi.jpush;

import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import cn.jpush.android.api.JPushInterface;

import com.i1515.ywtx_yiwushi.client.ClientActivity;
import com.i1515.ywtx_yiwushi.utils.LogUtil;

import org.json.JSONObject;

public class MyReceiver extends BroadcastReceiver {
    private static final String TAG = "MyReceiver";

    private NotificationManager nm;
    
	@Override
	public void onReceive(Context context, Intent intent) {
		if(nm == null) {
			nm = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
		}
        Bundle bundle = intent.getExtras();
        LogUtil.Logi(TAG, "onReceive - " + intent.getAction() + ", extras: ");
        if (JPushInterface.ACTION_REGISTRATION_ID.equals(intent.getAction())) {
        	LogUtil.Logi(TAG, "JPush用户注册成功");	
        } else if (JPushInterface.ACTION_MESSAGE_RECEIVED.equals(intent.getAction())) {
        	LogUtil.Logi(TAG, "接受到推送下来的自定义消息");
        } else if (JPushInterface.ACTION_NOTIFICATION_RECEIVED.equals(intent.getAction())) {
        	LogUtil.Logi(TAG, "接受到推送下来的通知");
        	receivingNotification(context,bundle);
        } else if (JPushInterface.ACTION_NOTIFICATION_OPENED.equals(intent.getAction())) {
        	LogUtil.Logi(TAG, "用户点击打开了通知");
        	openNotification(context,bundle);
        } else {
        	LogUtil.Logi(TAG, "Unhandled intent - " + intent.getAction());
        }
    }

	private void receivingNotification(Context context, Bundle bundle){
		String title = bundle.getString(JPushInterface.EXTRA_NOTIFICATION_TITLE);
		LogUtil.Logi(TAG, " title : " + title);
		String message = bundle.getString(JPushInterface.EXTRA_ALERT);
		LogUtil.Logi(TAG, "message : " + message);
		String extras = bundle.getString(JPushInterface.EXTRA_EXTRA);
		LogUtil.Logi(TAG, "extras : " + extras);
	}

	private void openNotification(Context context, Bundle bundle){
        String extras = bundle.getString(JPushInterface.EXTRA_EXTRA);
		LogUtil.Logi(TAG, "点击了通知");

        Intent launch = new Intent(context,ClientActivity.class);
        launch.putExtra("source","mine");
        launch.putExtras(bundle);
        launch.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(launch);

        try {
            JSONObject json = new JSONObject(extras);
            String myKey = json.optString("myKey");
        }catch (Exception e){
			LogUtil.Logi(TAG, "Unexpected: extras is not a valid json" + e.toString());
            return;
        }
	}


}
