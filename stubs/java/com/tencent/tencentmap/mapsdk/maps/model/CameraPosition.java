// Stand-in for the Tencent map vector SDK (com.tencent.tencentmap.mapsdk.maps): the camera of a map, as the SDK's model.CameraPosition.
// Its body is maps.standin.Camera, which the map stand-ins share.
package com.tencent.tencentmap.mapsdk.maps.model;

import maps.standin.Camera;

public final class CameraPosition extends Camera<LatLng> {
    public CameraPosition(LatLng target, float zoom, float tilt, float bearing) {
        super(target, zoom, tilt, bearing);
    }
}
