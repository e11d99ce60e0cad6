// Stand-in for the Tencent map SDK utilities (com.tencent.tencentmap.mapsdk.vector.utils.clustering): puts
// clusters on the map, as the library's view.ClusterRenderer.
package com.tencent.tencentmap.mapsdk.vector.utils.clustering.view;

import com.tencent.tencentmap.mapsdk.maps.model.Marker;
import com.tencent.tencentmap.mapsdk.vector.utils.clustering.Cluster;
import com.tencent.tencentmap.mapsdk.vector.utils.clustering.ClusterItem;

import java.util.Set;

public interface ClusterRenderer<T extends ClusterItem> {
    void onClustersChanged(Set<? extends Cluster<T>> clusters);

    Cluster<T> getCluster(Marker marker);

    T getClusterItem(Marker marker);
}
