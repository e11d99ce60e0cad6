// Stand-in for an internal of the Tencent map vector SDK that the app's tiles/BaseMapView.java calls:
// the SDK's directories under the app's files dir, as the SDK's com.tencent.tencentmap.io.QStorageManager.
package com.tencent.tencentmap.io;

import android.content.Context;

import java.io.File;

public class QStorageManager {
    private static QStorageManager instance;
    private final String root;

    private QStorageManager(Context context) {
        root = new File(context.getFilesDir(), "tencentmapsdk").getAbsolutePath() + File.separator;
    }

    public static synchronized QStorageManager getInstance(Context context) {
        if (instance == null) {
            instance = new QStorageManager(context.getApplicationContext() != null ? context.getApplicationContext() : context);
        }
        return instance;
    }

    public String getMapPath() {
        return root + "map" + File.separator;
    }

    public String getSatPath() {
        return root + "sat" + File.separator;
    }

    public String getConfigPath() {
        return root + "config" + File.separator;
    }

    public String getAssetsLoadPath() {
        return root + "assets" + File.separator;
    }
}
