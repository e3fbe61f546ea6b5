package com.i1515.ywtx_yiwushi.login;

import android.content.Context;
import android.os.Looper;

import com.i1515.ywtx_yiwushi.AppTestBase;
import com.i1515.ywtx_yiwushi.launch.MyApplication;
import com.i1515.ywtx_yiwushi.utils.MD5Util;
import com.i1515.ywtx_yiwushi.utils.PrefUtils;

import org.junit.After;
import org.robolectric.RuntimeEnvironment;

import java.util.Map;

import static org.robolectric.Shadows.shadowOf;

/**
 * Base of the account tests. Users are stored as the stand-in's registration stores them and signed in as LoginActivity signs
 * in. After each test the main looper runs out, so that ButterKnife's click debouncing (a static flag, set again by a posted
 * runnable) is not left off for the next test.
 */
public abstract class AccountTestBase extends AppTestBase {
    @After
    public void settle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static int next = 10000;

    public static Map<String, Object> user(String phone, String password, String agreed) {
        return server.add("users", "userId", "u" + (++next), "loginId", phone, "password", MD5Util.MD5(password),
                "parentId", "", "name", "", "realName", "", "image", "", "isAuthen", "1", "isAgreeProtocol", agreed,
                "companyInfo", "义乌易物科技", "companyNumber", "", "userGender", "0", "birthday", "", "qq", "", "email", "",
                "regionId", "", "level", "0");
    }

    /** A user on the server, signed in on the device (prefs and MyApplication as a login leaves them). */
    public static Map<String, Object> signedIn(String phone) {
        Map<String, Object> u = user(phone, "abc123", "1");
        Context c = RuntimeEnvironment.getApplication();
        MyApplication.isVisiter = true;
        MyApplication.user_id = (String) u.get("userId");
        for (String k : new String[]{"companyInfo", "userId", "isAuthen", "realName", "companyNumber"}) {
            PrefUtils.putString(c, k, (String) u.get(k));
        }
        PrefUtils.putString(c, "headImage", "");
        PrefUtils.putString(c, "userName", "");
        PrefUtils.putString(c, "mobile", phone);
        PrefUtils.putBoolean(c, "isLogin", true);
        return u;
    }
}
