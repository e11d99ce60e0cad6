// Stand-in for the Tencent map vector SDK (com.tencent.tencentmap.mapsdk.maps): a camera move, as the SDK's CameraUpdate.
package com.tencent.tencentmap.mapsdk.maps;

import com.tencent.tencentmap.mapsdk.maps.model.CameraPosition;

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
