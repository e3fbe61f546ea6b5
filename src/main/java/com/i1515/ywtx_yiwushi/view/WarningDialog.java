/*
 * Shows a non-cancelable prompt with a caller-supplied title and two button labels, sized to two
 * thirds of the display width. Click handlers are read only in onCreate, so they must be set
 * before the dialog is first shown. The one-argument constructor uses the update_dialog layout
 * with no text.
 */
package com.i1515.ywtx_yiwushi.view;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.i1515.ywtx_yiwushi.R;

public class WarningDialog extends Dialog {
    private Context context;
    private String titleStr;
    private String cancelStr;
    private String okStr;
    private int layoutRes;
    private TextView title;
    private TextView cancelText;
    private TextView okText;
    private View.OnClickListener okOnClickListener;
    private View.OnClickListener cancelOnClickListener;
    public WarningDialog(Context context) {
        this(context, R.layout.update_dialog, null, null, null);
    }

    public WarningDialog(Context context, int resLayout,String title,String cancel,String ok) {
        super(context);
        this.context=context;
        this.layoutRes = resLayout;
        this.titleStr = title;
        this.cancelStr = cancel;
        this.okStr = ok;
    }

    /**
     * Leaves the title and button labels null, so those views show no text.
     */
    protected WarningDialog(Context context, int theme, int resLayout) {
        super(context, theme);
        this.context=context;
        this.layoutRes = resLayout;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(layoutRes);

        // Needs context to be an Activity.
        WindowManager wm = ((Activity) context).getWindowManager();
        int width = wm.getDefaultDisplay().getWidth();

        LinearLayout all = (LinearLayout) this.findViewById(R.id.update_dialog_layout);
        // Integer division first: 1080 / 3 = 360, times 2 gives 720 px.
        LinearLayout.LayoutParams layoutParams =new LinearLayout.LayoutParams(width / 3 * 2, LinearLayout.LayoutParams.WRAP_CONTENT);
        all.setLayoutParams(layoutParams);
        all.setGravity(Gravity.CENTER);
        // Back presses and outside taps no longer close it, and nothing in this class dismisses
        // it, so the button handlers have to.
        setCancelable(false);
        title = (TextView) this.findViewById(R.id.update_dialog_title);
        title.setTextSize(18.f);
        title.setText(titleStr);

        cancelText = (TextView) this.findViewById(R.id.update_dialog_cancel);
        cancelText.setText(cancelStr);
        cancelText.setTextSize(15.f);
        cancelText.setOnClickListener(cancelOnClickListener);

        okText = (TextView) this.findViewById(R.id.update_dialog_ok);
        okText.setTextSize(15.f);
        okText.setText(okStr);
        okText.setOnClickListener(okOnClickListener);

        // When the cancel label equals this literal, the ok button is removed from layout, leaving
        // a single-button notice; the comparison is null-safe, so a null label keeps both buttons.
        if ("我知道了".equals(cancelStr)){
            okText.setVisibility(View.GONE);
        }
    }

    public void setCancelButton(View.OnClickListener listener){
        cancelOnClickListener = listener;
    }
    public void setOkButton(View.OnClickListener listener){
        okOnClickListener = listener;
    }

}
