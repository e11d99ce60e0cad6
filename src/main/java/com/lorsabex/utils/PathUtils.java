package com.lorsabex.utils;

import android.os.Environment;

public class PathUtils {
    /** The root of the shared storage, under which the app keeps lorsabex/download and lorsabex/temp. */
    public static String getRootPath() {
        return Environment.getExternalStorageDirectory().getAbsolutePath();
    }
}
