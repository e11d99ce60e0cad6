// Stand-in for the AMap 3D map SDK (com.amap.api.maps): the map view, as the SDK's MapView. A plain
// FrameLayout with a AMap (maps.standin.TouchMapLayout); a tap and a long press reach the map's
// listeners with the point under the finger.
package com.amap.api.maps;

import android.content.Context;
import android.graphics.Point;
import android.util.AttributeSet;

import maps.standin.TouchMapLayout;

public class MapView extends TouchMapLayout {
    private final AMap map = new AMap(this);

    public MapView(Context context) {
        super(context);
    }

    public MapView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MapView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void onMapTap(Point point) {
        map.dispatchClick(map.getProjection().fromScreenLocation(point));
    }

    @Override
    protected void onMapLongPress(Point point) {
        map.dispatchLongClick(map.getProjection().fromScreenLocation(point));
    }

    public AMap getMap() {
        return map;
    }

    public void onDestroy() {
        map.clear();
    }
}
