/*
 * Turns bitmaps into quality-100 JPEG data, returned either as a Base64 string or as a file in the
 * app cache directory.
 */
package com.i1515.ywtx_yiwushi.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.Base64;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;

public class BitmapUtils {
    //bitmap转base64
    public static String bitmaptoString(Bitmap bitmap) {
        ByteArrayOutputStream bos = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, bos);
        // NO_WRAP keeps the Base64 output on one line, with no newlines.
        return Base64.encodeToString(bos.toByteArray(), Base64.NO_WRAP);
    }

    //保存到缓存目录，返回文件路径
    public static String saveBitmap(Context context, Bitmap bitmap) {
        File file = new File(context.getCacheDir(), System.currentTimeMillis() + ".jpg");
        try {
            FileOutputStream fos = new FileOutputStream(file);
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);
            fos.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The path is returned even when writing failed, so the file may be absent or partial.
        return file.getAbsolutePath();
    }
}
