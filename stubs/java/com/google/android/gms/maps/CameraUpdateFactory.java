// Stand-in for the Google Maps Android API (com.google.android.gms.maps): camera moves, as the SDK's CameraUpdateFactory.
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;

public final class CameraUpdateFactory {
    private CameraUpdateFactory() {
    }

    public static CameraUpdate newLatLngZoom(LatLng latLng, float zoom) {
        return new CameraUpdate(new CameraPosition(latLng, GoogleMap.clampZoom(zoom), 0f, 0f), false, false);
    }

    public static CameraUpdate newLatLng(LatLng latLng) {
        return new CameraUpdate(new CameraPosition(latLng, 0f, 0f, 0f), false, true);
    }

    public static CameraUpdate zoomTo(float zoom) {
        return new CameraUpdate(new CameraPosition(null, GoogleMap.clampZoom(zoom), 0f, 0f), true, false);
    }

    public static CameraUpdate newCameraPosition(CameraPosition position) {
        return new CameraUpdate(position, false, false);
    }
}
