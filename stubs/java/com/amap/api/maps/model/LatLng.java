// Stand-in for the AMap 3D map SDK (com.amap.api.maps): a geographic point, as the SDK's model.LatLng.
// Its body is maps.standin.GeoPoint, which the map stand-ins share.
package com.amap.api.maps.model;

import maps.standin.GeoPoint;

public final class LatLng extends GeoPoint {
    public LatLng(double latitude, double longitude) {
        super(latitude, longitude);
    }
}
