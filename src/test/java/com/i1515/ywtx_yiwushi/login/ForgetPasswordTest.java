/*
 * Tests the two-step password reset started from the login screen: the phone step passes the
 * number on as the "userPhone" extra to the code-and-password step. A successful reset stores the
 * MD5 of the new password on the server's user record and lets LoginTest.login sign in with it.
 * The rejected inputs leave the stored hash unchanged.
 */
package com.i1515.ywtx_yiwushi.login;

import com.i1515.ywtx_yiwushi.AppTestBase;
import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.i1515.ywtx_yiwushi.R;
import com.i1515.ywtx_yiwushi.launch.MyApplication;
import com.i1515.ywtx_yiwushi.utils.MD5Util;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class ForgetPasswordTest extends AppTestBase {

    /**
     * The phone step finishes only on a valid number; the activity it started is returned.
     */
    private static Activity stepTwo(String phone) {
        Activity login = Robolectric.setupActivity(LoginActivity.class);
        login.findViewById(R.id.tv_forget_pwd).performClick();
        Activity one = follow(login);
        ((EditText) one.findViewById(R.id.et_phone)).setText(phone);
        one.findViewById(R.id.btn_next).performClick();
        assertTrue(one.isFinishing());
        return follow(one);
    }

    /**
     * Toasts are reset so the wait ends only on the toast from this commit.
     */
    private static void submit(Activity a, String code, String pwd) throws Exception {
        ((EditText) a.findViewById(R.id.yanzhengma)).setText(code);
        ((EditText) a.findViewById(R.id.psw)).setText(pwd);
        ShadowToast.reset();
        a.findViewById(R.id.btn_commit).performClick();
        waitFor(() -> ShadowToast.getLatestToast() != null);
    }

    @Test
    public void resetPasswordWithSmsCode() throws Exception {
        Map<String, Object> u = user("13800000401");
        Activity a = stepTwo("13800000401");
        assertEquals("13800000401", a.getIntent().getStringExtra("userPhone"));
        a.findViewById(R.id.tv_yanzhengma_huoqu).performClick();
        waitFor(() -> ((TextView) a.findViewById(R.id.tv_yanzhengma_huoqu)).getText().toString().endsWith("s"));
        // Uses the code the server issued for this phone.
        submit(a, server.smsCode("13800000401"), "newpass1");
        assertEquals("密码重置成功", ShadowToast.getTextOfLatestToast());
        assertTrue(a.isFinishing());
        assertEquals(MD5Util.MD5("newpass1"), u.get("password"));
        LoginTest.login(new Intent(), "13800000401", "newpass1");
        // Logging in with the new password sets MyApplication.user_id to this user's id.
        assertEquals(u.get("userId"), MyApplication.user_id);
    }

    @Test
    public void resetRules() throws Exception {
        Activity login = Robolectric.setupActivity(LoginActivity.class);
        login.findViewById(R.id.tv_forget_pwd).performClick();
        Activity one = follow(login);
        ((EditText) one.findViewById(R.id.et_phone)).setText("1380000040");
        one.findViewById(R.id.btn_next).performClick();
        assertEquals("手机号码不正确", ShadowToast.getTextOfLatestToast());
        assertFalse(one.isFinishing());

        user("13800000402");
        // The phone step only checks the format; the unregistered number is refused when the code
        // is requested.
        Activity a = stepTwo("13800000403");
        a.findViewById(R.id.tv_yanzhengma_huoqu).performClick();
        waitFor(() -> "该手机号未注册".equals(ShadowToast.getTextOfLatestToast()));
        a = stepTwo("13800000402");
        // Checked in this order: an empty code first, then a password with a space, then the
        // server's verdict on a code that was never issued.
        String[][] cases = {{"", "newpass1", "请输入验证码"}, {"123456", "new pass", "6-20位数字、字母或符号组合"}, {"123456", "newpass1", "验证码错误"}};
        for (String[] c : cases) {
            submit(a, c[0], c[1]);
            assertEquals(c[2], ShadowToast.getTextOfLatestToast());
            assertFalse(a.isFinishing());
        }
        // Still the hash of "abc123", the password the other tests log in with after user(), so no
        // failed case changed it.
        assertEquals(MD5Util.MD5("abc123"), server.find("users", "loginId", "13800000402").get("password"));
    }
}
