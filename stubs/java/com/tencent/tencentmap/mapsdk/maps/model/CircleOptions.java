// Stand-in for the Tencent map vector SDK (com.tencent.tencentmap.mapsdk.maps): options of a circle, as the SDK's model.CircleOptions.
// Its body is maps.standin.RingOptions, which the map stand-ins share.
package com.tencent.tencentmap.mapsdk.maps.model;

import maps.standin.RingOptions;

public final class CircleOptions extends RingOptions<CircleOptions, LatLng> {
}
