// Stand-in for qqtheme's OptionPicker: a single-choice dialog over the options given.
package cn.qqtheme.framework.picker;

import android.app.Activity;
import android.app.AlertDialog;

public class OptionPicker {
    private final Activity activity;
    private final String[] options;
    private int selectedIndex;
    private OnOptionPickListener listener;

    public interface OnOptionPickListener {
        void onOptionPicked(int index, String item);
    }

    public OptionPicker(Activity activity, String[] options) {
        this.activity = activity;
        this.options = options;
    }

    /** Wheel look only; the list dialog has no offset. */
    public void setOffset(int offset) {
    }

    /** Wheel look only; the list dialog keeps its default text size. */
    public void setTextSize(int textSize) {
    }

    public void setSelectedIndex(int index) {
        selectedIndex = index;
    }

    public void setOnOptionPickListener(OnOptionPickListener listener) {
        this.listener = listener;
    }

    public void show() {
        new AlertDialog.Builder(activity)
                .setSingleChoiceItems(options, selectedIndex, (d, which) -> {
                    d.dismiss();
                    listener.onOptionPicked(which, options[which]);
                })
                .setNegativeButton("取消", null)
                .show();
    }
}
