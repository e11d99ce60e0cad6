// Stand-in for the Tencent map vector SDK (com.tencent.tencentmap.mapsdk.maps): a marker on the map, as the SDK's model.Marker.
// Its body is maps.standin.Pin, which the map stand-ins share.
package com.tencent.tencentmap.mapsdk.maps.model;

import java.util.List;

import maps.standin.Pin;

public final class Marker extends Pin<LatLng, BitmapDescriptor> {
    private Animation animation;

    public Marker(List<Marker> owner, MarkerOptions options) {
        super(owner, options);
    }

    public void setAnimation(Animation animation) {
        this.animation = animation;
    }

    /** Starts the animation set with setAnimation; there is no drawing, so it ends at once. */
    public boolean startAnimation() {
        return animation != null;
    }
}
