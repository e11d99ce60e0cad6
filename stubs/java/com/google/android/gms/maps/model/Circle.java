// Stand-in for the Google Maps Android API (com.google.android.gms.maps): a circle on the map, as the SDK's model.Circle.
// Its body is maps.standin.Ring, which the map stand-ins share.
package com.google.android.gms.maps.model;

import java.util.List;

import maps.standin.Ring;

public final class Circle extends Ring<LatLng> {
    public Circle(List<Circle> owner, CircleOptions options) {
        super(owner, options);
    }
}
