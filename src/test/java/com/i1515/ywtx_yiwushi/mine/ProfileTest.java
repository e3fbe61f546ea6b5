/*
 * Robolectric tests of the profile screen (ApplicationActivity) and the screens it opens, run
 * against the test server from AppTestBase. Each test signs a user in and gets back u, a map the
 * app's update requests write into. The test seeds fields in u, opens the profile and clicks rows.
 * Assertions then check both the shown text and the new values in u. The helpers read a TextView
 * by id, open the profile once its phone row has text, and click a row and wait for the edit to
 * land.
 */
package com.i1515.ywtx_yiwushi.mine;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.KeyEvent;
import android.view.View;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.TextView;

import com.i1515.ywtx_yiwushi.R;
import com.i1515.ywtx_yiwushi.AppTestBase;
import com.i1515.ywtx_yiwushi.login.RegisterTest;
import com.i1515.ywtx_yiwushi.utils.PrefUtils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.FileOutputStream;
import java.util.Calendar;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class ProfileTest extends AppTestBase {

    /**
     * Fails with a ClassCastException if the id belongs to a view that is not a TextView.
     */
    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private static Activity profile() throws Exception {
        Activity a = Robolectric.setupActivity(ApplicationActivity.class);
        // Waits until the phone row has text, which marks the profile fetch as back before any
        // field is read.
        waitFor(() -> !text(a, R.id.tv_geren_shoujihao).isEmpty());
        return a;
    }

    /** Clicks, then lets the update and the profile's refetch come back. */
    private static void edit(Activity a, int id, Map<String, Object> u, String key, String value) throws Exception {
        a.findViewById(id).performClick();
        // value.equals(...) is written this way round so a key that is still absent, where u.get
        // returns null, just keeps the wait going. Waiting for ll_wait to be GONE as well lets the
        // caller assert the shown text right after.
        waitFor(() -> value.equals(u.get(key)) && a.findViewById(R.id.ll_wait).getVisibility() == View.GONE);
    }

    @Test
    public void profileShownGenderAndBirthday() throws Exception {
        Map<String, Object> u = signIn("13800000701", "isAuthen", "1");
        u.put("name", "小王");
        u.put("qq", "12345678");
        u.put("regionId", "330782");
        u.put("userGender", "1");
        Activity a = profile();
        // Expected texts are paired by index with ids below. userGender "1" shows as 女, and
        // regionId 330782 shows as the joined province, city and county names with no spaces.
        String[] shown = {"小王", "13800000701", "马上认证", "女", "12345678", "浙江省金华市义乌市"};
        int[] ids = {R.id.tv_geren_yonghuming, R.id.tv_geren_shoujihao, R.id.tv_geren_renzheng, R.id.tv_geren_xingbie, R.id.tv_geren_QQ,
                R.id.tv_geren_city};
        // The two arrays must keep the same length and order, since each index pairs a text with
        // an id.
        for (int i = 0; i < ids.length; i++) assertEquals(shown[i], text(a, ids[i]));

        // The icon opens the rl_xingbie chooser inside the same activity, not a new screen.
        a.findViewById(R.id.iv_geren_xingbie).performClick();
        assertEquals(View.VISIBLE, a.findViewById(R.id.rl_xingbie).getVisibility());
        waitFor(() -> true);
        // Picking rl_xingbie_nan sends userGender 0. edit returns once u holds "0" and the wait
        // view has gone, so the label 男 and the closed chooser can be checked.
        edit(a, R.id.rl_xingbie_nan, u, "userGender", "0");
        assertEquals("男", text(a, R.id.tv_geren_xingbie));
        assertEquals(View.GONE, a.findViewById(R.id.rl_xingbie).getVisibility());
        waitFor(() -> true);

        a.findViewById(R.id.iv_geren_shengri).performClick();
        AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
        // The DatePicker has no id to look up, so it is found by walking the dialog's decor view.
        DatePicker picker = find(d.getWindow().getDecorView());
        Calendar min = Calendar.getInstance();
        // The minimum date must fall in 1900, and the maximum must be no later than now, so no
        // future birthday can be chosen.
        min.setTimeInMillis(picker.getMinDate());
        assertEquals(1900, min.get(Calendar.YEAR));
        assertTrue(picker.getMaxDate() <= System.currentTimeMillis());
        // DatePicker months count from zero, so month 4 is May and the saved and shown value is
        // 1990-05-07.
        picker.updateDate(1990, 4, 7);
        d.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor(() -> "1990-05-07".equals(u.get("birthday")) && "1990-05-07".equals(text(a, R.id.tv_geren_shengri)));
        // The birthday update leaves the gender chosen earlier at "0" in the server record.
        assertEquals("0", u.get("userGender"));
    }

    /**
     * Depth-first search that checks the view itself before its children. It returns the first
     * DatePicker found, or null if the tree holds none.
     */
    private static DatePicker find(View v) {
        if (v instanceof DatePicker) return (DatePicker) v;
        if (v instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) {
                DatePicker p = find(((android.view.ViewGroup) v).getChildAt(i));
                if (p != null) return p;
            }
        }
        return null;
    }

    @Test
    public void avatarFromGallery() throws Exception {
        Map<String, Object> u = signIn("13800000702", "isAuthen", "1");
        // Camera and storage permissions are granted before the screen opens, so picking a photo
        // meets no runtime permission prompt.
        shadowOf((Application) RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        Activity a = profile();
        a.findViewById(R.id.iv_geren_touxiang).performClick();
        // The avatar icon shows the rl_applymoney_zhaopian chooser, and rl_applymoney_xiangce
        // inside it starts a GET_CONTENT pick for a result.
        assertEquals(View.VISIBLE, a.findViewById(R.id.rl_applymoney_zhaopian).getVisibility());
        waitFor(() -> true);
        a.findViewById(R.id.rl_applymoney_xiangce).performClick();
        ShadowActivity.IntentForResult gallery = shadowOf(a).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_GET_CONTENT, gallery.intent.getAction());
        // A content URI stands in for the chosen image, and returning it makes the activity start
        // its crop step.
        shadowOf(a).receiveResult(gallery.intent, Activity.RESULT_OK, new Intent().setData(Uri.parse("content://media/external/images/1")));
        // one crop screen, which writes the cropped picture to the file it is given
        Intent crop = shadowOf(a).getNextStartedActivityForResult().intent;
        // After the crop request nothing else has been started, so one gallery result leads to
        // exactly one crop.
        assertNull(shadowOf(a).getNextStartedActivityForResult());
        assertEquals("com.android.camera.action.CROP", crop.getAction());
        // The test plays the crop screen: it writes a 100x100 PNG to the path in EXTRA_OUTPUT and
        // reports RESULT_OK with a null intent. The app must therefore read the picture from that
        // file rather than from result data.
        try (FileOutputStream out = new FileOutputStream(((Uri) crop.getParcelableExtra(MediaStore.EXTRA_OUTPUT)).getPath())) {
            Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        shadowOf(a).receiveResult(crop, Activity.RESULT_OK, null);
        // Waits until the image field in u is no longer the empty string. server.file then
        // confirms that bytes were stored under that path, and the same path must end up in
        // PrefUtils under headImage.
        waitFor(() -> !"".equals(u.get("image")));
        String first = (String) u.get("image");
        assertNotNull(server.file(first));
        waitFor(() -> first.equals(PrefUtils.getString(a, "headImage")));
    }

    @Test
    public void cityNameAndQq() throws Exception {
        Map<String, Object> u = signIn("13800000703", "isAuthen", "1");
        Activity a = profile();
        a.findViewById(R.id.rl_city).performClick();
        ShadowActivity.IntentForResult req = shadowOf(a).getNextStartedActivityForResult();
        // The city row starts CityActivity for a result with request code 10. The test builds that
        // activity from the same intent and taps a province, a city and a county in turn.
        assertEquals(10, req.requestCode);
        Activity city = Robolectric.buildActivity(CityActivity.class, req.intent).setup().get();
        View root = city.getWindow().getDecorView();
        RegisterTest.row(root, "浙江省").performClick();
        RegisterTest.row(root, "金华市").performClick();
        RegisterTest.row(root, "义乌市").performClick();
        assertTrue(city.isFinishing());
        // The picker's result code and intent are handed to the profile through receiveResult,
        // using the original request intent.
        shadowOf(a).receiveResult(req.intent, shadowOf(city).getResultCode(), shadowOf(city).getResultIntent());
        // Straight after the result, the label shows the picker's space-separated names. Once u
        // holds regionId 330782 and the profile reloads, it shows the joined form without spaces.
        assertEquals("浙江省 金华市 义乌市", text(a, R.id.tv_geren_city));
        waitFor(() -> "330782".equals(u.get("regionId")));
        waitFor(() -> "浙江省金华市义乌市".equals(text(a, R.id.tv_geren_city)));
        // back first closes the picker, then asks before leaving
        Activity leaving = Robolectric.buildActivity(CityActivity.class, req.intent).setup().get();
        // Each pass sends a down then an up event to make one full back press. After two presses
        // the activity must still be open, with the latest dialog showing.
        for (int i = 0; i < 2; i++) {
            leaving.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
            leaving.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        }
        assertFalse(leaving.isFinishing());
        assertTrue(ShadowDialog.getLatestDialog().isShowing());

        // Each entry holds the server field, the new value and the expected toast. rows and fields
        // below are matched to it by index.
        String[][] edits = {{"name", "小李", "修改成功"}, {"qq", "987654", "设置成功"}};
        int[] rows = {R.id.iv_geren_yonghuming, R.id.iv_geren_qq};
        int[] fields = {R.id.et_yonghuming_newName, R.id.et_QQ};
        for (int i = 0; i < 2; i++) {
            waitFor(() -> true);
            a.findViewById(rows[i]).performClick();
            // set is the edit screen opened by the row click, with the field given by fields[i].
            Activity set = follow(a);
            ((EditText) set.findViewById(fields[i])).setText(edits[i][1]);
            assertTrue(set.findViewById(R.id.btn_commit).isClickable());
            set.findViewById(R.id.btn_commit).performClick();
            // Waits for the edit screen to finish. The toast differs by field, 修改成功 for the name
            // and 设置成功 for QQ, and u must hold the typed value.
            waitFor(set::isFinishing);
            assertEquals(edits[i][2], ShadowToast.getTextOfLatestToast());
            assertEquals(edits[i][1], u.get(edits[i][0]));
        }
        // names are 2-20 letters, digits or CJK; a QQ number 5-11 characters
        Activity set = Robolectric.setupActivity(SetUserNameActivity.class);
        ((EditText) set.findViewById(R.id.et_yonghuming_newName)).setText("小 李");
        // "小 李" holds a space, so the name rule fails and commit stays unclickable. In the same
        // way, "1234" below is one character short of the QQ minimum.
        assertTrue(!set.findViewById(R.id.btn_commit).isClickable());
        set = Robolectric.setupActivity(SetQQActivity.class);
        ((EditText) set.findViewById(R.id.et_QQ)).setText("1234");
        assertTrue(!set.findViewById(R.id.btn_commit).isClickable());
    }

    @Test
    public void bindNewPhoneInTwoSteps() throws Exception {
        Map<String, Object> u = signIn("13800000704", "isAuthen", "1");
        // A second user already owns 13800000705, so step two must refuse to send a code to that
        // number.
        user("13800000705");
        Activity a = profile();
        a.findViewById(R.id.iv_geren_shoujihao).performClick();
        Activity one = follow(a);
        // The old number is shown with its first three and last four digits kept and the middle
        // four replaced by asterisks.
        assertEquals("138****0704", text(one, R.id.tv_oldPhone));
        one.findViewById(R.id.tv_bangding_wenti).performClick();
        // The help link opens BindongIssueActivity, and the test then carries on in step one.
        assertEquals(BindongIssueActivity.class, follow(one).getClass());
        one.findViewById(R.id.tv_bangding_getYanzhengma).performClick();
        // Waits until the server has recorded a code sent to the old number, which is then typed
        // in.
        waitFor(() -> server.smsCode("13800000704") != null);
        ((EditText) one.findViewById(R.id.et_bangding_yanzhengma)).setText(server.smsCode("13800000704"));
        assertTrue(one.findViewById(R.id.btn_commit).isClickable());
        one.findViewById(R.id.btn_commit).performClick();
        // A correct code finishes step one, and the next activity followed is step two.
        assertTrue(one.isFinishing());

        Activity two = follow(one);
        EditText phone = (EditText) two.findViewById(R.id.et_bangding_newNum);
        phone.setText("13800000705");
        two.findViewById(R.id.tv_bangding_getYanzhengma).performClick();
        waitFor(() -> "验证码发送失败：该手机号已被绑定".equals(ShadowToast.getTextOfLatestToast()));
        phone.setText("13800000706");
        two.findViewById(R.id.tv_bangding_getYanzhengma).performClick();
        // Each check first idles 1000 ms so the resend countdown can start. A button text ending
        // in s shows the countdown is running.
        waitFor(() -> {
            idleFor(1000);
            return server.smsCode("13800000706") != null && text(two, R.id.tv_bangding_getYanzhengma).endsWith("s");
        });
        // The wrong code below adds one and wraps within six digits: 123456 becomes 123457 and
        // 999999 becomes 000000. It always differs from the real code but keeps its format.
        String code = server.smsCode("13800000706");
        ((EditText) two.findViewById(R.id.et_bangding_yanzhengma)).setText(String.format("%06d", (Integer.parseInt(code) + 1) % 1000000));
        two.findViewById(R.id.btn_commit).performClick();
        waitFor(() -> "设置新手机失败：验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        // A rejected code leaves loginId at the old number.
        assertEquals("13800000704", u.get("loginId"));
        ((EditText) two.findViewById(R.id.et_bangding_yanzhengma)).setText(code);
        two.findViewById(R.id.btn_commit).performClick();
        waitFor(two::isFinishing);
        assertEquals("13800000706", u.get("loginId"));
        // On success, step two finishes and opens a screen that shows the newly bound number.
        assertEquals("新绑定手机号：13800000706", text(follow(two), R.id.tv_new_phone));
    }
}
