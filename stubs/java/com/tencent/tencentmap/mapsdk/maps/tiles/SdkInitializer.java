// Stand-in for an internal of the Tencent map vector SDK that the app's tiles/BaseMapView.java calls:
// the SDK's one-time start-up, as the SDK's tiles.SdkInitializer.
package com.tencent.tencentmap.mapsdk.maps.tiles;

import android.content.Context;

public class SdkInitializer {
    private static boolean initialized;

    public static synchronized void init(Context context) {
        initialized = true;
    }
}
