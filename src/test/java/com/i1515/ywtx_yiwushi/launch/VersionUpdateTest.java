/*
 * Tests the update dialog that appears on the home screen after the shared versions row is edited
 * in place. It checks the dialog's info lines, what cancel does for isForce "0" and "1", the
 * storage permission request, the download to external storage and the install intent, the refusal
 * and deletion of an archive whose signature differs from the installed package's, and the error
 * when storage is removed. The row is restored from a copy in finally, so later tests see it
 * unchanged even if an assertion fails.
 */
package com.i1515.ywtx_yiwushi.launch;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.*;
import android.os.Environment;
import android.view.View;
import com.i1515.ywtx_yiwushi.*;
import com.i1515.ywtx_yiwushi.utils.PrefUtils;
import org.junit.Test;
import org.robolectric.*;
import org.robolectric.shadows.*;
import java.io.File;
import java.util.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

public class VersionUpdateTest extends AppTestBase {

    private static android.app.Application app() {
        return RuntimeEnvironment.getApplication();
    }

    /**
     * Clears the first-run flag so the welcome screen leads home rather than to the splash screen,
     * then waits until a dialog is showing.
     */
    private static Activity start() throws Exception {
        PrefUtils.putBoolean(app(), "isFirst_enter", false);
        WelcomeActivity welcome = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        idleFor(1500);
        Activity home = follow(welcome);
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        return home;
    }

    private static View dialog() {
        return ShadowDialog.getLatestDialog().getWindow().getDecorView();
    }

    /**
     * Does not create the file: it registers archive info for the apk path with the given
     * signature and sets the installed package's signature to "0a0b", so passing "0a0b" gives a
     * matching archive and any other value gives a mismatch.
     */
    private static File downloaded(String signer) {
        File apk = new File(Environment.getExternalStorageDirectory(), "ywtx_barter.apk");
        PackageInfo archive = new PackageInfo();
        archive.packageName = app().getPackageName();
        archive.signatures = new Signature[]{new Signature(signer)};
        shadowOf(app().getPackageManager()).setPackageArchiveInfo(apk.getAbsolutePath(), archive);
        shadowOf(app().getPackageManager()).getInternalMutablePackageInfo(archive.packageName).signatures = new Signature[]{new Signature("0a0b")};
        return apk;
    }

    @Test
    public void newerVersionIsDownloadedAndInstalled() throws Exception {
        Map<String, Object> version = server.table("versions").get(0);
        // A copy of the row, taken before the edits, that finally writes back.
        Map<String, Object> was = new java.util.HashMap<>(version);
        version.put("number", "2");
        version.put("isShow", "0");
        version.put("isForce", "0");
        // Each info entry becomes its own line under the dialog title, as the next check reads
        // them.
        version.put("info", Arrays.asList("修复已知问题", "新增比价"));
        try {
            ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
            File apk = downloaded("0a0b");
            Activity home = start();
            assertTrue(texts(dialog()).contains("版本更新\n修复已知问题\n新增比价\n"));
            // With isForce "0", cancel only toasts; the dialog stays open.
            dialog().findViewById(R.id.update_dialog_cancel).performClick();
            assertEquals("请下载新版本", ShadowToast.getTextOfLatestToast());
            assertTrue(ShadowDialog.getLatestDialog().isShowing());

            Dialog asked = ShadowDialog.getLatestDialog();
            dialog().findViewById(R.id.update_dialog_ok).performClick();
            // The first OK asks for the storage permission; the test grants it and calls the
            // result callback itself with request code 1.
            assertEquals(Manifest.permission.WRITE_EXTERNAL_STORAGE, shadowOf(home).getLastRequestedPermission().requestedPermissions[0]);
            shadowOf(home.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
            home.onRequestPermissionsResult(1, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, new int[]{PackageManager.PERMISSION_GRANTED});
            // The callback shows a new dialog; waiting until the latest dialog is a different
            // object keeps the next click off the old one.
            waitFor(() -> ShadowDialog.getLatestDialog() != asked);
            dialog().findViewById(R.id.update_dialog_ok).performClick();
            assertTrue(texts(dialog()).contains("正在下载..."));
            // The dialog closes when the download ends, and only then is the install intent
            // started, pointing at the apk path with the package-archive type.
            waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());
            Intent install = shadowOf(home).getNextStartedActivity();
            assertEquals(Intent.ACTION_VIEW, install.getAction());
            assertEquals("application/vnd.android.package-archive", install.getType());
            assertEquals(apk.getAbsolutePath(), install.getData().getPath());
            assertTrue(apk.length() > 0);
            // The download is recorded on the server for version 2 asynchronously, so this waits
            // instead of asserting at once.
            waitFor(() -> server.find("downloads", "version", "2") != null);

            // not forced: 退出 closes; a package signed by someone else is refused and deleted
            version.put("isForce", "1");
            downloaded("0c0d");
            Activity again = start();
            Dialog shown = ShadowDialog.getLatestDialog();
            dialog().findViewById(R.id.update_dialog_cancel).performClick();
            // With isForce "1", cancel dismisses the dialog.
            assertFalse(shown.isShowing());
            again.onRequestPermissionsResult(1, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, new int[]{PackageManager.PERMISSION_GRANTED});
            waitFor(() -> ShadowDialog.getLatestDialog() != shown);
            dialog().findViewById(R.id.update_dialog_ok).performClick();
            waitFor(() -> "安装包校验失败".equals(ShadowToast.getTextOfLatestToast()));
            // The archive signed "0c0d" does not match the installed "0a0b", so it is refused with
            // a toast and the file is deleted.
            assertFalse(apk.exists());

            ShadowEnvironment.setExternalStorageState(Environment.MEDIA_REMOVED);
            again.onRequestPermissionsResult(1, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, new int[]{PackageManager.PERMISSION_GRANTED});
            waitFor(() -> ShadowDialog.getLatestDialog() != shown && ShadowDialog.getLatestDialog().isShowing());
            dialog().findViewById(R.id.update_dialog_ok).performClick();
            // With storage removed, OK toasts the storage error at once, so no wait is needed.
            assertEquals("sd卡错误，请检查sd卡", ShadowToast.getTextOfLatestToast());
        } finally {
            version.clear();
            version.putAll(was);
        }
    }
}
