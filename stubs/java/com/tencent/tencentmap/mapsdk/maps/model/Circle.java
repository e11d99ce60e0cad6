// Stand-in for the Tencent map vector SDK (com.tencent.tencentmap.mapsdk.maps): a circle on the map, as the SDK's model.Circle.
// Its body is maps.standin.Ring, which the map stand-ins share.
package com.tencent.tencentmap.mapsdk.maps.model;

import java.util.List;

import maps.standin.Ring;

public final class Circle extends Ring<LatLng> {
    public Circle(List<Circle> owner, CircleOptions options) {
        super(owner, options);
    }
}
