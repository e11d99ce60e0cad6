/*
 * Reads the installed package's version code and name through the package manager of the App
 * singleton, so callers need no Context.
 */
package com.lorsabex.utils;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import com.lorsabex.App;

/**
 * The installed app's version, as the upgrade check compares it with the server's.
 */
public class AppUtil {
    public static int getVersionCode() {
        return getPackageInfo().versionCode;
    }

    public static String getVersionName() {
        return getPackageInfo().versionName;
    }

    private static PackageInfo getPackageInfo() {
        App app = App.getInstance();
        try {
            return app.getPackageManager().getPackageInfo(app.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            // A miss on the app's own package is rethrown unchecked, so callers need not handle
            // NameNotFoundException.
            throw new IllegalStateException(e);
        }
    }
}
