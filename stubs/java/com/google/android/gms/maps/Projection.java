// Stand-in for the Google Maps Android API (com.google.android.gms.maps): screen and map coordinates, as the SDK's Projection.
// Its body is maps.standin.Mercator, which the map stand-ins share.
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;

import maps.standin.Mercator;

public class Projection extends Mercator<LatLng> {
    Projection(CameraPosition camera, int width, int height) {
        super(camera, width, height);
    }

    @Override
    protected LatLng point(double latitude, double longitude) {
        return new LatLng(latitude, longitude);
    }
}
