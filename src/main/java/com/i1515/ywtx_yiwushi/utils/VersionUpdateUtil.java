/*
 * Checks the server for a newer app build and, when one is flagged for display, shows an update
 * dialog. Its OK button downloads the APK behind a progress dialog, checks the package name and
 * signatures against the installed app, and hands the file to the system installer. The parsed
 * version response is kept in a static field that the callbacks read, and the download progress
 * dialog is also static. insertDownload reports a started download to the server, and insertToken
 * separately posts a user id with the shared headers.
 */
package com.i1515.ywtx_yiwushi.utils;

import android.Manifest;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.net.Uri;
import android.os.Environment;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.view.View;

import com.i1515.ywtx_yiwushi.R;
import com.i1515.ywtx_yiwushi.bean.IsCommitSucceed;
import com.i1515.ywtx_yiwushi.bean.NewVersionBean;
import com.i1515.ywtx_yiwushi.launch.HomeActivity;
import com.i1515.ywtx_yiwushi.launch.WelcomeActivity;
import com.i1515.ywtx_yiwushi.view.VersionUpdateDialog;
import com.solidfire.gson.Gson;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.Callback;
import com.zhy.http.okhttp.callback.FileCallBack;

import java.io.File;
import java.util.Arrays;
import java.util.HashSet;

import okhttp3.Call;
import okhttp3.Response;

/**
 * 获取最新版本信息
 */
public class VersionUpdateUtil {
    /**
     * Set in parseNetworkResponse and read by onResponse and by the OK button's click handler
     * instead of the response argument, so it holds the most recently parsed version response.
     */
    private static NewVersionBean newVersionBean;

