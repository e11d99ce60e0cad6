// Stand-in for the AMap 3D map SDK (com.amap.api.maps): a marker scale animation, as the SDK's model.animation.ScaleAnimation.
package com.amap.api.maps.model.animation;

public class ScaleAnimation extends Animation {
    /** Nothing is drawn, so the scales are not kept. */
    public ScaleAnimation(float fromX, float toX, float fromY, float toY) {
    }
}
