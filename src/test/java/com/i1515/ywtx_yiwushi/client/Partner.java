package com.i1515.ywtx_yiwushi.client;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.i1515.ywtx_yiwushi.AppTestBase;
import com.i1515.ywtx_yiwushi.R;
import com.i1515.ywtx_yiwushi.launch.HomeActivity;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** Customers of a partner on the server stand-in, and the Home tabs that lead to this screens. */
public final class Partner {

    /** A customer who registered age days ago and, when validDays > 0, then recharged 30 yuan for validDays days. */
    public static String member(String phone, String parentId, int age, int validDays, Object... more) {
        Map<String, Object> u = AppTestBase.user(phone, more);
        u.put("parentId", parentId);
        long joined = (Long) u.get("createTime") - age * 86400000L;
        u.put("createTime", joined);
        if (validDays > 0) AppTestBase.server.add("payments", "userId", u.get("userId"), "beginTime", "" + joined,
                "endTime", "" + (joined + validDays * 86400000L), "price", "30", "level", u.get("level"));
        return (String) u.get("userId");
    }

    /** Opens Home, switches to the tab and taps the row in it; returns the intent the row started. */
    public static Intent tap(int tabId, int rowId) throws Exception {
        Activity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        home.findViewById(tabId).performClick();
        AppTestBase.waitFor(() -> true);
        home.findViewById(rowId).performClick();
        return shadowOf(home).getNextStartedActivity();
    }

    public static <T extends Activity> ActivityController<T> fromMine(Class<T> type, int rowId) throws Exception {
        Intent next = tap(R.id.tv_tab_mine, rowId);
        assertEquals(type.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(type, next).setup();
    }

    /** Clicks once the main looper has run, as ButterKnife takes one click per frame. */
    public static void click(View v) throws Exception {
        AppTestBase.waitFor(() -> true);
        v.performClick();
    }

    public static String text(Activity a, int id) {
        return text(a.getWindow().getDecorView(), id);
    }

    public static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    public static String shown(Activity a) {
        return AppTestBase.texts(a.getWindow().getDecorView());
    }

    public static int rows(View list) {
        RecyclerView.Adapter a = ((RecyclerView) list).getAdapter();
        return a == null ? 0 : a.getItemCount();
    }

    /** Lays the list out so its rows exist; row i's view. */
    public static View row(View list, int i) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return ((RecyclerView) list).findViewHolderForAdapterPosition(i).itemView;
    }
}
