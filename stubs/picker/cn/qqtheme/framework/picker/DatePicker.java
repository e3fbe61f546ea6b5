// Stand-in for qqtheme's DatePicker: a dialog to pick a year, month and day within the range given.
package cn.qqtheme.framework.picker;

import android.app.Activity;
import android.app.AlertDialog;
import android.view.View;
import android.widget.LinearLayout;

import java.util.Calendar;

/**
 * Unlike qqtheme's wheel picker, this shows the platform android.widget.DatePicker in an
 * AlertDialog and ignores the mode argument.
 */
public class DatePicker {
    private final Activity activity;
    private final Calendar start = Calendar.getInstance();
    private final Calendar end = Calendar.getInstance();
    private final Calendar selected = Calendar.getInstance();
    private OnYearMonthDayPickListener listener;
    private View footerView;
    private AlertDialog dialog;

    public interface OnYearMonthDayPickListener {
        void onDatePicked(String year, String month, String day);
    }

    /** Only mode 0, year-month-day, is used. */
    public DatePicker(Activity activity, int mode) {
        this.activity = activity;
    }

    public void setRangeStart(int year, int month, int day) {
        start.set(year, month - 1, day);
    }

    public void setRangeEnd(int year, int month, int day) {
        end.set(year, month - 1, day);
    }

    public void setSelectedItem(int year, int month, int day) {
        selected.set(year, month - 1, day);
    }

    public void setOnDatePickListener(OnYearMonthDayPickListener listener) {
        this.listener = listener;
    }

    public void setFooterView(View footerView) {
        this.footerView = footerView;
    }

    public void show() {
        final android.widget.DatePicker picker = new android.widget.DatePicker(activity);
        long min = Math.min(start.getTimeInMillis(), end.getTimeInMillis());
        long max = Math.max(start.getTimeInMillis(), end.getTimeInMillis());
        picker.setMaxDate(max);
        picker.setMinDate(min);
        Calendar shown = Calendar.getInstance();
        shown.setTimeInMillis(Math.max(min, Math.min(max, selected.getTimeInMillis())));
        picker.updateDate(shown.get(Calendar.YEAR), shown.get(Calendar.MONTH), shown.get(Calendar.DAY_OF_MONTH));
        LinearLayout content = new LinearLayout(activity);
        content.setOrientation(LinearLayout.VERTICAL);
        content.addView(picker);
        if (footerView != null) {
            content.addView(footerView);
        }
        dialog = new AlertDialog.Builder(activity).setView(content)
                .setPositiveButton("确定", (d, which) -> {
                    // Called without a null check, unlike qqtheme's picker, which skips a missing
                    // listener; here confirming with none set throws.
                    listener.onDatePicked(String.valueOf(picker.getYear()),
                            String.format("%02d", picker.getMonth() + 1), String.format("%02d", picker.getDayOfMonth()));
                })
                .setNegativeButton("取消", null)
                .show();
    }

    public void dismiss() {
        dialog.dismiss();
    }
}
