/*
 * Shows the given text as a toast with short or long duration; each call creates a new toast.
 */
package com.i1515.ywtx_yiwushi.utils;

import android.content.Context;
import android.widget.Toast;

public class ToastUtils {
    public static void Show(Context context, CharSequence chars){
        Toast.makeText(context,chars,Toast.LENGTH_SHORT).show();
    }
    public static void ShowLong(Context context,CharSequence chars){
        Toast.makeText(context,chars,Toast.LENGTH_LONG).show();
    }
}
