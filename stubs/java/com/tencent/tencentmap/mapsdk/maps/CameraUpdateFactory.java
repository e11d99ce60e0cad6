// Stand-in for the Tencent map vector SDK (com.tencent.tencentmap.mapsdk.maps): camera moves, as the SDK's CameraUpdateFactory.
package com.tencent.tencentmap.mapsdk.maps;

import com.tencent.tencentmap.mapsdk.maps.model.LatLng;

public final class CameraUpdateFactory {
    private CameraUpdateFactory() {
    }

    public static CameraUpdate newLatLngZoom(LatLng latLng, float zoom) {
        return new CameraUpdate(latLng, TencentMap.clampZoom(zoom));
    }
}
