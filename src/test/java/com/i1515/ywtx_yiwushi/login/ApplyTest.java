/*
 * Tests the apply screen, reached from the login screen's register link: requesting an SMS code, a
 * wrong code and then the right one, the confirmation dialog and the server record it creates. It
 * also covers the dialog shown for an already registered number and the local format checks made
 * before any request.
 */
package com.i1515.ywtx_yiwushi.login;

import com.i1515.ywtx_yiwushi.AppTestBase;
import android.app.Activity;
import android.app.Dialog;
import android.widget.EditText;
import android.widget.TextView;

import com.i1515.ywtx_yiwushi.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

public class ApplyTest extends AppTestBase {

    private static Activity open() {
        Activity login = Robolectric.setupActivity(LoginActivity.class);
        login.findViewById(R.id.tv_register).performClick();
        return follow(login);
    }

    /**
     * Toasts are reset and the latest dialog remembered, so the wait ends on whichever result of
     * this click comes first: a code issued by the server, a new dialog, or a toast.
     */
    private static void getCode(Activity a, String phone) throws Exception {
        ((EditText) a.findViewById(R.id.et_username)).setText(phone);
        ShadowToast.reset();
        Dialog before = ShadowDialog.getLatestDialog();
        a.findViewById(R.id.tv_auth_code_get).performClick();
        waitFor(() -> server.smsCode(phone) != null || ShadowDialog.getLatestDialog() != before || ShadowToast.getLatestToast() != null);
    }

    @Test
    public void applyWithSmsCode() throws Exception {
        Activity a = open();
        assertTrue(texts(a.getWindow().getDecorView()).contains("申请易物师"));
        getCode(a, "13800000201");
        TextView link = (TextView) a.findViewById(R.id.tv_auth_code_get);
        // Once the code is sent, the link shows a countdown ending in "s" and the phone field
        // stops being focusable.
        waitFor(() -> link.getText().toString().endsWith("s"));
        assertFalse(a.findViewById(R.id.et_username).isFocusable());
        // a wrong code: the server's answer shows and the screen stays
        ((EditText) a.findViewById(R.id.et_auth_code)).setText("000000".equals(server.smsCode("13800000201")) ? "111111" : "000000");
        a.findViewById(R.id.btn_commit).performClick();
        waitFor(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(a.isFinishing());
        ((EditText) a.findViewById(R.id.et_auth_code)).setText(server.smsCode("13800000201"));
        a.findViewById(R.id.btn_commit).performClick();
        waitFor(() -> ShadowDialog.getLatestDialog() != null);
        Dialog d = ShadowDialog.getLatestDialog();
        assertEquals("您的申请已提交，请等待审核\n我知道了\n", texts(d.getWindow().getDecorView()));
        assertNotNull(server.find("applies", "loginId", "13800000201"));
        // The dialog's only button has the cancel id; it closes the screen.
        d.findViewById(R.id.update_dialog_cancel).performClick();
        assertTrue(a.isFinishing());
    }

    @Test
    public void codeDialogsAndChecks() throws Exception {
        user("13800000202");
        Activity a = open();
        getCode(a, "13800000202");
        Dialog d = ShadowDialog.getLatestDialog();
        assertEquals("该手机号已注册，升级为星级会员后即可成为易物师\n取消\n升级\n", texts(d.getWindow().getDecorView()));
        // On this dialog, OK dismisses it and the screen stays.
        d.findViewById(R.id.update_dialog_ok).performClick();
        assertFalse(d.isShowing());

        // A ten-digit number is rejected locally with a toast, which is what ends getCode's wait
        // here.
        getCode(a, "1380000020");
        assertEquals("手机号格式错误", ShadowToast.getTextOfLatestToast());
        // Each row holds phone, code and expected toast: a short phone is reported first, and a
        // code with a letter is refused even for a valid number.
        String[][] cases = {{"1380000020", "123456", "手机号码不正确"}, {"13800000203", "12345a", "验证码格式有误"}};
        for (String[] c : cases) {
            ((EditText) a.findViewById(R.id.et_username)).setText(c[0]);
            ((EditText) a.findViewById(R.id.et_auth_code)).setText(c[1]);
            a.findViewById(R.id.btn_commit).performClick();
            waitFor(() -> true);
            assertEquals(c[2], ShadowToast.getTextOfLatestToast());
        }
    }
}
