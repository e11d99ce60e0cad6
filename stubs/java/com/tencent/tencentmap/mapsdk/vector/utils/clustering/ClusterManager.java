// Stand-in for the Tencent map SDK utilities (com.tencent.tencentmap.mapsdk.vector.utils.clustering): groups
// items by distance at the map's zoom and has its renderer put them on the map, as the library's
// ClusterManager. Set it as the map's camera, marker-click, info-window-click listener and info-window
// adapter; it re-clusters when the camera stops.
package com.tencent.tencentmap.mapsdk.vector.utils.clustering;

import android.content.Context;
import android.view.View;

import com.tencent.tencentmap.mapsdk.maps.Projection;
import com.tencent.tencentmap.mapsdk.maps.TencentMap;
import com.tencent.tencentmap.mapsdk.maps.model.CameraPosition;
import com.tencent.tencentmap.mapsdk.maps.model.LatLng;
import com.tencent.tencentmap.mapsdk.maps.model.Marker;
import com.tencent.tencentmap.mapsdk.vector.utils.clustering.algo.StaticCluster;
import com.tencent.tencentmap.mapsdk.vector.utils.clustering.view.ClusterRenderer;
import com.tencent.tencentmap.mapsdk.vector.utils.clustering.view.DefaultClusterRenderer;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import maps.standin.ItemGroup;

public class ClusterManager<T extends ClusterItem> implements TencentMap.OnCameraChangeListener,
        TencentMap.OnMarkerClickListener, TencentMap.OnInfoWindowClickListener, TencentMap.InfoWindowAdapter {

    public interface OnClusterClickListener<T extends ClusterItem> {
        boolean onClusterClick(Cluster<T> cluster);
    }

    public interface OnClusterItemClickListener<T extends ClusterItem> {
        boolean onClusterItemClick(T item);
    }

    public interface ClusterInfoWindowAdapter<T extends ClusterItem> {
        View getInfoWindow(Cluster<T> cluster);

        View getInfoContents(Cluster<T> cluster);

        View getInfoWindowPressState(Cluster<T> cluster);
    }

    public interface ClusterItemInfoWindowAdapter<T extends ClusterItem> {
        View getInfoWindow(T item);

        View getInfoContents(T item);

        View getInfoWindowPressState(T item);
    }

    /** Items closer than this many pixels on screen fall into one cluster. */
    private static final int MAX_DISTANCE_PX = 100;

    private final TencentMap map;
    private final List<T> items = new ArrayList<>();
    private ClusterRenderer<T> renderer;
    private OnClusterClickListener<T> clusterClickListener;
    private OnClusterItemClickListener<T> clusterItemClickListener;
    private ClusterInfoWindowAdapter<T> clusterInfoWindowAdapter;
    private ClusterItemInfoWindowAdapter<T> clusterItemInfoWindowAdapter;
    private boolean cancelled;

    public ClusterManager(Context context, TencentMap map) {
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

    /** Stops clustering: later camera moves no longer re-cluster. */
    public void cancel() {
        cancelled = true;
    }

    public void setOnClusterClickListener(OnClusterClickListener<T> listener) {
        this.clusterClickListener = listener;
    }

    public void setOnClusterItemClickListener(OnClusterItemClickListener<T> listener) {
        this.clusterItemClickListener = listener;
    }

    public void setClusterInfoWindowAdapter(ClusterInfoWindowAdapter<T> adapter) {
        this.clusterInfoWindowAdapter = adapter;
    }

    public void setClusterItemInfoWindowAdapter(ClusterItemInfoWindowAdapter<T> adapter) {
        this.clusterItemInfoWindowAdapter = adapter;
    }

    /** Groups the items at the current zoom (greedy, in the order added) and hands the groups to the renderer. */
    public void cluster() {
        if (cancelled || renderer == null) {
            return;
        }
        // Clustering runs here on the calling thread, and the renderer gets the result before this
        // returns; the library clusters in a background task and renders afterwards.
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
    public void onCameraChange(CameraPosition position) {
    }

    @Override
    public void onCameraChangeFinished(CameraPosition position) {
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

    @Override
    public View getInfoWindow(Marker marker) {
        if (renderer == null) {
            return null;
        }
        Cluster<T> cluster = renderer.getCluster(marker);
        if (cluster != null) {
            return clusterInfoWindowAdapter != null ? clusterInfoWindowAdapter.getInfoWindow(cluster) : null;
        }
        T item = renderer.getClusterItem(marker);
        if (item != null) {
            return clusterItemInfoWindowAdapter != null ? clusterItemInfoWindowAdapter.getInfoWindow(item) : null;
        }
        return null;
    }

    @Override
    public View getInfoContents(Marker marker) {
        if (renderer == null) {
            return null;
        }
        Cluster<T> cluster = renderer.getCluster(marker);
        if (cluster != null) {
            return clusterInfoWindowAdapter != null ? clusterInfoWindowAdapter.getInfoContents(cluster) : null;
        }
        T item = renderer.getClusterItem(marker);
        if (item != null) {
            return clusterItemInfoWindowAdapter != null ? clusterItemInfoWindowAdapter.getInfoContents(item) : null;
        }
        return null;
    }
}
