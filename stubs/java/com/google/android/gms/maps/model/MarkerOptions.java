// Stand-in for the Google Maps Android API (com.google.android.gms.maps): options of a marker, as the SDK's model.MarkerOptions.
// Its body is maps.standin.PinOptions, which the map stand-ins share.
package com.google.android.gms.maps.model;

import maps.standin.PinOptions;

public final class MarkerOptions extends PinOptions<MarkerOptions, LatLng, BitmapDescriptor> {}
