// Stand-in for the Google Maps Android API utility library (com.google.maps.android.clustering): a group
// of nearby items, as the library's Cluster.
package com.google.maps.android.clustering;

import com.google.android.gms.maps.model.LatLng;

import java.util.Collection;

public interface Cluster<T extends ClusterItem> {
    LatLng getPosition();

    Collection<T> getItems();

    int getSize();
}
