// Stand-in for the Tencent map vector SDK (com.tencent.tencentmap.mapsdk.maps): a geographic point, as the SDK's model.LatLng.
// Its body is maps.standin.GeoPoint, which the map stand-ins share.
package com.tencent.tencentmap.mapsdk.maps.model;

import maps.standin.GeoPoint;

public final class LatLng extends GeoPoint {
    public LatLng(double latitude, double longitude) {
        super(latitude, longitude);
    }
}
