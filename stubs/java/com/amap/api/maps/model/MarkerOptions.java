// Stand-in for the AMap 3D map SDK (com.amap.api.maps): options of a marker, as the SDK's model.MarkerOptions.
// Its body is maps.standin.PinOptions, which the map stand-ins share.
package com.amap.api.maps.model;

import maps.standin.PinOptions;

public final class MarkerOptions extends PinOptions<MarkerOptions, LatLng, BitmapDescriptor> {
    /** Lying flat changes only how the marker is drawn, and nothing is drawn. */
    public MarkerOptions setFlat(boolean flat) {
        return this;
    }
}
