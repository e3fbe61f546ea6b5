/*
 * Lazily created process-wide singleton that owns an ACache folder under the app cache directory
 * and creates that folder on first use.
 */
package com.i1515.ywtx_yiwushi.utils;

import android.content.Context;

import java.io.File;

/**
 * 磁盘缓存，目录为 cache/ACache
 */
public class ACache {
    private static ACache instance;
    private final File cacheDir;

    private ACache(File cacheDir) {
        this.cacheDir = cacheDir;
        cacheDir.mkdirs();
    }

    public static ACache get(Context context) {
        if (instance == null) {
            instance = new ACache(new File(context.getCacheDir(), "ACache"));
        }
        return instance;
    }
}
