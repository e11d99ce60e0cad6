// Stand-in for the AMap 3D map SDK (com.amap.api.maps): a marker on the map, as the SDK's model.Marker.
// Its body is maps.standin.Pin, which the map stand-ins share.
package com.amap.api.maps.model;

import com.amap.api.maps.model.animation.Animation;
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
