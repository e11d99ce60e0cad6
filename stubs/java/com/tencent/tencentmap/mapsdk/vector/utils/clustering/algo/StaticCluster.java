// Stand-in for the Tencent map SDK utilities (com.tencent.tencentmap.mapsdk.vector.utils.clustering): a
// cluster at a fixed centre, as the library's algo.StaticCluster.
// Its body is maps.standin.ItemGroup, which the clustering stand-ins share.
package com.tencent.tencentmap.mapsdk.vector.utils.clustering.algo;

import com.tencent.tencentmap.mapsdk.vector.utils.clustering.Cluster;
import com.tencent.tencentmap.mapsdk.vector.utils.clustering.ClusterItem;

import com.tencent.tencentmap.mapsdk.maps.model.LatLng;

import maps.standin.ItemGroup;

public class StaticCluster<T extends ClusterItem> extends ItemGroup<T, LatLng> implements Cluster<T> {
    public StaticCluster(LatLng center) {
        super(center);
    }
}
