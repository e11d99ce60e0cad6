// Stand-in for the Tencent map SDK utilities (com.tencent.tencentmap.mapsdk.vector.utils.clustering): an item
// that can be clustered, as the library's ClusterItem.
package com.tencent.tencentmap.mapsdk.vector.utils.clustering;

import com.tencent.tencentmap.mapsdk.maps.model.LatLng;

public interface ClusterItem {
    LatLng getPosition();
}
