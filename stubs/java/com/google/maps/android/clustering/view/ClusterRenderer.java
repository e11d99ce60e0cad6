// Stand-in for the Google Maps Android API utility library (com.google.maps.android.clustering): puts
// clusters on the map, as the library's view.ClusterRenderer.
package com.google.maps.android.clustering.view;

import com.google.android.gms.maps.model.Marker;
import com.google.maps.android.clustering.Cluster;
import com.google.maps.android.clustering.ClusterItem;

import java.util.Set;

public interface ClusterRenderer<T extends ClusterItem> {
    void onClustersChanged(Set<? extends Cluster<T>> clusters);

    Cluster<T> getCluster(Marker marker);

    T getClusterItem(Marker marker);
}
