// Stand-in for the Tencent map vector SDK (com.tencent.tencentmap.mapsdk.maps): a marker scale animation, as the SDK's model.ScaleAnimation.
package com.tencent.tencentmap.mapsdk.maps.model;

public class ScaleAnimation extends Animation {
    /** Nothing is drawn, so the scales are not kept. */
    public ScaleAnimation(float fromX, float toX, float fromY, float toY) {
    }
}
