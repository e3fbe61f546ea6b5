/*
 * Exercises the goods-release screen's media features under Robolectric: picking pictures in two
 * batches, recording and uploading a video, dictation, leaving with confirmation, and the
 * permission gate. Each test signs in and opens the screen through open(), then drives it with
 * helpers shared from ReleaseGoodsTest and AppTestBase. The video test registers the Videos
 * provider before recording. The provider's query reads the file that record() has just written
 * and stored in Videos.file, so that field must be set before the capture result is delivered.
 */
package com.i1515.ywtx_yiwushi.release;

import android.app.Activity;
import android.app.Dialog;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import com.i1515.ywtx_yiwushi.AppTestBase;
import com.i1515.ywtx_yiwushi.R;
import com.i1515.ywtx_yiwushi.media.VideoViewBuffer;
import com.i1515.ywtx_yiwushi.utils.PermissionsActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.RandomAccessFile;

import static com.i1515.ywtx_yiwushi.release.ReleaseGoodsTest.click;
import static com.i1515.ywtx_yiwushi.release.ReleaseGoodsTest.deliver;
import static com.i1515.ywtx_yiwushi.release.ReleaseGoodsTest.login;
import static com.i1515.ywtx_yiwushi.release.ReleaseGoodsTest.pictures;
import static com.i1515.ywtx_yiwushi.release.ReleaseGoodsTest.uploaded;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class ReleaseMediaTest extends AppTestBase {

    /** The media store's answer for a recorded video: its file and id. */
    public static class Videos extends ContentProvider {
        /**
         * Written by record() for each capture; query dereferences it, so it must hold a file
         * before the screen looks the video up.
         */
        static File file;

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] p, String s, String[] a, String o) {
            // One row with the file path under "_data" and the id 1, returned whatever uri,
            // projection or selection is asked, so every lookup sees the latest recording.
            MatrixCursor c = new MatrixCursor(new String[]{"_data", MediaStore.Video.Media._ID});
            c.addRow(new Object[]{file.getAbsolutePath(), 1});
            return c;
        }

        public String getType(Uri uri) {
            return "video/mp4";
        }

        /**
         * The release flow only reads from this provider, so writes insert nothing and report zero
         * rows changed.
         */
        public Uri insert(Uri uri, ContentValues v) {
            return null;
        }

        public int delete(Uri uri, String s, String[] a) {
            return 0;
        }

        public int update(Uri uri, ContentValues v, String s, String[] a) {
            return 0;
        }
    }

    /**
     * Signing in first means the activity's setup already finds a user; setup() runs the lifecycle
     * up to resumed.
     */
    private Activity open() throws Exception {
        login("13900000002");
        return Robolectric.buildActivity(ReleaseGoodsActivity.class, new Intent()).setup().get();
    }

    private void record(Activity a, long size) throws Exception {
        // The size is part of the name, so the 6 MiB and 2048-byte recordings land in separate
        // files, e.g. v2048.mp4.
        Videos.file = new File(a.getCacheDir(), "v" + size + ".mp4");
        try (RandomAccessFile f = new RandomAccessFile(Videos.file, "rw")) {
            // setLength fixes the reported size, and writing five bytes at offset 0 does not grow
            // the file for any size of at least five.
            f.setLength(size);
            f.write("video".getBytes());
        }
        click(a, R.id.tv_uploading);
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_shoot).performClick();
        Intent capture = shadowOf(a).getNextStartedActivityForResult().intent;
        assertEquals(MediaStore.ACTION_VIDEO_CAPTURE, capture.getAction());
        // The fallback of 1 makes this fail if the quality extra is missing, not only if it is set
        // to something else.
        assertEquals(0, capture.getIntExtra(MediaStore.EXTRA_VIDEO_QUALITY, 1));
        // The result uri uses the authority the video test registers, so the screen's media lookup
        // is answered by Videos.query.
        shadowOf(a).receiveResult(capture, Activity.RESULT_OK, new Intent().setData(Uri.parse("content://ywtx.test.videos/1")));
    }

    @Test
    public void picturesAddedTwiceUploadOneByOneThenPreviewSetsMainAndDeletes() throws Exception {
        Activity a = open();
        GridView grid = (GridView) a.findViewById(R.id.gv_pic_up_release);
        pictures(3);
        click(a, R.id.tv_uploading);
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_picture).performClick();
        deliver(a, follow(a));
        // The picker returns three pictures and the test waits until all three are uploaded.
        waitFor(() -> uploaded(a, 3));
        // the add cell after the three: the picker hands back the three and a new one, only the new one is uploaded
        pictures(4);
        grid.performItemClick(null, 3, 3);
        deliver(a, follow(a));
        waitFor(() -> uploaded(a, 4));
        // Five cells: the four pictures plus the add cell.
        assertEquals(5, grid.getAdapter().getCount());

        // Position 2 is a picture, not the add cell, so the click opens the main-picture popup
        // instead of the picker.
        grid.performItemClick(null, 2, 2);
        assertEquals(View.VISIBLE, a.findViewById(R.id.rl_main_pic_windown_release).getVisibility());
        click(a, R.id.btn_set_main_popupwindow);
        assertEquals("已设为主图", ShadowToast.getTextOfLatestToast());
        // Only the cell that was clicked carries the main marker among the four pictures.
        for (int i = 0; i < 4; i++) {
            assertEquals(i == 2, grid.getAdapter().getView(i, null, grid).findViewById(R.id.tv_is_main_pic_release).getVisibility() == View.VISIBLE);
        }
        click(a, R.id.tv_delete_popupwindow_release);
        assertEquals(View.GONE, a.findViewById(R.id.rl_main_pic_windown_release).getVisibility());
        // Deleting from the popup hides it and removes one picture, leaving three pictures and the
        // add cell.
        assertEquals(4, grid.getAdapter().getCount());
    }

    @Test
    public void videoIsRecordedUploadedPlayedAndDeletedWithConfirmation() throws Exception {
        // Must come before record(), whose result uri points at this authority.
        Robolectric.buildContentProvider(Videos.class).create("ywtx.test.videos");
        Activity a = open();
        GridView grid = (GridView) a.findViewById(R.id.gv_pic_up_release);
        record(a, 6 * 1024 * 1024);
        // A 6 MiB recording is over the 5 MB limit, so the screen answers with a toast and uploads
        // nothing.
        assertEquals("视频文件大于5MB，请分段拍摄上传", ShadowToast.getTextOfLatestToast());
        record(a, 2048);
        waitFor(() -> uploaded(a, 1));
        // The stored file named by the newest video row is 2048 bytes long, matching the local
        // recording, so the whole file was sent.
        assertEquals(2048, server.file((String) server.table("videos").get(server.table("videos").size() - 1).get("videoUrl")).length);

        grid.performItemClick(null, 0, 0);
        Intent play = shadowOf(a).getNextStartedActivity();
        assertEquals(VideoViewBuffer.class.getName(), play.getComponent().getClassName());
        // Playback is handed the local file path, not the uploaded url.
        assertEquals(Videos.file.getAbsolutePath(), play.getStringExtra("videoUrl"));

        grid.getOnItemLongClickListener().onItemLongClick(grid, null, 0, 0);
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_cancel).performClick();
        // Cancelling the long-press dialog keeps the video and the add cell; confirming removes
        // the video.
        assertEquals(2, grid.getAdapter().getCount());
        grid.getOnItemLongClickListener().onItemLongClick(grid, null, 0, 0);
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_sure).performClick();
        assertEquals(1, grid.getAdapter().getCount());
    }

    @Test
    public void dictationLeavingAndThePermissionGate() throws Exception {
        Activity a = open();
        ((TextView) a.findViewById(R.id.et_voice_text)).setText("旧描述");
        // Stopping dictation with no speech shows a toast, hides the voice panel and leaves the
        // typed description unchanged.
        click(a, R.id.img_voice);
        assertEquals("录音已结束", ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, a.findViewById(R.id.rl_voice_input).getVisibility());
        assertEquals("旧描述", ((TextView) a.findViewById(R.id.et_voice_text)).getText().toString());

        click(a, R.id.tv_left_title);
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertEquals("您确定取消发布商品吗?", ((TextView) confirm.findViewById(R.id.tv_kefunum)).getText().toString());
        // With a description entered, leaving asks first; cancel keeps the screen open and confirm
        // closes it.
        confirm.findViewById(R.id.btn_cancel).performClick();
        assertFalse(a.isFinishing());
        click(a, R.id.tv_left_title);
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_sure).performClick();
        assertTrue(a.isFinishing());

        // A fresh screen with nothing entered finishes on the first back click.
        Activity empty = Robolectric.buildActivity(ReleaseGoodsActivity.class, new Intent()).setup().get();
        click(empty, R.id.tv_left_title);
        assertTrue(empty.isFinishing());

        // With the release permissions denied, setup sends the screen to PermissionsActivity.
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(ReleaseGoodsActivity.PERMISSIONS);
        Activity gated = Robolectric.buildActivity(ReleaseGoodsActivity.class, new Intent()).setup().get();
        Activity ask = follow(gated);
        assertTrue(ask instanceof PermissionsActivity);
        // Only the first grant result is denied; delivering that answer back closes the release
        // screen.
        ask.onRequestPermissionsResult(0, ReleaseGoodsActivity.PERMISSIONS, new int[]{PackageManager.PERMISSION_DENIED, 0, 0});
        deliver(gated, ask);
        assertTrue(gated.isFinishing());
    }
}
