// Stand-in for the AMap 3D map SDK (com.amap.api.maps): a camera move, as the SDK's CameraUpdate.
package com.amap.api.maps;

import com.amap.api.maps.model.CameraPosition;

public final class CameraUpdate {
    private final CameraPosition position;
    private final boolean keepTarget;
    private final boolean keepZoom;

    CameraUpdate(CameraPosition position, boolean keepTarget, boolean keepZoom) {
        this.position = position;
        this.keepTarget = keepTarget;
        this.keepZoom = keepZoom;
    }

    CameraPosition applyTo(CameraPosition current) {
        return new CameraPosition(keepTarget ? current.target : position.target,
                keepZoom ? current.zoom : position.zoom, current.tilt, current.bearing);
    }
}
