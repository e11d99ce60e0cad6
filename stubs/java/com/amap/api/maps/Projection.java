// Stand-in for the AMap 3D map SDK (com.amap.api.maps): screen and map coordinates, as the SDK's Projection.
// Its body is maps.standin.Mercator, which the map stand-ins share.
package com.amap.api.maps;

import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;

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
