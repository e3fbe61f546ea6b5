package com.i1515.ywtx_yiwushi.launch;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.wifi.WifiManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.Settings;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.view.Window;
import android.widget.Toast;

import com.i1515.ywtx_yiwushi.R;
import com.i1515.ywtx_yiwushi.utils.GetVerson;
import com.i1515.ywtx_yiwushi.utils.LogUtil;
import com.i1515.ywtx_yiwushi.utils.PrefUtils;

import java.util.HashMap;

public class WelcomeActivity extends AppCompatActivity {

    public static HashMap<String, String> headMap = new HashMap<>();
    public static String versionName = "";
    public static int versionNum = 0;

    public static boolean showLode = true;
    private Context mContext;

    private Handler handler = new Handler(){

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what){
                case 1:
                    boolean isFirst_enter = PrefUtils.getBoolean(WelcomeActivity.this,"isFirst_enter",true);

                    Intent intent = new Intent();
                    if (isFirst_enter){
                        intent.setClass(WelcomeActivity.this, SplashActivity.class);
                        startActivity(intent);
                        PrefUtils.putBoolean(WelcomeActivity.this,"isFirst_enter",false);//下次进来就不是第一次
                    }else {

                        intent.setClass(WelcomeActivity.this, HomeActivity.class);
                        intent.putExtra("from",true);



                        if (PrefUtils.getBoolean(mContext,"isLogin",false)){
                            MyApplication.isVisiter = true;
                            MyApplication.user_id = PrefUtils.getString(mContext,"userId");
                            startActivity(intent);
                        }else {
                            MyApplication.isVisiter = false;
                            startActivity(intent);
                        }
                    }

                    finish();
                    break;
            }
        }
    };
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_welcome);

        String TAG = getClass().getSimpleName();
        mContext=this;


        versionName = GetVerson.getVersionName(this);
        LogUtil.Logi(TAG, "版本号：" + versionNum);
        LogUtil.Logi(TAG,"版本名：" + versionName);

        headMap.put("version", versionName);
        headMap.put("channel","server");
        headMap.put("platform","barter");
        headMap.put("token",getDeviceInfo(this));
        headMap.put("User-Agent","YWTXANDROIDAPP");
        headMap.put("number","123456");


        LogUtil.Logi(TAG,"设备token========="+getDeviceInfo(this));

        if ((getIntent().getFlags() & Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT) != 0) {
            finish();
        }else {
            handler.sendEmptyMessageDelayed(1,1500);
        }
    }

    public static String getDeviceInfo(Context context) {
        int permissionCheck = ContextCompat.checkSelfPermission(context, Manifest.permission.READ_PHONE_STATE);
        if (permissionCheck != PackageManager.PERMISSION_GRANTED){
            ActivityCompat.requestPermissions((WelcomeActivity)context,new String[]{Manifest.permission.READ_PHONE_STATE},4);
        }else {
            try {
                org.json.JSONObject json = new org.json.JSONObject();
                TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
                String device_id = tm.getDeviceId();
                WifiManager wifi = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
                String mac = wifi.getConnectionInfo().getMacAddress();
                json.put("mac", mac);

                if (TextUtils.isEmpty(device_id)) {
                    device_id = mac;
                }

                if (TextUtils.isEmpty(device_id)) {
                    device_id = Settings.Secure.getString(context.getContentResolver(),
                            Settings.Secure.ANDROID_ID);
                }

                json.put("device_id", device_id);
                return device_id;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return "";
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // an interrupted request delivers no results
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED){
            headMap.put("token",getDeviceInfo(mContext));
        }else {
            Toast.makeText(this, "请在应用管理中打开读取电话状态的权限！", Toast.LENGTH_LONG).show();
        }
    }
}
