/*
 * Tests sending feedback with attached pictures, reached from the settings screen. Helpers put PNG
 * files where the picture picker looks, then run the picker against the intent the screen started
 * and pass its result back. The test waits for all three pictures to finish uploading, removes
 * two, checks the character counter and submit button against blank and real text, and verifies
 * the server's feedback row carries the text and the remaining picture's URL.
 */
package com.i1515.ywtx_yiwushi.mine;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Environment;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import com.i1515.ywtx_yiwushi.R;
import com.i1515.ywtx_yiwushi.bean.PubGoodsData;
import com.i1515.ywtx_yiwushi.AppTestBase;
import com.yancy.imageselector.ImageSelectorActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class FeedBackTest extends AppTestBase {

    /** Puts pictures where the picker stand-in finds them. */
    static void pictures(int n) throws Exception {
        // Writes n 2×2 PNGs named p0.png, p1.png and so on into the public pictures folder, then
        // grants the camera and storage permissions the picker asks for.
        File dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        dir.mkdirs();
        for (int i = 0; i < n; i++) {
            try (FileOutputStream out = new FileOutputStream(new File(dir, "p" + i + ".png"))) {
                Bitmap.createBitmap(new int[]{Color.RED, Color.BLUE, Color.GREEN, Color.BLACK}, 2, 2, Bitmap.Config.ARGB_8888)
                        .compress(Bitmap.CompressFormat.PNG, 100, out);
            }
        }
        shadowOf((Application) RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    /** Starts the picker the screen opened and hands its answer back. */
    static void pick(Activity a) {
        // Takes the activity-for-result the screen started, builds the picker from that same
        // intent and passes its result code and data back as that request's answer.
        ShadowActivity.IntentForResult request = shadowOf(a).getNextStartedActivityForResult();
        Activity picker = Robolectric.buildActivity(ImageSelectorActivity.class, request.intent).setup().get();
        shadowOf(a).receiveResult(request.intent, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
    }

    @Test
    public void feedbackWithPictures() throws Exception {
        Map<String, Object> u = signIn("13800000601");
        pictures(3);
        Activity setting = Robolectric.setupActivity(SettingActivity.class);
        setting.findViewById(R.id.ll_feedback).performClick();
        Activity a = follow(setting);
        GridView grid = (GridView) a.findViewById(R.id.gv_pic);
        // A tap on cell 0 opens the picker, since no picture has been added yet.
        grid.performItemClick(null, 0, 0);
        pick(a);
        assertEquals(3, grid.getAdapter().getCount());
        // Removing pictures before their uploads finish would race the upload, so the test waits
        // until none of the three is marked waiting.
        waitFor(() -> !((PubGoodsData.PicPutBeen) grid.getAdapter().getItem(0)).iswaite() && !((PubGoodsData.PicPutBeen) grid.getAdapter().getItem(1)).iswaite()
                && !((PubGoodsData.PicPutBeen) grid.getAdapter().getItem(2)).iswaite());
        // two pictures removed: only the one left is sent
        grid.performItemClick(null, 0, 0);
        grid.performItemClick(null, 0, 0);
        // After the two removals, the remaining picture sits at position 1, and its URL is what
        // the server should record.
        String left = ((PubGoodsData.PicPutBeen) grid.getAdapter().getItem(1)).getPic();

        EditText idea = (EditText) a.findViewById(R.id.et_idea);
        idea.setText("   ");
        // Whitespace alone keeps commit disabled, and the counter still shows the full 150.
        assertFalse(a.findViewById(R.id.but_commit).isEnabled());
        assertEquals("150字", ((TextView) a.findViewById(R.id.tv_number)).getText().toString());
        idea.setText("发布页面图片加载慢");
        // 150 minus the 9 characters of the text gives 141.
        assertEquals("141字", ((TextView) a.findViewById(R.id.tv_number)).getText().toString());
        a.findViewById(R.id.but_commit).performClick();
        waitFor(() -> a.isFinishing());
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
        Map<String, Object> f = server.find("feedback", "userId", u.get("userId"));
        assertEquals("发布页面图片加载慢", f.get("content"));
        assertEquals(left, f.get("imageUrl"));
        // The URL points at a file the server actually received.
        assertNotNull(server.file(left));
    }
}
