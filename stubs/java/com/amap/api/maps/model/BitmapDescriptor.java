// Stand-in for the AMap 3D map SDK (com.amap.api.maps): a marker icon, as the SDK's model.BitmapDescriptor.
// Its body is maps.standin.Icon, which the map stand-ins share.
package com.amap.api.maps.model;

import maps.standin.Icon;

public final class BitmapDescriptor extends Icon {
    BitmapDescriptor(float hue) {
        super(hue);
    }
}
