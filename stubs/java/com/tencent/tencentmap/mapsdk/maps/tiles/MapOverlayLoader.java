// Stand-in for an internal of the Tencent map vector SDK that the app's tiles/BaseMapView.java calls:
// loads the overlays configured for a map, as the SDK's tiles.MapOverlayLoader. There are none here.
package com.tencent.tencentmap.mapsdk.maps.tiles;

import android.content.Context;

import com.tencent.tencentmap.mapsdk.maps.TencentMap;

public class MapOverlayLoader {
    private final TencentMap map;

    private MapOverlayLoader(TencentMap map) {
        this.map = map;
    }

    public static MapOverlayLoader create(Context context, TencentMap map) {
        return new MapOverlayLoader(map);
    }

    public void load() {
    }
}
