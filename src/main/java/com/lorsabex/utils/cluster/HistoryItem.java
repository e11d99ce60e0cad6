package com.lorsabex.utils.cluster;

import com.tencent.tencentmap.mapsdk.maps.model.LatLng;
import com.tencent.tencentmap.mapsdk.vector.utils.clustering.ClusterItem;

/**
 * One point of a wearer's position history on the Tencent map, clustered with its neighbours.
 */
public class HistoryItem implements ClusterItem {
    private final LatLng position;
    private final String address;
    private final Long collectTime;

    public HistoryItem(LatLng position, String address, Long collectTime) {
        this.position = position;
        this.address = address;
        this.collectTime = collectTime;
    }

    @Override
    public LatLng getPosition() {
        return position;
    }

    public String getAddress() {
        return address;
    }

    public Long getCollectTime() {
        return collectTime;
    }
}
