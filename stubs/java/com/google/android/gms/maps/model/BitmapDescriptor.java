// Stand-in for the Google Maps Android API (com.google.android.gms.maps): a marker icon, as the SDK's model.BitmapDescriptor.
// Its body is maps.standin.Icon, which the map stand-ins share.
package com.google.android.gms.maps.model;

import maps.standin.Icon;

public final class BitmapDescriptor extends Icon {
    BitmapDescriptor(float hue) {
        super(hue);
    }
}
