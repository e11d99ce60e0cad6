// Stand-in for the Google Maps Android API (com.google.android.gms.maps): a marker on the map, as the SDK's model.Marker.
// Its body is maps.standin.Pin, which the map stand-ins share.
package com.google.android.gms.maps.model;

import java.util.List;

import maps.standin.Pin;

public final class Marker extends Pin<LatLng, BitmapDescriptor> {
    public Marker(List<Marker> owner, MarkerOptions options) {
        super(owner, options);
    }
}
