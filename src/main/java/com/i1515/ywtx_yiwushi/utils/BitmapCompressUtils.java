/*
 * Shrinks a bitmap's dimensions so its JPEG size comes near a kilobyte limit.
 */
package com.i1515.ywtx_yiwushi.utils;

import android.graphics.Bitmap;

import java.io.ByteArrayOutputStream;

public class BitmapCompressUtils {
    //按比例缩小图片，使其大小不超过maxSize(KB)
    public static Bitmap imageZoom(Bitmap bitmap, double maxSize) {
        ByteArrayOutputStream bos = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, bos);
        double size = bos.toByteArray().length / 1024.0;
        if (size <= maxSize) {
            return bitmap;
        }
        // JPEG size grows roughly with pixel count, so each side is divided by the square root of
        // the size ratio: 400 KB against a 100 KB limit gives scale 2.
        double scale = Math.sqrt(size / maxSize);
        int w = Math.max(1, (int) (bitmap.getWidth() / scale));
        int h = Math.max(1, (int) (bitmap.getHeight() / scale));
        return Bitmap.createScaledBitmap(bitmap, w, h, true);
    }
}
