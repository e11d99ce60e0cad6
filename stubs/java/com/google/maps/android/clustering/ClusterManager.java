// Stand-in for the Google Maps Android API utility library (com.google.maps.android.clustering): groups
// items by distance at the map's zoom and has its renderer put them on the map, as the library's
// ClusterManager. Set it as the map's camera-idle and marker-click listener; it re-clusters when the
// camera stops.
package com.google.maps.android.clustering;

import android.content.Context;

import com.google.android.gms.maps.Projection;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.maps.android.clustering.algo.StaticCluster;
import com.google.maps.android.clustering.view.ClusterRenderer;
import com.google.maps.android.clustering.view.DefaultClusterRenderer;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import maps.standin.ItemGroup;

public class ClusterManager<T extends ClusterItem> implements GoogleMap.OnCameraIdleListener,
        GoogleMap.OnMarkerClickListener, GoogleMap.OnInfoWindowClickListener {

    public interface OnClusterClickListener<T extends ClusterItem> {
        boolean onClusterClick(Cluster<T> cluster);
    }

    public interface OnClusterItemClickListener<T extends ClusterItem> {
        boolean onClusterItemClick(T item);
    }

    /** Items closer than this many pixels on screen fall into one cluster. */
    private static final int MAX_DISTANCE_PX = 100;

    private final GoogleMap map;
    private final List<T> items = new ArrayList<>();
    private ClusterRenderer<T> renderer;
    private OnClusterClickListener<T> clusterClickListener;
    private OnClusterItemClickListener<T> clusterItemClickListener;

    public ClusterManager(Context context, GoogleMap map) {
        this.map = map;
        this.renderer = new DefaultClusterRenderer<>(context, map, this);
    }

    public void setRenderer(ClusterRenderer<T> renderer) {
        this.renderer = renderer;
    }

    public ClusterRenderer<T> getRenderer() {
        return renderer;
    }

    public void addItem(T item) {
        items.add(item);
    }

    public void addItems(Collection<T> items) {
        this.items.addAll(items);
    }

    public void removeItem(T item) {
        items.remove(item);
    }

    public void clearItems() {
        items.clear();
    }

    public void setOnClusterClickListener(OnClusterClickListener<T> listener) {
        this.clusterClickListener = listener;
    }

    public void setOnClusterItemClickListener(OnClusterItemClickListener<T> listener) {
        this.clusterItemClickListener = listener;
    }

    /** Groups the items at the current zoom (greedy, in the order added) and hands the groups to the renderer. */
    public void cluster() {
        if (renderer == null) {
            return;
        }
        final Projection projection = map.getProjection();
        Set<Cluster<T>> clusters = new LinkedHashSet<>();
        for (List<T> near : ItemGroup.near(items, item -> projection.toScreenLocation(item.getPosition()), MAX_DISTANCE_PX)) {
            StaticCluster<T> cluster = new StaticCluster<>(near.get(0).getPosition());
            near.forEach(cluster::add);
            clusters.add(cluster);
        }
        renderer.onClustersChanged(clusters);
    }

    @Override
    public void onCameraIdle() {
        cluster();
    }

    @Override
    public boolean onMarkerClick(Marker marker) {
        if (renderer == null) {
            return false;
        }
        Cluster<T> cluster = renderer.getCluster(marker);
        if (cluster != null) {
            return clusterClickListener != null && clusterClickListener.onClusterClick(cluster);
        }
        T item = renderer.getClusterItem(marker);
        return item != null && clusterItemClickListener != null && clusterItemClickListener.onClusterItemClick(item);
    }

    @Override
    public void onInfoWindowClick(Marker marker) {
    }

}
