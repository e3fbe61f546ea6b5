/*
 * Tests the login screen and provides the login helper that other tests reuse. A first login by a
 * user who has not agreed to the protocol saves the user's details, logs into the chat and push
 * services and leads to the protocol page, with isLogin set only once the user agrees. It also
 * covers local checks and server verdicts in order, where a successful login goes depending on the
 * "source" extra, and the password visibility toggle.
 */
package com.i1515.ywtx_yiwushi.login;

import com.i1515.ywtx_yiwushi.AppTestBase;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.InputType;
import android.widget.EditText;

import com.hyphenate.chat.EMClient;
import com.i1515.ywtx_yiwushi.R;
import com.i1515.ywtx_yiwushi.launch.HomeActivity;
import com.i1515.ywtx_yiwushi.launch.MyApplication;
import com.i1515.ywtx_yiwushi.utils.ClientUtil;
import com.i1515.ywtx_yiwushi.utils.PrefUtils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class LoginTest extends AppTestBase {

    /**
     * Toasts are reset first, so the wait ends on one of three outcomes of this click: the screen
     * finishing, a new toast, or a started activity.
     */
    static Activity login(Intent intent, String phone, String password) throws Exception {
        Activity a = Robolectric.buildActivity(LoginActivity.class, intent).setup().get();
        ((EditText) a.findViewById(R.id.username)).setText(phone);
        ((EditText) a.findViewById(R.id.et_psw)).setText(password);
        ShadowToast.reset();
        a.findViewById(R.id.btn_commit).performClick();
        waitFor(() -> a.isFinishing() || ShadowToast.getLatestToast() != null || shadowOf(a).peekNextStartedActivity() != null);
        return a;
    }

    @Test
    public void firstLoginShowsProtocolAndAgreeingLeadsHome() throws Exception {
        // isAgreeProtocol "0" marks a user who has not yet agreed.
        Map<String, Object> u = user("13800000101", "isAgreeProtocol", "0");
        Activity a = login(new Intent(), "13800000101", "abc123");
        assertTrue(MyApplication.isVisiter);
        assertEquals(u.get("userId"), MyApplication.user_id);
        assertEquals(u.get("userId"), PrefUtils.getString(a, "userId"));
        assertEquals("13800000101", PrefUtils.getString(a, "mobile"));
        assertEquals("义乌易物科技", PrefUtils.getString(a, "companyInfo"));
        assertTrue(EMClient.getInstance().isLoggedInBefore());
        // The push preferences hold the user id as alias.
        assertEquals(u.get("userId"), a.getSharedPreferences("jpush", Context.MODE_PRIVATE).getString("alias", null));
        // isLogin stays false until the protocol is agreed.
        assertFalse(PrefUtils.getBoolean(a, "isLogin", false));

        Activity web = follow(a);
        assertEquals(RegisterAgreementWeb.class, web.getClass());
        assertEquals(ClientUtil.GET_BARTER_PROTOCOL_URL, shadowOf((android.webkit.WebView) web.findViewById(R.id.wb_customerWeb)).getLastLoadedUrl());
        assertTrue(texts(web.getWindow().getDecorView()).contains("易物师服务协议"));
        web.findViewById(R.id.tv_consent).performClick();
        waitFor(() -> shadowOf(web).peekNextStartedActivity() != null);
        assertEquals(HomeActivity.class.getName(), shadowOf(web).getNextStartedActivity().getComponent().getClassName());
        assertEquals("您已同意易物师服务协议", ShadowToast.getTextOfLatestToast());
        assertTrue(PrefUtils.getBoolean(web, "isLogin", false));
        // Agreeing writes "1" back to the server's user record, as well as setting isLogin and
        // going home.
        assertEquals("1", u.get("isAgreeProtocol"));
    }

    @Test
    public void checksAndVerdictsInOrderAndPasswordToggle() throws Exception {
        user("13800000102");
        // Each row holds phone, password and expected toast: the two format errors are found
        // locally, the other two are server verdicts for an unknown account and a wrong password.
        String[][] cases = {{"1380000010", "abc123", "手机号码不正确"}, {"13800000102", "abc 12", "6-20位数字、字母和符号组合"},
                {"13800000199", "abc123", "该账号不存在"}, {"13800000102", "abc124", "密码错误"}};
        for (String[] c : cases) {
            Activity a = login(new Intent(), c[0], c[1]);
            assertEquals(c[2], ShadowToast.getTextOfLatestToast());
            assertFalse(a.isFinishing());
        }
        // an agreed user from the register screen goes home; from elsewhere the login screen just closes
        Activity a = login(new Intent().putExtra("source", "register"), "13800000102", "abc123");
        assertTrue(a.isFinishing());
        assertTrue(PrefUtils.getBoolean(a, "isLogin", false));
        assertEquals(HomeActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        a = login(new Intent(), "13800000102", "abc123");
        assertTrue(a.isFinishing());
        // Without a source extra, a successful login only finishes the screen and starts nothing.
        assertEquals(null, shadowOf(a).getNextStartedActivity());

        // hidden at first; the eye shows it, then hides it again
        EditText psw = (EditText) a.findViewById(R.id.et_psw);
        // The eye's first click gives VISIBLE_PASSWORD alone, without the TYPE_CLASS_TEXT bit; the
        // second restores TEXT | PASSWORD, and both values are compared exactly.
        assertEquals(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD, psw.getInputType());
        for (int type : new int[]{InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD, InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD}) {
            a.findViewById(R.id.img_show).performClick();
            waitFor(() -> true);
            assertEquals(type, psw.getInputType());
        }
    }
}
