// Stand-in for an internal of the Tencent map vector SDK that the app's tiles/BaseMapView.java calls:
// loads the engine's icons by name, as the SDK's com.tencent.map.lib.BitmapLoader.
package com.tencent.map.lib;

import android.graphics.Bitmap;

import com.tencent.map.lib.basemap.data.GeoPoint;

public interface BitmapLoader {
    Bitmap loadBitmap(String name);

    String getCacheKey(GeoPoint point);
}
