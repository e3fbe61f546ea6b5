/*
 * Shows an update prompt with a fixed title, one line of dark text per entry in the info list, and
 * exit and update buttons whose click handlers the caller supplies. The layout passed in must
 * contain the ids looked up in onCreate. Handlers are read only in onCreate, so setCancelButton
 * and setOkButton have to be called before the dialog is first shown; setting them later does not
 * reach the buttons.
 */
package com.i1515.ywtx_yiwushi.view;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.i1515.ywtx_yiwushi.R;

import java.util.List;

/**
 * 版本更新的 dialog
 *
 */
public class VersionUpdateDialog extends Dialog {
    /**
     * Every constructor stores context; only the four-argument one stores theme and infos.
     */
    private Context context;
    private List<String> infos;
    private int layoutRes;
    private View.OnClickListener okOnClickListener;
    private View.OnClickListener cancelOnClickListener;
    public VersionUpdateDialog(Context context) {
        super(context);
        this.context = context;
    }

    public VersionUpdateDialog(Context context, int resLayout) {
        super(context);
        this.context = context;
        this.layoutRes = resLayout;
    }

    public VersionUpdateDialog(Context context, int theme, int resLayout,List<String> infos) {
        super(context, theme);
        this.context = context;
        this.layoutRes = resLayout;
        this.infos = infos;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(layoutRes);

        // Needs context to be an Activity, whichever constructor built the dialog.
        WindowManager wm = ((Activity) context).getWindowManager();
        int width = wm.getDefaultDisplay().getWidth();

        LinearLayout all = (LinearLayout) this.findViewById(R.id.update_dialog_layout);
        // Dialog width is three quarters of the display width, divided first: for a 1080 px
        // display, 1080 / 4 = 270, then 270 * 3 = 810 px.
        LinearLayout.LayoutParams layoutParams =new LinearLayout.LayoutParams(width / 4 * 3, LinearLayout.LayoutParams.WRAP_CONTENT);
        all.setLayoutParams(layoutParams);
        all.setGravity(Gravity.CENTER);

        LinearLayout linearLayout = (LinearLayout) findViewById(R.id.ll_text);

        // A null or empty list adds no text rows; otherwise rows are added in list order under the
        // ll_text container.
        if (infos != null && infos .size() > 0){
            for (int i = 0; i < infos.size(); i++) {
                TextView textView = new TextView(context);
                textView.setText(infos.get(i));
                textView.setTextColor(Color.parseColor("#333333"));
                textView.setPadding(20,0,20,0);
                linearLayout.addView(textView);
            }
        }

        TextView title = (TextView) this.findViewById(R.id.update_dialog_title);
        title.setTextSize(18.f);
        title.setText("版本更新");

        TextView cancelText = (TextView) this.findViewById(R.id.update_dialog_cancel);
        cancelText.setText("退出");
        cancelText.setTextSize(15.f);
        // Neither button dismisses the dialog unless its handler does so.
        cancelText.setOnClickListener(cancelOnClickListener);

        TextView okText = (TextView) this.findViewById(R.id.update_dialog_ok);
        okText.setTextSize(15.f);
        okText.setText("更新");
        okText.setOnClickListener(okOnClickListener);
    }

    /**
     * Only stores the handler; it takes effect when onCreate next runs.
     */
    public void setCancelButton(View.OnClickListener listener){
        cancelOnClickListener = listener;
    }
    public void setOkButton(View.OnClickListener listener){
        okOnClickListener = listener;
    }
}
