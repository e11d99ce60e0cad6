package com.lorsabex.utils.glide;

import android.content.Context;
import android.os.Looper;

import com.bumptech.glide.Glide;

import java.io.File;
import java.math.BigDecimal;

/**
 * Size and clearing of Glide's memory and disk caches.
 */
public class GlideCacheUtils {
    private static GlideCacheUtils instance;

    public static GlideCacheUtils getInstance() {
        if (instance == null) {
            instance = new GlideCacheUtils();
        }
        return instance;
    }

    /**
     * Must run on the main thread.
     */
    public void clearMemory(Context context) {
        Glide.get(context).clearMemory();
    }

    /**
     * Glide clears its disk cache only off the main thread, so from the main thread this starts a
     * thread for it.
     */
    public void clearDiskCache(final Context context) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            new Thread(new Runnable() {
                @Override
                public void run() {
                    Glide.get(context).clearDiskCache();
                }
            }).start();
        } else {
            Glide.get(context).clearDiskCache();
        }
    }

    public void clearCache(Context context) {
        clearDiskCache(context);
        clearMemory(context);
    }

    /**
     * The disk cache size, e.g. "0.0B", "12.5KB", "3.2MB".
     */
    public String getCacheSize(Context context) {
        return formatSize(getFolderSize(Glide.getPhotoCacheDir(context)));
    }

    private long getFolderSize(File file) {
        if (file == null || !file.exists()) {
            return 0;
        }
        if (file.isFile()) {
            return file.length();
        }
        long size = 0;
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                size += getFolderSize(child);
            }
        }
        return size;
    }

    private String formatSize(double size) {
        String[] units = {"B", "KB", "MB", "GB"};
        int unit = 0;
        while (size >= 1024 && unit < units.length - 1) {
            size /= 1024;
            unit++;
        }
        return new BigDecimal(size).setScale(1, BigDecimal.ROUND_HALF_UP).toPlainString() + units[unit];
    }
}
