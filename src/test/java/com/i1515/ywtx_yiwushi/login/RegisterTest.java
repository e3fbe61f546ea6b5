/*
 * Tests registration, reached by following a link from the manifesto web page. The row and find
 * helpers locate shown text views by their exact text, for picking province, city and district in
 * the address picker. The tests cover the code request, the picker, the referrer link and the
 * server's user record, and the rules: commit not clickable for incomplete input, the dialog for a
 * registered number, the password format, a wrong code, and the link to login with source
 * "register".
 */
package com.i1515.ywtx_yiwushi.login;

import com.i1515.ywtx_yiwushi.AppTestBase;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import com.i1515.ywtx_yiwushi.R;
import com.i1515.ywtx_yiwushi.utils.MD5Util;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class RegisterTest extends AppTestBase {

    /** The shown view whose text is exactly the given one, once the lists have been laid out. */
    public static View row(View root, String text) throws Exception {
        // A one-slot array carries the match out of the lambda, which cannot assign a local
        // variable.
        View[] found = new View[1];
        waitFor(() -> {
            // Lets 20 ms pass on every poll so lists still loading can lay out new rows before the
            // next search.
            idleFor(20);
            return (found[0] = find(root, text)) != null;
        });
        return found[0];
    }

    /**
     * Searches depth first, parent before children and children in order, returning the first
     * match; a view that is not VISIBLE hides its whole subtree, and only the full text matches.
     */
    private static View find(View v, String text) {
        if (v.getVisibility() != View.VISIBLE) return null;
        if (v instanceof TextView && text.equals(((TextView) v).getText().toString())) return v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View f = find(((ViewGroup) v).getChildAt(i), text);
                if (f != null) return f;
            }
        }
        return null;
    }

    private static Activity open() {
        // the home page's manifesto banner from the server, whose page links to registration
        Activity web = Robolectric.buildActivity(RegisterAgreementWeb.class, new Intent().putExtra("title", "易物宣言")
                .putExtra("http", server.url() + server.find("banners", "title", "易物宣言").get("url"))).setup().get();
        WebView wv = (WebView) web.findViewById(R.id.wb_customerWeb);
        // The screen loads the banner's page, whose URL ends with /download/toPromise.
        assertTrue(shadowOf(wv).getLastLoadedUrl().endsWith("/download/toPromise"));
        shadowOf(wv).getWebViewClient().shouldOverrideUrlLoading(wv, "wahapp://promise");
        assertTrue(web.isFinishing());
        return follow(web);
    }

    private static void type(Activity a, String phone, String code, String pwd, String ref) {
        ((EditText) a.findViewById(R.id.et_username)).setText(phone);
        ((EditText) a.findViewById(R.id.et_auth_code)).setText(code);
        ((EditText) a.findViewById(R.id.et_pwd)).setText(pwd);
        ((EditText) a.findViewById(R.id.tuijianma)).setText(ref);
    }

    @Test
    public void registerWithCodeCityAndReferrer() throws Exception {
        Map<String, Object> referrer = user("13800000300");
        Activity a = open();
        View root = a.getWindow().getDecorView();
        ((EditText) a.findViewById(R.id.et_username)).setText("13800000301");
        a.findViewById(R.id.tv_auth_code_get).performClick();
        waitFor(() -> ((TextView) a.findViewById(R.id.tv_auth_code_get)).getText().toString().endsWith("s"));

        a.findViewById(R.id.tv_city).performClick();
        assertEquals(View.VISIBLE, a.findViewById(R.id.ll_address_choose_release).getVisibility());
        // Each level's rows appear after it loads, so row() waits; picking the last level closes
        // the picker and joins the three names into tv_city.
        row(root, "浙江省").performClick();
        row(root, "金华市").performClick();
        row(root, "义乌市").performClick();
        assertEquals("浙江省金华市义乌市", ((TextView) a.findViewById(R.id.tv_city)).getText().toString());
        assertEquals(View.GONE, a.findViewById(R.id.ll_address_choose_release).getVisibility());

        // The referrer is entered by phone; the server stores that user's userId as parentId.
        type(a, "13800000301", server.smsCode("13800000301"), "pass123", "13800000300");
        assertTrue(a.findViewById(R.id.btn_commit).isClickable());
        a.findViewById(R.id.btn_commit).performClick();
        waitFor(() -> ShadowDialog.getLatestDialog() != null);
        assertEquals("注册申请提交成功!您现在可以登录我爱换交换平台，升级成为星及会员后，即可成为易物师\n取消\n立即登录\n",
                texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()));
        Map<String, Object> u = server.find("users", "loginId", "13800000301");
        assertEquals(MD5Util.MD5("pass123"), u.get("password"));
        assertEquals(referrer.get("userId"), u.get("parentId"));
        // regionId is the id of the last level picked.
        assertEquals(server.find("regions", "name", "义乌市").get("id"), u.get("regionId"));
    }

    @Test
    public void registerRulesAndDialogs() throws Exception {
        user("13800000302");
        Activity a = open();
        type(a, "13800000302", "12345", "pass123", "1380000");
        // With a five-digit code and a seven-character referrer, commit is not clickable.
        assertFalse(a.findViewById(R.id.btn_commit).isClickable());
        a.findViewById(R.id.tv_auth_code_get).performClick();
        // For a registered number, the code request shows a dialog instead of sending a code.
        waitFor(() -> ShadowDialog.getLatestDialog() != null);
        Dialog d = ShadowDialog.getLatestDialog();
        assertEquals("该手机号已注册，升级为星级会员后即可成为易物师\n取消\n立即升级\n", texts(d.getWindow().getDecorView()));
        d.findViewById(R.id.update_dialog_cancel).performClick();
        assertFalse(d.isShowing());

        type(a, "13800000303", "123456", "pass 12", "13800000300");
        a.findViewById(R.id.btn_commit).performClick();
        // A password with a space is refused locally, so the toast can be checked without waiting.
        assertEquals("6-20位数字、字母和符号组合", ShadowToast.getTextOfLatestToast());
        waitFor(() -> true);
        ((EditText) a.findViewById(R.id.et_pwd)).setText("pass123");
        a.findViewById(R.id.btn_commit).performClick();
        waitFor(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        // After the server refuses the code, commit is clickable again and no user has been
        // created.
        assertTrue(a.findViewById(R.id.btn_commit).isClickable());
        assertEquals(null, server.find("users", "loginId", "13800000303"));

        // The right title opens login with source "register", which LoginTest shows leads home
        // after a login.
        a.findViewById(R.id.tv_right_title).performClick();
        Intent login = shadowOf(a).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        assertEquals("register", login.getStringExtra("source"));
    }
}
