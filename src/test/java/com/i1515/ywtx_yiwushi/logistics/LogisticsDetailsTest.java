/*
 * Covers the shipment details screen. The screen loads a shipment by its logicNum extra, shows its
 * fields and tracking events, dials the courier once the call permission is granted, and pushes
 * the shipment to another registered user chosen by phone number. The open helper returns only
 * after the loading spinner is gone. The timeline helper counts event rows. Shipments and events
 * come from MyLogisticsTest's helpers, so their defaults (courier code SF, price 9, count 1) set
 * the expected text.
 */
package com.i1515.ywtx_yiwushi.logistics;

import com.i1515.ywtx_yiwushi.AppTestBase;
import android.Manifest;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.i1515.ywtx_yiwushi.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class LogisticsDetailsTest extends AppTestBase {

    /**
     * Builds the screen with the logicNum extra and waits until pb_loading is GONE, so callers
     * always read loaded content.
     */
    static LogisticsDetailsActivity open(String logicNum) throws Exception {
        LogisticsDetailsActivity screen = Robolectric.buildActivity(LogisticsDetailsActivity.class,
                new Intent().putExtra("logicNum", logicNum)).setup().get();
        waitFor(() -> screen.findViewById(R.id.pb_loading).getVisibility() == View.GONE);
        return screen;
    }

    /**
     * Counts the direct children of ll_detail, one per tracking event in these tests.
     */
    static int timeline(LogisticsDetailsActivity screen) {
        return ((LinearLayout) screen.findViewById(R.id.ll_detail)).getChildCount();
    }

    @Test
    public void showsShipmentAndTrackingTimelineAndCallsTheCourier() throws Exception {
        String me = (String) signIn(null).get("userId");
        // shipment prefixes the mail number with WL, so SF555 is opened as WLSF555 and its goods
        // appear as 货SF555 at ￥9.
        Map<String, Object> x = MyLogisticsTest.shipment(me, "0", "SF555");
        x.put("remark1", "易碎");
        x.put("track", Arrays.asList(MyLogisticsTest.event("派送中", "2017-05-02 09:00"), MyLogisticsTest.event("已揽收", "2017-05-01 18:00")));
        LogisticsDetailsActivity screen = open("WLSF555");
        String shown = texts(screen.getWindow().getDecorView());
        // The events appear in the order of the track list, 派送中 before 已揽收, with no re-sorting by
        // time.
        assertTrue(shown, shown.startsWith("物流详情\n顺丰速运\n物流单号：SF555\n物流编号：\nWLSF555\n商品名称：\n货SF555\n换物价：\n￥9\n数量：\n1\n备注：\n易碎\n物流跟踪\n"
                + "派送中\n2017-05-02 09:00\n已揽收\n2017-05-01 18:00\n"));
        assertEquals(2, timeline(screen));

        screen.findViewById(R.id.tv_company_name).performClick();
        assertEquals(Manifest.permission.CALL_PHONE, shadowOf(screen).getLastRequestedPermission().requestedPermissions[0]);
        // Discards whatever the first click started, so the later getNextStartedActivity sees only
        // the call made after the grant.
        shadowOf(screen).getNextStartedActivity();
        // A denial under request code 1 must produce the permission toast rather than a call.
        screen.onRequestPermissionsResult(1, new String[]{Manifest.permission.CALL_PHONE}, new int[]{PackageManager.PERMISSION_DENIED});
        assertEquals("请在应用管理中打开“拨打电话”的权限！", ShadowToast.getTextOfLatestToast());
        shadowOf(screen.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        // Lets pending work run after the grant before the second click.
        idleFor(10);
        screen.findViewById(R.id.tv_company_name).performClick();
        Intent call = shadowOf(screen).getNextStartedActivity();
        // With the permission held, the click starts ACTION_CALL straight away, using the
        // courier's number for code SF.
        assertEquals(Intent.ACTION_CALL + " tel:95338", call.getAction() + " " + call.getData());
    }

    @Test
    public void pushesShipmentToABarterWhoThenReceivesItAndTheDialogShowsItSent() throws Exception {
        String me = (String) signIn(null).get("userId");
        Map<String, Object> barter = user(null, "isAuthen", "0");
        Object bid = barter.get("userId");
        Map<String, Object> x = MyLogisticsTest.shipment(me, "0", "SF777");
        x.put("track", Arrays.asList(MyLogisticsTest.event("已揽收", "2017-05-01 18:00")));
        LogisticsDetailsActivity screen = open("WLSF777");
        screen.findViewById(R.id.img_select).performClick();
        waitFor(() -> ShadowDialog.getLatestDialog() != null);
        Dialog push = ShadowDialog.getLatestDialog();
        assertTrue(texts(push.getWindow().getDecorView()).contains("推送易物师\n推送客户\n"));
        EditText phone = (EditText) push.findViewById(R.id.et_phone);
        assertEquals("请输入易物师手机号", phone.getHint().toString());
        // Each bad number is rejected with its own toast: "1234" fails the format check, and a
        // well-formed number with no account is reported as unregistered.
        for (String[] bad : new String[][]{{"1234", "手机号码错误，请正确书写"}, {"13000000000", "该手机号未注册"}}) {
            phone.setText(bad[0]);
            push.findViewById(R.id.tv_confirm).performClick();
            waitFor(() -> bad[1].equals(ShadowToast.getTextOfLatestToast()));
        }
        phone.setText((String) barter.get("loginId"));
        push.findViewById(R.id.tv_confirm).performClick();
        waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        AlertDialog check = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("身份：易物师  " + barter.get("loginId") + "\n取消\n确定\n", texts(check.getWindow().getDecorView()));
        check.findViewById(R.id.btn_sure).performClick();
        // Both the push record and the news record are keyed by the barter's userId, and the test
        // waits for both before reading either.
        waitFor(() -> server.find("pushes", "alias", bid) != null && server.find("news", "parentId", bid) != null);
        // After the push, the screen reloads; the timeline still holds the single event.
        waitFor(() -> screen.findViewById(R.id.pb_loading).getVisibility() == View.GONE);
        assertEquals(1, timeline(screen));
        Map<String, Object> sent = server.find("pushes", "alias", bid), news = server.find("news", "parentId", bid);
        // Worked result: receivers now holds only the barter's id, sendBar and sendOk become 1,
        // the push has type 0, and the news entry has type 3, the logicNum as content and the
        // sender as source.
        assertEquals("[" + bid + "] 1 1 您收到一条物流信息，请及时查看 0 3 WLSF777 " + me, x.get("receivers") + " " + x.get("sendBar") + " " + x.get("sendOk")
                + " " + sent.get("msgContent") + " " + sent.get("type") + " " + news.get("type") + " " + news.get("content") + " " + news.get("source"));

        idleFor(10);
        screen.findViewById(R.id.img_select).performClick();
        push = ShadowDialog.getLatestDialog();
        // Reopened after a completed push, the dialog hides the phone field, shows the sent image
        // and disables confirm.
        assertEquals(View.GONE, push.findViewById(R.id.et_phone).getVisibility());
        assertEquals(View.VISIBLE, push.findViewById(R.id.img_send).getVisibility());
        assertFalse(push.findViewById(R.id.tv_confirm).isEnabled());
    }
}
