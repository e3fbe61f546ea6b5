package com.i1515.ywtx_yiwushi;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.i1515.ywtx_yiwushi.launch.MyApplication;
import com.i1515.ywtx_yiwushi.utils.MD5Util;
import com.i1515.ywtx_yiwushi.utils.PrefUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Map;
import java.util.concurrent.Callable;

import butterknife.internal.DebouncingOnClickListener;
import com.zhy.http.okhttp.OkHttpUtils;
import server.StubServer;

import static org.robolectric.Shadows.shadowOf;

/**
 * Starts the server stand-in once per run on a free port and points the app at it (before any app class reads the addresses).
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {
    public static final StubServer server = StubServer.start(0);

    static {
        System.setProperty("ywtx.server", server.url());
    }

    /**
     * Each test starts from the seeded store with ButterKnife's click gate open (a static flag that a posted runnable reopens,
     * lost when a test ends right after a click), and ends with the main looper run out and nobody logged in.
     */
    @Before
    public void fresh() throws Exception {
        synchronized (server) {
            Field store = StubServer.class.getDeclaredField("store");
            store.setAccessible(true);
            ((Map<?, ?>) store.get(server)).clear();
            Method seed = StubServer.class.getDeclaredMethod("seed");
            seed.setAccessible(true);
            seed.invoke(server);
        }
        Field gate = DebouncingOnClickListener.class.getDeclaredField("enabled");
        gate.setAccessible(true);
        gate.setBoolean(null, true);
    }

    @After
    public void settle() {
        shadowOf(Looper.getMainLooper()).idle();
        MyApplication.isVisiter = false;
        MyApplication.user_id = "";
    }

    private static int users, items;

    /** A user as the stand-in's registration stores one: the phone as loginId (a new one when null), password abc123; more: fields to set. */
    public static Map<String, Object> user(String phone, Object... more) {
        String p = phone == null ? String.valueOf(17700000000L + ++users) : phone;
        return put(server.add("users", "userId", "U" + p, "loginId", p, "password", MD5Util.MD5("abc123"), "parentId", "", "name", "",
                "realName", "", "image", "", "isAuthen", "1", "isAgreeProtocol", "1", "companyInfo", "义乌易物科技", "companyNumber", "",
                "userGender", "0", "birthday", "", "qq", "", "email", "", "regionId", "", "level", "0"), more);
    }

    /** A new user, authenticated (isAuthen 0) unless more says otherwise, signed in as LoginActivity leaves the device: prefs and MyApplication. */
    public static Map<String, Object> signIn(String phone, Object... more) {
        Map<String, Object> u = put(user(phone, "isAuthen", "0"), more);
        String[] keys = "companyInfo companyInfo userId userId isAuthen isAuthen headImage image realName realName userName name mobile loginId companyNumber companyNumber".split(" ");
        for (int i = 0; i < keys.length; i += 2) {
            PrefUtils.putString(RuntimeEnvironment.getApplication(), keys[i], (String) u.get(keys[i + 1]));
        }
        PrefUtils.putBoolean(RuntimeEnvironment.getApplication(), "isLogin", true);
        MyApplication.isVisiter = true;
        MyApplication.user_id = (String) u.get("userId");
        return u;
    }

    /** A goods item of the owner in the given first-level category (status 1: on sale, 5: taken down); more: fields to set. */
    public static Map<String, Object> item(String name, String price, String category, String owner, String status, Object... more) {
        return put(server.add("items", "itemId", "i" + ++items, "name", name, "price", price, "status", status, "userId", owner, "creator", owner,
                "itemCategoryId1", category, "itemCategoryId2", "", "itemCategoryId3", "", "demandId", "", "demandName", "",
                "mainImgUrl", "/img/" + name + ".png", "imgUrlList", new ArrayList<>(), "videoUrlList", new ArrayList<>(), "browseNum", "0",
                "mobileDesc", name + "说明", "unitId", "1", "cityId", "110100"), more);
    }

    private static Map<String, Object> put(Map<String, Object> row, Object... kv) {
        for (int i = 0; i < kv.length; i += 2) {
            row.put((String) kv[i], kv[i + 1]);
        }
        return row;
    }

    /**
     * Lets the main looper run until the condition holds and no request is in flight: the app's replies come back from
     * okhttp's threads, and a screen often has several requests out at once.
     */
    public static void waitFor(Callable<Boolean> condition) throws Exception {
        long end = System.currentTimeMillis() + 10000;
        shadowOf(Looper.getMainLooper()).idle();
        while (!(quiet() && condition.call())) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out");
            }
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /** No request is in flight and no answer of one is left for the main looper to run. */
    private static boolean quiet() {
        return OkHttpUtils.client.dispatcher().runningCallsCount() == 0 && shadowOf(Looper.getMainLooper()).isIdle();
    }

    /** Runs the main looper's clock on, for the app's delayed messages. */
    public static void idleFor(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** Starts the activity that the given one started last, the way the system would. */
    public static Activity follow(Activity from) {
        Intent next = shadowOf(from).getNextStartedActivity();
        if (next == null) {
            next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        }
        try {
            Class<? extends Activity> type = Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
            return Robolectric.buildActivity(type, next).setup().get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** The texts of the shown views under the root, one per line. */
    public static String texts(View root) {
        StringBuilder out = new StringBuilder();
        collect(root, out);
        return out.toString();
    }

    private static void collect(View view, StringBuilder out) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.append(((TextView) view).getText()).append('\n');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }
}
