// Stand-in for the Tencent map vector SDK (com.tencent.tencentmap.mapsdk.maps): options of a marker, as the SDK's model.MarkerOptions.
// Its body is maps.standin.PinOptions, which the map stand-ins share.
package com.tencent.tencentmap.mapsdk.maps.model;

import maps.standin.PinOptions;

public final class MarkerOptions extends PinOptions<MarkerOptions, LatLng, BitmapDescriptor> {}
