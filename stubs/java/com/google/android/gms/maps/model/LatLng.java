// Stand-in for the Google Maps Android API (com.google.android.gms.maps): a geographic point, as the SDK's model.LatLng.
// Its body is maps.standin.GeoPoint, which the map stand-ins share.
package com.google.android.gms.maps.model;

import maps.standin.GeoPoint;

public final class LatLng extends GeoPoint {
    public LatLng(double latitude, double longitude) {
        super(latitude, longitude);
    }
}
