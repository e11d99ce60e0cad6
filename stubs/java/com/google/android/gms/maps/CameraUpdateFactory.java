// Stand-in for the Google Maps Android API (com.google.android.gms.maps): camera moves, as the SDK's CameraUpdateFactory.
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.LatLng;

public final class CameraUpdateFactory {
    private CameraUpdateFactory() {
    }

    public static CameraUpdate newLatLngZoom(LatLng latLng, float zoom) {
        return new CameraUpdate(latLng, GoogleMap.clampZoom(zoom));
    }
}