    /**
     * The context is used for the dialog, the toasts and the permission check, and must be a
     * HomeActivity when storage permission is still missing.
     */
    public static void getNewVersionInfo(final Context context) {
        OkHttpUtils
                .post()
                .url(ClientUtil.GET_NEW_VERSION_URL)
                .addParams("platform", "barter")
                .addParams("device", "android")
                .build()
                .execute(new Callback() {
                    @Override
                    public Object parseNetworkResponse(Response response,int id) throws Exception {
                            // Parsing happens before onResponse runs; the result is also stored in
                            // the static field.
                            newVersionBean=new Gson().fromJson(response.body().string(), NewVersionBean.class);
                        return newVersionBean;
                    }
                    // Network failures are ignored, so no dialog appears and nothing is logged.
                    @Override
                    public void onError(Call call, Exception e, int id) {
                    }

                    @Override
                    public void onResponse(Object response,int id) {
                        // Nothing happens unless the code is "0", the server number is larger than
                        // the installed version code, and isShow is "0".
                        if ("0".equals(newVersionBean.getCode())){
                          int  oldVersion=GetVerson.getVersionCode(context);
                          String newversion = newVersionBean.getContent().getNumber();
                            String isShow = newVersionBean.getContent().getIsShow();
                            // The number must be a plain decimal integer string to compare with
                            // the installed version code; for example, installed 12 with server
                            // "13" shows the dialog, while "12" does not.
                            int newVersionC=Integer.parseInt(newversion);
                            LogUtil.Logi("新版下载地址=====",newVersionBean.getContent().getUrl());
                            if (newVersionC>oldVersion){
                                if ("0".equals(isShow)){
                                    // The dialog is built with the server's info text and cannot
                                    // be cancelled by back or an outside touch, so only its
                                    // buttons close it.
                                    final VersionUpdateDialog versionUpdateDialog = new VersionUpdateDialog(context, R.style.MyDialogStyle, R.layout.update_dialog, newVersionBean.getContent().getInfo());
                                    versionUpdateDialog.setCancelable(false);
                                    // isForce "0" makes the update mandatory: cancel only shows a
                                    // toast and the dialog stays open. Any other value lets cancel
                                    // dismiss it.
                                    if ("0".equals(newVersionBean.getContent().getIsForce())){
                                        versionUpdateDialog.setCancelButton(new View.OnClickListener() {
                                            @Override
                                            public void onClick(View v) {
                                                ToastUtils.Show(context,"请下载新版本");
                                            }
                                        });
                                    }else {
                                        versionUpdateDialog.setCancelButton(new View.OnClickListener() {
                                            @Override
                                            public void onClick(View v) {
                                                versionUpdateDialog.dismiss();
                                            }
                                        });
                                    }
                                    // OK closes the dialog first, then either asks for storage
                                    // write permission or, if it is already granted, starts the
                                    // download and reports it.
                                    versionUpdateDialog.setOkButton(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            versionUpdateDialog.dismiss();
                                            // The request uses code 1 and only asks for the
                                            // permission; the download is not started on this
                                            // path.
                                            if (ContextCompat.checkSelfPermission(context, Manifest.permission.WRITE_EXTERNAL_STORAGE) !=
                                                    PackageManager.PERMISSION_GRANTED) {
                                                // 申请WRITE_EXTERNAL_STORAGE权限
                                            ActivityCompat.requestPermissions((HomeActivity) context, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                                                        1);
                                            } else {
                                                downloadApk(newVersionBean.getContent().getUrl(),context);
                                                // Reports the download with channel "server" and the
                                                // token and platform taken from the shared header
                                                // map, before the file has finished downloading.
                                                insertDownload("server",WelcomeActivity.headMap.get("token"),newVersionBean.getContent().getNumber(),WelcomeActivity.headMap.get("platform"));
                                            }

                                        }
                                    });
                                    versionUpdateDialog.show();
                                }
                            }
                        }
                    }
                });
    }

    /**
     * 下载信息回传
     */
    public static void insertDownload(String channel, String token, String version, String platform) {
        // Posts the four values as form fields without the shared headers; the result is only
        // logged.
        OkHttpUtils
                .post()
                .url(ClientUtil.INSERT_DOWNLOAD_URL)
                .addParams("channel",channel)
                .addParams("token",token)
                .addParams("version",version)
                .addParams("platform",platform)
                .build()
                .execute(new Callback() {
                    @Override
                    public Object parseNetworkResponse(Response response,int id) throws Exception {

                        // Returned to onResponse as its response argument.
                        return new Gson().fromJson(response.body().string(), IsCommitSucceed.class);
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {

                        LogUtil.Logi("tag","---------exception--------"+e.getMessage());
                    }

                    @Override
                    public void onResponse(Object response, int id) {
                        if ("0".equals(((IsCommitSucceed) response).getCode())){
                            LogUtil.Logi("tag","下载信息回传成功");
                        }else {

                            LogUtil.Logi("tag","下载信息回传失败");
                        }
                    }
                });
    }
    /**
     * 上传token
     */
    public static void insertToken(String userId){
        // Posts the user id with the shared headers; success or failure is only logged and nothing
        // is returned to the caller.
        OkHttpUtils
                .post()
                .url(ClientUtil.INSERT_TOKEN_URL)
                .addParams("userId", userId)
                .headers(WelcomeActivity.headMap)
                .build()
                .execute(new Callback() {
                    @Override
                    public Object parseNetworkResponse(Response response,int id) throws Exception {
                        return new Gson().fromJson(response.body().string(), IsCommitSucceed.class);
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        LogUtil.Logi("tag","---------exception--------"+e.getMessage());
                    }

                    @Override
                    public void onResponse(Object response, int id) {
                        if ("0".equals(((IsCommitSucceed) response).getCode())){
                            LogUtil.Logi("tag","信息回传成功");
                        }else {
                            LogUtil.Logi("tag","信息回传失败");
                        }

                    }
                });
    }

    /**
     * Shared with the download callbacks, which update and dismiss it; each download creates a new
     * dialog and replaces it.
     */
    private static ProgressDialog progressDialog;
    private static void downloadApk(String path, final Context context) {
        LogUtil.Logi("tag","下载地址===="+path);
        // Without mounted external storage there is nowhere to save the APK, so the method stops
        // after a toast and shows no progress dialog.
        if (!Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            ToastUtils.Show(context,"sd卡错误，请检查sd卡");
            return;
        }
        progressDialog = new ProgressDialog(context);
        progressDialog.setTitle("正在下载...");
        // 设置进度条的形式为水平
        progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);

        // 设置进度条是否为不明确
        progressDialog.setIndeterminate(false);

        // The progress dialog cannot be cancelled, so it stays up until the download succeeds or
        // fails.
        progressDialog.setCancelable(false);
        progressDialog.show();
        // The file is saved as ywtx_barter.apk in the external storage root directory.
        OkHttpUtils
                .get()
                .url(path)
                .build()
                .execute(new FileCallBack(Environment.getExternalStorageDirectory().getAbsolutePath(), "/ywtx_barter.apk") {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        LogUtil.Logi("tag","get"+e.getMessage());
                        progressDialog.dismiss();
                    }

                    @Override
                    public void inProgress(float progress, long total, int id) {
                        super.inProgress(progress, total, id);
                        LogUtil.Logi("文件总大小", total + "");
                        LogUtil.Logi("当前进度", progress + "");
                        // progress is a fraction from 0 to 1, scaled to the dialog's 0 to 100
                        // range; for example, 0.42 becomes 42.
                        progressDialog.setProgress(((int) (progress * 100)));
                    }

                    @Override
                    public void onResponse(File response, int id) {
                        LogUtil.Logi("tag","get请求成功");
                        progressDialog.dismiss();
                        // A file that fails the package and signature check is deleted and never
                        // installed.
                        if (!hasSameSigner(response, context)) {
                            response.delete();
                            ToastUtils.Show(context,"安装包校验失败");
                            return;
                        }
                        installApk(response,context);
                    }
                });
    }

    /**
     * 校验安装包与当前应用的包名及签名一致
     */
    private static boolean hasSameSigner(File apk, Context context) {
        try {
            PackageManager pm = context.getPackageManager();
            // Reads the package name and signatures from the downloaded archive without installing
            // it; null means the file is not a readable APK.
            PackageInfo archive = pm.getPackageArchiveInfo(apk.getAbsolutePath(), PackageManager.GET_SIGNATURES);
            // An archive with no signatures or with a different package name is rejected before
            // the installed app is queried.
            if (archive == null || archive.signatures == null || archive.signatures.length == 0
                    || !context.getPackageName().equals(archive.packageName)) {
                return false;
            }
            // Looks up the signatures of the running app itself; a NameNotFoundException here is
            // treated as a mismatch.
            PackageInfo installed = pm.getPackageInfo(context.getPackageName(), PackageManager.GET_SIGNATURES);
            if (installed.signatures == null) {
                return false;
            }
            // Comparing as sets ignores order and duplicates, so the signing certificates must
            // match exactly as a group.
            return new HashSet<Signature>(Arrays.asList(archive.signatures))
                    .equals(new HashSet<Signature>(Arrays.asList(installed.signatures)));
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
    /**
     * Performs no signature check of its own, unlike the downloadApk path.
     */
    public static void installApk(File result, Context context) {
        LogUtil.Logi("tag","diaoyong l ");
        Intent intent = new Intent();
        //执行动作
        intent.setAction(Intent.ACTION_VIEW);
        //执行的数据类型
        intent.addCategory("android.intent.category.DEFAULT");
        // A file Uri with the package-archive MIME type lets the system installer handle the VIEW
        // intent.
        intent.setDataAndType(Uri.fromFile(result), "application/vnd.android.package-archive");
        context.startActivity(intent);
    }
}
