/*
 * Cache-based directory paths computed once when the class loads, which needs App.onCreate to have
 * already set the instance.
 */
package com.lorsabex;

import java.io.File;

public class AppPaths {
    public static final String DATA_DIR = App.getInstance().getCacheDir().getAbsolutePath() + File.separator + "data";
    public static final String NET_CACHE_DIR = DATA_DIR + File.separator + "NetCache";
}
