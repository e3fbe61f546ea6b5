package com.i1515.ywtx_yiwushi.login;

import com.i1515.ywtx_yiwushi.AppTestBase;
import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import com.i1515.ywtx_yiwushi.R;
import com.i1515.ywtx_yiwushi.mine.QRCodeActivity;
import com.i1515.ywtx_yiwushi.utils.PrefUtils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Scanner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class WebPagesTest extends AppTestBase {

    private static Activity open(Intent intent) {
        return Robolectric.buildActivity(RegisterAgreementWeb.class, intent).setup().get();
    }

    private static WebView web(Activity a) {
        return (WebView) a.findViewById(R.id.wb_customerWeb);
    }

    /** The page the screen loaded, as the server serves it. */
    private static String page(Activity a) throws Exception {
        // Opens the last loaded URL; try-with-resources closes the stream.
        try (InputStream in = new URL(shadowOf(web(a)).getLastLoadedUrl()).openStream()) {
            // The \A delimiter matches only at the start of input, so next() returns the whole
            // response as one token; an empty body would make next() throw.
            return new Scanner(in, StandardCharsets.UTF_8.name()).useDelimiter("\\A").next();
        }
    }

    @Test
    public void pageForEachExtraSet() throws Exception {
        String[] titles = {"选择我们", "共享你我", "易物时代", "易物宣言"};
        // Positions 0 to 3 map to the titles in this array's order.
        for (int i = 0; i < 4; i++) {
            Activity a = open(new Intent().putExtra("position", i));
            assertEquals(titles[i], ((TextView) a.findViewById(R.id.tv_title)).getText().toString());
            assertTrue(page(a).contains("<title>" + titles[i] + "</title>"));
        }
        Activity a = open(new Intent().putExtra("title", "新春邀请").putExtra("http", server.url() + "/banner/barter/newYear"));
        assertEquals("新春邀请", ((TextView) a.findViewById(R.id.tv_title)).getText().toString());
        assertTrue(page(a).contains("wahapp://newyearactivity"));
        assertTrue(web(a).getSettings().getUserAgentString().endsWith(";wahapp://"));
        assertEquals(android.view.View.GONE, a.findViewById(R.id.ll_bottom).getVisibility());
        // With no extras it falls back to the service protocol page.
        a = open(new Intent());
        assertEquals("服务协议", ((TextView) a.findViewById(R.id.tv_title)).getText().toString());
        assertTrue(page(a).contains("<title>服务协议</title>"));
    }

    @Test
    public void appLinksAndPhoneLink() throws Exception {
        Activity a = open(new Intent().putExtra("title", "联系我们").putExtra("http", server.url() + "/barter/yw4"));
        WebViewClient client = shadowOf(web(a)).getWebViewClient();
        // The isLogin pref decides where newyearactivity goes: false opens login, true opens the
        // QR screen.
        PrefUtils.putBoolean(a, "isLogin", false);
        client.shouldOverrideUrlLoading(web(a), "wahapp://newyearactivity");
        assertEquals(LoginActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        PrefUtils.putBoolean(a, "isLogin", true);
        client.shouldOverrideUrlLoading(web(a), "wahapp://newyearactivity");
        assertEquals(QRCodeActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());

        assertTrue(page(a).contains("wahapp://auditbtn:4000000001"));
        // Granted beforehand, so the call can start once the dialog's ensure button is pressed.
        shadowOf((Application) RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        // The number after "auditbtn:" is shown in the dialog and dialled as a tel: URI.
        client.shouldOverrideUrlLoading(web(a), "wahapp://auditbtn:4000000001");
        android.app.AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("4000000001", ((TextView) d.findViewById(R.id.tv_mobile)).getText().toString());
        d.findViewById(R.id.btn_ensure).performClick();
        Intent call = shadowOf(a).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:4000000001", call.getDataString());
        // an ordinary link, here with a port, loads in the page and dials nothing
        assertFalse(client.shouldOverrideUrlLoading(web(a), server.url() + "/barter/yw4"));
        // The latest alert dialog is still the earlier one, so no new dialog appeared.
        assertEquals(d, ShadowAlertDialog.getLatestAlertDialog());

        client.shouldOverrideUrlLoading(web(a), "wahapp://applypartner");
        // applypartner closes the screen.
        assertTrue(a.isFinishing());
    }
}
