// Stand-in for the Google Maps Android API utility library (com.google.maps.android.clustering): a
// cluster at a fixed centre, as the library's algo.StaticCluster.
// Its body is maps.standin.ItemGroup, which the clustering stand-ins share.
package com.google.maps.android.clustering.algo;

import com.google.maps.android.clustering.Cluster;
import com.google.maps.android.clustering.ClusterItem;

import com.google.android.gms.maps.model.LatLng;

import maps.standin.ItemGroup;

public class StaticCluster<T extends ClusterItem> extends ItemGroup<T, LatLng> implements Cluster<T> {
    public StaticCluster(LatLng center) {
        super(center);
    }
}
