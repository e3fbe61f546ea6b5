/*
 * Helpers for tests that browse from HomeActivity. They open Home on a tab and find tab fragments
 * by tag, force a RecyclerView to lay out its rows, start the activity an intent names, and search
 * a view tree for an exact text.
 */
package com.i1515.ywtx_yiwushi.fragment;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.*;
import android.view.View;
import android.support.v7.widget.RecyclerView;
import com.i1515.ywtx_yiwushi.AppTestBase;
import com.i1515.ywtx_yiwushi.launch.*;
import org.robolectric.*;
import java.util.*;

/** Browse tests: the home screen and its tabs, lists and taps. */
public abstract class BrowseTestBase extends AppTestBase {
    public static HomeActivity home(int tab, int tabViewId) throws Exception {
        // After the tab view is clicked, waitFor runs until the fragment tagged for that index
        // exists and is visible.
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class, new Intent().putExtra("from", true)).setup().get();
        home.findViewById(tabViewId).performClick();
        waitFor(() -> tab(home, tab) != null && tab(home, tab).isVisible());
        return home;
    }

    public static Fragment tab(Activity home, int i) {
        // Tab fragments are looked up by the tags "tab0", "tab1" and so on.
        return ((FragmentActivity) home).getSupportFragmentManager().findFragmentByTag("tab" + i);
    }

    public static RecyclerView rows(RecyclerView list) {
        // A 20000 px tall exact size lets the list lay out rows far below one screen, so view
        // holders exist for them.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 20000);
        return list;
    }

    public static void click(RecyclerView list, int position) {
        // Throws a NullPointerException when no view holder exists for position after layout, for
        // instance past the end of the adapter.
        rows(list).findViewHolderForAdapterPosition(position).itemView.performClick();
    }

    public static Activity open(Intent next) throws Exception {
        Class<? extends Activity> type = Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
        return Robolectric.buildActivity(type, next).setup().get();
    }

    public static void tap(View v) throws Exception {
        v.performClick();
        // Waiting until requests settle makes the tap's effects visible to the caller.
        waitFor(() -> true);
    }

    public static View find(View root, String text) {
        // Depth first, this returns the first TextView whose whole text equals text, hidden views
        // included, or null.
        if (root instanceof android.widget.TextView && text.equals(((android.widget.TextView) root).getText().toString())) {
            return root;
        }
        for (int i = 0; root instanceof android.view.ViewGroup && i < ((android.view.ViewGroup) root).getChildCount(); i++) {
            View found = find(((android.view.ViewGroup) root).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    public static boolean has(String text, String... parts) {
        // True when every part occurs in text, and also true when no parts are given.
        return Arrays.stream(parts).allMatch(text::contains);
    }
}
