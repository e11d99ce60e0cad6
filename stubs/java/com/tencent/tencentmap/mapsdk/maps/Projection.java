// Stand-in for the Tencent map vector SDK (com.tencent.tencentmap.mapsdk.maps): screen and map coordinates, as the SDK's Projection.
// Its body is maps.standin.Mercator, which the map stand-ins share.
package com.tencent.tencentmap.mapsdk.maps;

import com.tencent.tencentmap.mapsdk.maps.model.CameraPosition;
import com.tencent.tencentmap.mapsdk.maps.model.LatLng;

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
