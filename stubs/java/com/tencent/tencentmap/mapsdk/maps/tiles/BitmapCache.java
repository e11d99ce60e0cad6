// Stand-in for an internal of the Tencent map vector SDK that the app's tiles/BaseMapView.java calls:
// the engine's bitmaps by name, as the SDK's tiles.BitmapCache.
package com.tencent.tencentmap.mapsdk.maps.tiles;

import android.graphics.Bitmap;

import java.util.HashMap;
import java.util.Map;

public class BitmapCache {
    private static final Map<String, Bitmap> CACHE = new HashMap<>();

    public static synchronized Bitmap get(String name) {
        return CACHE.get(name);
    }

    public static synchronized void put(String name, Bitmap bitmap) {
        CACHE.put(name, bitmap);
    }
}
