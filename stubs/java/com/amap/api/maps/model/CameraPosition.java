// Stand-in for the AMap 3D map SDK (com.amap.api.maps): the camera of a map, as the SDK's model.CameraPosition.
// Its body is maps.standin.Camera, which the map stand-ins share.
package com.amap.api.maps.model;

import maps.standin.Camera;

public final class CameraPosition extends Camera<LatLng> {
    public CameraPosition(LatLng target, float zoom, float tilt, float bearing) {
        super(target, zoom, tilt, bearing);
    }
}
