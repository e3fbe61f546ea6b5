/*
 * Checks permissions against the application context and answers true as soon as one is denied; an
 * empty list yields false.
 */
package com.i1515.ywtx_yiwushi.utils;

import android.content.Context;
import android.content.pm.PackageManager;
import android.support.v4.content.ContextCompat;

public class PermissionsChecker {
    private final Context mContext;

    public PermissionsChecker(Context context) {
        // Holds the application context, so keeping a checker does not retain an activity.
        mContext = context.getApplicationContext();
    }

    //缺少任一权限时返回true
    public boolean lacksPermissions(String... permissions) {
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(mContext, permission) == PackageManager.PERMISSION_DENIED) {
                return true;
            }
        }
        return false;
    }
}
