// Stand-in for the Google Maps Android API (com.google.android.gms.maps): options of a circle, as the SDK's model.CircleOptions.
// Its body is maps.standin.RingOptions, which the map stand-ins share.
package com.google.android.gms.maps.model;

import maps.standin.RingOptions;

public final class CircleOptions extends RingOptions<CircleOptions, LatLng> {
}
