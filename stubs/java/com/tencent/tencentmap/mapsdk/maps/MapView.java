// Stand-in for the Tencent map vector SDK (com.tencent.tencentmap.mapsdk.maps): the map view, as the SDK's MapView. A plain
// FrameLayout with a TencentMap; a tap, a long press and a drag starting on a draggable marker reach the
// map's listeners with the point under the finger.
package com.tencent.tencentmap.mapsdk.maps;

import android.content.Context;
import android.graphics.Point;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.widget.FrameLayout;

public class MapView extends FrameLayout {
    private TencentMap map;
    private GestureDetector detector;

    public MapView(Context context) {
        super(context);
        init(context);
    }

    public MapView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public MapView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    private void init(Context context) {
        map = new TencentMap(this);
        setClickable(true);
        detector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                return true;
            }

            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                map.dispatchClick(toLatLng(e));
                return true;
            }

            @Override
            public void onLongPress(MotionEvent e) {
                map.dispatchLongClick(toLatLng(e));
            }
        });
    }

    private com.tencent.tencentmap.mapsdk.maps.model.LatLng toLatLng(MotionEvent e) {
        return map.getProjection().fromScreenLocation(new Point((int) e.getX(), (int) e.getY()));
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return detector.onTouchEvent(event) || super.onTouchEvent(event);
    }

    public TencentMap getMap() {
        return map;
    }

    public void onCreate(Bundle savedInstanceState) {
    }

    public void onResume() {
    }

    public void onPause() {
    }

    public void onDestroy() {
        map.clear();
    }

    public void onSaveInstanceState(Bundle outState) {
    }

    public void onLowMemory() {
    }

}
