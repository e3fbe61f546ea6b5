/*
 * Reads the app's own package info to report its version name and code. It falls back to an empty
 * string or 0 if the lookup fails or the name is null.
 */
package com.i1515.ywtx_yiwushi.utils;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

public class GetVerson {
    private static PackageInfo getInfo(Context context) {
        try {
            // Flags 0 requests no extra package details.
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            return null;
        }
    }

    public static String getVersionName(Context context) {
        PackageInfo info = getInfo(context);
        return info == null || info.versionName == null ? "" : info.versionName;
    }

    public static int getVersionCode(Context context) {
        PackageInfo info = getInfo(context);
        return info == null ? 0 : info.versionCode;
    }
}
