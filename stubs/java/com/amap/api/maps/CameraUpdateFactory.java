// Stand-in for the AMap 3D map SDK (com.amap.api.maps): camera moves, as the SDK's CameraUpdateFactory.
package com.amap.api.maps;

import com.amap.api.maps.model.LatLng;

public final class CameraUpdateFactory {
    private CameraUpdateFactory() {
    }

    public static CameraUpdate newLatLngZoom(LatLng latLng, float zoom) {
        return new CameraUpdate(latLng, AMap.clampZoom(zoom));
    }
}
