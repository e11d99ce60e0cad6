// Stand-in for the AMap 3D map SDK (com.amap.api.maps): distance helpers, as the SDK's AMapUtils.
package com.amap.api.maps;

import com.amap.api.maps.model.LatLng;

import maps.standin.GeoPoint;

public class AMapUtils {
    /** Great-circle distance in metres between two points; 0 when either is null. */
    public static float calculateLineDistance(LatLng start, LatLng end) {
        return start == null || end == null ? 0f : (float) GeoPoint.distance(start, end);
    }
}
