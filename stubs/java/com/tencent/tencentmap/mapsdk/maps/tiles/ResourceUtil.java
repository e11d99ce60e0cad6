// Stand-in for an internal of the Tencent map vector SDK that the app's tiles/BaseMapView.java calls:
// icons from resources and the tile request suffix, as the SDK's tiles.ResourceUtil.
package com.tencent.tencentmap.mapsdk.maps.tiles;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.util.HashMap;
import java.util.Map;

public class ResourceUtil {
    /** Icons already decoded, by name. */
    public static final Map<String, Bitmap> iconCache = new HashMap<>();

    public static Bitmap loadBitmap(Context context, int resourceId) {
        return BitmapFactory.decodeResource(context.getResources(), resourceId);
    }

    /** The query suffix every tile request carries: who asks. */
    public static String getUrlSuffix(String contextName) {
        return "&from=androidsdk&ctx=" + (contextName == null ? "" : contextName);
    }
}
