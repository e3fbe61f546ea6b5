package com.i1515.ywtx_yiwushi.logistics;

import com.i1515.ywtx_yiwushi.AppTestBase;
import com.i1515.ywtx_yiwushi.launch.MyApplication;
import com.i1515.ywtx_yiwushi.utils.PrefUtils;

import butterknife.internal.DebouncingOnClickListener;

import org.junit.After;
import org.junit.Before;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Map;

/**
 * A registered, authenticated 易物师 in the server's store, logged in the way LoginActivity and the Mine tab leave the app.
 */
public abstract class PartnerTestBase extends AppTestBase {
    private static int phones;

    /** A new user (a customer of parentId when it is not empty); the phone is its loginId. */
    public static Map<String, Object> user(String parentId) {
        String phone = String.format("1771313%04d", ++phones);
        return server.add("users", "userId", "9" + phone, "loginId", phone, "password", "x", "parentId", parentId, "name", "",
                "realName", "", "image", "", "isAuthen", "0", "isAgreeProtocol", "1", "companyInfo", "", "companyNumber", "", "level", "0");
    }

    public static String logIn(Map<String, Object> user) {
        String id = (String) user.get("userId");
        MyApplication.isVisiter = true;
        MyApplication.user_id = id;
        PrefUtils.putString(RuntimeEnvironment.getApplication(), "userId", id);
        PrefUtils.putString(RuntimeEnvironment.getApplication(), "isAuthen", "0");
        return id;
    }

    /** A published goods item of the user. */
    public static String item(String userId, String name, String price) {
        return (String) server.add("items", "itemId", "I" + (++phones), "userId", userId, "name", name, "price", price, "status", "1",
                "mainImgUrl", "", "imgUrlList", new ArrayList<>(), "videoUrlList", new ArrayList<>()).get("itemId");
    }

    /** ButterKnife takes one click per main-looper pass; a test that ended right after a click leaves the next one taken. */
    @Before
    public void clicksTaken() throws Exception {
        Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
        enabled.setAccessible(true);
        enabled.setBoolean(null, true);
    }

    @After
    public void logOut() {
        MyApplication.isVisiter = false;
        MyApplication.user_id = "";
        PrefUtils.putString(RuntimeEnvironment.getApplication(), "userId", "");
    }
}
