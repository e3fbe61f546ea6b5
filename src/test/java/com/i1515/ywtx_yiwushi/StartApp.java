package com.i1515.ywtx_yiwushi;

import android.app.Activity;

import com.i1515.ywtx_yiwushi.launch.WelcomeActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

/**
 * The start (README): the server stand-in, then WelcomeActivity under Robolectric; the app's own flow runs to the screen it
 * reaches, and what that screen shows is printed, for a first launch and a second one. Run with -Dtest=StartApp (not part of the test run).
 */
public class StartApp extends AppTestBase {

    @Test
    public void start() throws Exception {
        // first launch (introduction), then the app opened again
        for (int launch = 0; launch < 2; launch++) {
            show();
        }
    }

    private void show() throws Exception {
        WelcomeActivity welcome = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        idleFor(1500);
        Activity reached = follow(welcome);
        long end = System.currentTimeMillis() + 2000;
        while (System.currentTimeMillis() < end) {
            waitFor(() -> true);
        }
        System.out.println("== " + reached.getClass().getSimpleName() + " ==");
        System.out.println(texts(reached.getWindow().getDecorView()));
    }
}
