// Stand-in for the Tencent map vector SDK (com.tencent.tencentmap.mapsdk.maps): a marker animation, as the SDK's model.Animation.
// Its body is maps.standin.MarkerAnimation, which the map stand-ins share.
package com.tencent.tencentmap.mapsdk.maps.model;

import maps.standin.MarkerAnimation;

public abstract class Animation extends MarkerAnimation {
}
