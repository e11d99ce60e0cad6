// Stand-in for the Tencent map vector SDK (com.tencent.tencentmap.mapsdk.maps): the map view, as the SDK's MapView. A plain
// FrameLayout with a TencentMap (maps.standin.TouchMapLayout); a tap and a long press reach the map's
// listeners with the point under the finger.
package com.tencent.tencentmap.mapsdk.maps;

import android.content.Context;
import android.graphics.Point;
import android.util.AttributeSet;

import maps.standin.TouchMapLayout;

public class MapView extends TouchMapLayout {
    private final TencentMap map = new TencentMap(this);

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

    public TencentMap getMap() {
        return map;
    }

    public void onDestroy() {
        map.clear();
    }
}
