// Stand-in for the Google Maps Android API (com.google.android.gms.maps): the map-ready callback, as the SDK's
// OnMapReadyCallback.
package com.google.android.gms.maps;

public interface OnMapReadyCallback {
    void onMapReady(GoogleMap googleMap);
}
