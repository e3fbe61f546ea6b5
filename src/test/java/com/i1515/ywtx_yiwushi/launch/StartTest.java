/*
 * Checks the launch flow: the welcome screen finishes after a delay and starts the splash screen
 * on the first run and the home screen after that. On home, each of the five bottom tabs, once
 * clicked, shows its own label, and only its fragment is visible.
 */
package com.i1515.ywtx_yiwushi.launch;

import android.app.Activity;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;

import com.i1515.ywtx_yiwushi.AppTestBase;
import com.i1515.ywtx_yiwushi.R;
import com.i1515.ywtx_yiwushi.utils.PrefUtils;

import org.junit.Test;
import org.robolectric.Robolectric;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class StartTest extends AppTestBase {

    /**
     * Lets 1500 ms pass for the welcome screen's delay, checks that it finished, and returns the
     * activity it started.
     */
    private Activity start() {
        WelcomeActivity welcome = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        idleFor(1500);
        assertTrue(welcome.isFinishing());
        return follow(welcome);
    }

    @Test
    public void firstRunShowsSplashThenHomeWithFiveSwitchableTabs() throws Exception {
        assertTrue(start() instanceof SplashActivity);
        // After the splash screen is set up, isFirst_enter reads false (default true), which is
        // why the next start lands on home.
        assertFalse(PrefUtils.getBoolean(Robolectric.setupActivity(SplashActivity.class), "isFirst_enter", true));

        Activity home = start();
        assertTrue(home instanceof HomeActivity);
        int[] tabs = {R.id.tv_tab_home, R.id.tv_tab_goods, R.id.tv_tab_message, R.id.tv_tab_order, R.id.tv_tab_mine};
        String[] names = {"首页", "商品", "消息", "工单", "我的"};
        // Tabs are clicked from last to first, so the loop ends by going back to the first tab
        // after every other tab has been shown.
        for (int i = tabs.length - 1; i >= 0; i--) {
            home.findViewById(tabs[i]).performClick();
            waitFor(() -> true);
            assertEquals(names[i], texts(home.findViewById(tabs[i])).trim());
            for (int j = 0; j < tabs.length; j++) {
                // Fragments are tagged "tab0" to "tab4" in the order of the tabs array; only the
                // clicked index may be visible, and a tag with no fragment counts as not visible.
                Fragment tab = ((FragmentActivity) home).getSupportFragmentManager().findFragmentByTag("tab" + j);
                assertEquals(j == i, tab != null && tab.isVisible());
            }
        }
    }
}
