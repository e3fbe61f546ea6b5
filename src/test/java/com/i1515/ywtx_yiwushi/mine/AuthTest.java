/*
 * Tests real-name authentication from the profile page. A name and an ID card number are typed,
 * and commit becomes clickable only for input the form accepts. Success opens a result page,
 * updates the user record on the server and stores the flag in preferences. A card already held by
 * another user leads to the failure page instead.
 */
package com.i1515.ywtx_yiwushi.mine;

import android.app.Activity;
import android.widget.EditText;

import com.i1515.ywtx_yiwushi.R;
import com.i1515.ywtx_yiwushi.AppTestBase;
import com.i1515.ywtx_yiwushi.utils.PrefUtils;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class AuthTest extends AppTestBase {
    /**
     * One card number, used for both the accepted case and the duplicate-card case.
     */
    private static final String ID = "11010519491231002X";

    /**
     * Fills both fields, asserts commit is clickable, submits, waits for the form to finish and
     * returns the screen it opened.
     */
    private static Activity submit(Activity auth, String name, String id) throws Exception {
        ((EditText) auth.findViewById(R.id.et_geren_mingzi)).setText(name);
        ((EditText) auth.findViewById(R.id.et_geren_shenfenzheng)).setText(id);
        assertTrue(auth.findViewById(R.id.btn_commit).isClickable());
        auth.findViewById(R.id.btn_commit).performClick();
        waitFor(auth::isFinishing);
        return follow(auth);
    }

    @Test
    public void authenticateFromProfile() throws Exception {
        // The user starts with isAuthen "1", and success turns it into "0".
        Map<String, Object> u = signIn("13800000801", "isAuthen", "1");
        Activity profile = Robolectric.setupActivity(ApplicationActivity.class);
        waitFor(() -> profile.findViewById(R.id.iv_geren_renzheng).isClickable());
        profile.findViewById(R.id.iv_geren_renzheng).performClick();
        Activity done = submit(follow(profile), "王小明", ID);
        assertEquals(AuthSuccessActivity.class, done.getClass());
        // The asserts read the same map signIn returned, so the server's changes to the user show
        // up in it directly.
        assertEquals("0", u.get("isAuthen"));
        assertEquals("王小明", u.get("realName"));
        assertEquals("0", PrefUtils.getString(done, "isAuthen"));
    }

    @Test
    public void idCardCheckAndFailure() throws Exception {
        // An earlier user already holds the card, so the next user's submit must fail.
        signIn("13800000802", "isAuthen", "1").put("idcard", ID);
        Map<String, Object> u = signIn("13800000803", "isAuthen", "1");
        Activity auth = Robolectric.setupActivity(AuthActivity.class);
        // Each pair keeps commit unclickable: a one-character name, the card with its last
        // character changed, and the card cut to 14 characters.
        String[][] refused = {{"王", ID}, {"王小明", "110105194912310021"}, {"王小明", "11010519491231"}};
        for (String[] c : refused) {
            ((EditText) auth.findViewById(R.id.et_geren_mingzi)).setText(c[0]);
            ((EditText) auth.findViewById(R.id.et_geren_shenfenzheng)).setText(c[1]);
            assertFalse(auth.findViewById(R.id.btn_commit).isClickable());
        }
        // the card is already another user's: the failure page, whose retry opens the form again
        Activity failed = submit(auth, "王小明", ID);
        assertEquals(AuthFailureActivity.class, failed.getClass());
        // Failure leaves the user's flag at "1".
        assertEquals("1", u.get("isAuthen"));
        failed.findViewById(R.id.tv_reauth).performClick();
        assertEquals(AuthActivity.class, follow(failed).getClass());
    }
}
