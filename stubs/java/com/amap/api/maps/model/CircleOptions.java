// Stand-in for the AMap 3D map SDK (com.amap.api.maps): options of a circle, as the SDK's model.CircleOptions.
// Its body is maps.standin.RingOptions, which the map stand-ins share.
package com.amap.api.maps.model;

import maps.standin.RingOptions;

public final class CircleOptions extends RingOptions<CircleOptions, LatLng> {
}
