package com.i1515.ywtx_yiwushi.view;

import android.app.ProgressDialog;
import android.content.Context;

/**
 * Loading dialog with the theme given by the caller (R.style.CustomDialog).
 */
public class CustomDialog extends ProgressDialog {

    public CustomDialog(Context context, int theme) {
        super(context, theme);
    }
}
