// Stand-in for the Tencent map vector SDK (com.tencent.tencentmap.mapsdk.maps): a marker icon, as the SDK's model.BitmapDescriptor.
// Its body is maps.standin.Icon, which the map stand-ins share.
package com.tencent.tencentmap.mapsdk.maps.model;

import maps.standin.Icon;

public final class BitmapDescriptor extends Icon {
    BitmapDescriptor(float hue) {
        super(hue);
    }
}
