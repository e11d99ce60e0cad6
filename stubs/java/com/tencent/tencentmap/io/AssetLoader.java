// Stand-in for an internal of the Tencent map vector SDK that the app's tiles/BaseMapView.java calls:
// reads the engine's files from the app's assets, as the SDK's com.tencent.tencentmap.io.AssetLoader.
package com.tencent.tencentmap.io;

import android.content.Context;

import java.io.IOException;
import java.io.InputStream;

public class AssetLoader {
    /** Folder of the SDK's own files inside the assets. */
    private static final String BUNDLED_DIR = "tencentmapsdk/";
    private static String customAssetsPath;
    private static String customLocalPath;

    public static String getCustomAssetsPath() {
        return customAssetsPath;
    }

    public static void setCustomAssetsPath(String path) {
        customAssetsPath = path;
    }

    public static String getCustomLocalPath() {
        return customLocalPath;
    }

    public static void setCustomLocalPath(String path) {
        customLocalPath = path;
    }

    /** The asset's stream, or null when there is no such asset. */
    public static InputStream openAsset(Context context, String name) {
        try {
            return context.getAssets().open(name);
        } catch (IOException e) {
            return null;
        }
    }

    public static InputStream openBundled(Context context, String name) {
        return openAsset(context, BUNDLED_DIR + name);
    }
}
