// Stand-in for an internal of the Tencent map vector SDK that the app's tiles/BaseMapView.java calls:
// scales icons, as the SDK's tiles.BitmapScaler.
package com.tencent.tencentmap.mapsdk.maps.tiles;

import android.graphics.Bitmap;

public class BitmapScaler {
    public static Bitmap scale(Bitmap bitmap, float scale) {
        if (bitmap == null || scale == 1.0f || scale <= 0f) {
            return bitmap;
        }
        int width = Math.max(1, Math.round(bitmap.getWidth() * scale));
        int height = Math.max(1, Math.round(bitmap.getHeight() * scale));
        return Bitmap.createScaledBitmap(bitmap, width, height, true);
    }
}
