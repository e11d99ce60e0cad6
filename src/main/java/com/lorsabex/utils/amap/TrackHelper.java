package com.lorsabex.utils.amap;

import android.content.Context;
import android.graphics.Color;

import com.amap.api.maps.AMap;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.Polyline;
import com.amap.api.maps.model.PolylineOptions;
import com.lorsabex.utils.DensityUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Draws a wearer's track on an AMap: a line through the points in order and a marker on each one,
 * titled, with the address as its snippet. init must come before drawing, and setCallback before
 * drawTrack, since the line width is sized for the screen the callback is on.
 */
public class TrackHelper {
    /**
     * One point of the track.
     */
    public static class TrackPoint {
        public LatLng position;
        public String address;
        public String title;
    }

    private AMap aMap;
    private Context context;
    private Polyline polyline;
    private List<Marker> markers = new ArrayList<>();

    public void init(AMap aMap) {
        this.aMap = aMap;
    }

    public void setCallback(Context context) {
        this.context = context;
    }

    /**
     * Replaces any track drawn before.
     */
    public void drawTrack(List<TrackPoint> points) {
        clear();
        List<LatLng> positions = new ArrayList<>();
        for (TrackPoint point : points) {
            positions.add(point.position);
            markers.add(aMap.addMarker(new MarkerOptions()
                    .position(point.position)
                    .title(point.title)
                    .snippet(point.address)));
        }
        polyline = aMap.addPolyline(new PolylineOptions()
                .addAll(positions)
                .width(DensityUtil.dp2px(context, 4))
                .color(Color.parseColor("#3A8EE6")));
    }

    public void clear() {
        if (polyline != null) {
            polyline.remove();
            polyline = null;
        }
        for (Marker marker : markers) {
            marker.remove();
        }
        markers.clear();
    }
}
