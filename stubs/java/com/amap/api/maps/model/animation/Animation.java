// Stand-in for the AMap 3D map SDK (com.amap.api.maps): a marker animation, as the SDK's model.animation.Animation.
// Its body is maps.standin.MarkerAnimation, which the map stand-ins share.
package com.amap.api.maps.model.animation;

import maps.standin.MarkerAnimation;

public abstract class Animation extends MarkerAnimation {
}
