/*
 * Takes the settings screen through clearing the cache, calling the service number and logging
 * out, then reopens it logged out. Before the screen opens, the test logs into the chat client and
 * sets a push alias, so logout can be seen undoing both. confirm presses the confirm button of the
 * latest alert dialog, whichever of the two ids that dialog uses.
 */
package com.i1515.ywtx_yiwushi.mine;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import com.hyphenate.chat.EMClient;
import com.i1515.ywtx_yiwushi.R;
import com.i1515.ywtx_yiwushi.chatIM.LoginEMClient;
import com.i1515.ywtx_yiwushi.launch.MyApplication;
import com.i1515.ywtx_yiwushi.AppTestBase;
import com.i1515.ywtx_yiwushi.utils.PrefUtils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Map;

import cn.jpush.android.api.JPushInterface;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class SettingTest extends AppTestBase {

    private static void confirm() {
        AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
        // Uses btn_sure when the dialog has it and otherwise btn_ensure. The assertion then checks
        // that the click dismissed the dialog.
        d.findViewById(d.findViewById(R.id.btn_sure) != null ? R.id.btn_sure : R.id.btn_ensure).performClick();
        assertFalse(d.isShowing());
    }

    @Test
    public void settingsInfoCacheCallAndLogout() throws Exception {
        Map<String, Object> u = signIn("13800000501");
        Context app = RuntimeEnvironment.getApplication();
        LoginEMClient.loginEMClient(app, (String) u.get("userId"));
        JPushInterface.setAliasAndTags(app, (String) u.get("userId"), null, (i, s, set) -> { });
        // A 4096-byte file in the cache directory gives the cache size something to count and lets
        // the test check that clearing deletes it.
        try (FileOutputStream out = new FileOutputStream(new File(app.getCacheDir(), "pic.tmp"))) {
            out.write(new byte[4096]);
        }
        Activity a = Robolectric.setupActivity(SettingActivity.class);
        String shown = texts(a.getWindow().getDecorView());
        assertTrue(shown.contains("义乌易物科技"));
        // The gathered texts are joined with newlines, so the label 当前版本 and the value 1.0 sit on
        // consecutive lines.
        assertTrue(shown.contains("当前版本\n1.0"));
        TextView cache = (TextView) a.findViewById(R.id.tv_clear_cache);
        String before = cache.getText().toString();
        cache.performClick();
        confirm();
        assertEquals("已经清除缓存", ShadowToast.getTextOfLatestToast());
        // The size label must change once the cache is cleared, and the seeded file must be gone.
        assertNotEquals(before, cache.getText().toString());
        assertFalse(new File(app.getCacheDir(), "pic.tmp").exists());
        waitFor(() -> true);

        // With CALL_PHONE granted, confirming the dialog starts ACTION_CALL with a tel: URI for
        // the number shown in tv_mobile.
        shadowOf((Application) app).grantPermissions(Manifest.permission.CALL_PHONE);
        a.findViewById(R.id.ll_call).performClick();
        assertEquals("4000000001", ((TextView) ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.tv_mobile)).getText().toString());
        confirm();
        Intent call = shadowOf(a).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:4000000001", call.getDataString());
        waitFor(() -> true);

        a.findViewById(R.id.btn_setting_tuichu).performClick();
        assertTrue(texts(ShadowAlertDialog.getLatestAlertDialog().getWindow().getDecorView()).contains("确定要退出登录吗？"));
        confirm();
        assertTrue(a.isFinishing());
        assertFalse(MyApplication.isVisiter);
        assertFalse(PrefUtils.getBoolean(a, "isLogin", true));
        // Logout sets these four keys to empty strings and isLogin to false, but leaves isAuthen
        // at "1".
        for (String k : new String[]{"userId", "mobile", "companyInfo", "headImage"}) assertEquals("", PrefUtils.getString(a, k));
        assertEquals("1", PrefUtils.getString(a, "isAuthen"));
        // Logout must also sign out of the chat client and clear the push alias stored in the
        // jpush preferences.
        assertFalse(EMClient.getInstance().isLoggedInBefore());
        assertEquals("", app.getSharedPreferences("jpush", Context.MODE_PRIVATE).getString("alias", null));
        // logged out, the settings screen hides logout and sends feedback to the login screen
        a = Robolectric.setupActivity(SettingActivity.class);
        assertFalse(a.findViewById(R.id.btn_setting_tuichu).isShown());
        a.findViewById(R.id.ll_feedback).performClick();
        assertEquals(com.i1515.ywtx_yiwushi.login.LoginActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
    }
}
