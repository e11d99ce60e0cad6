// Stand-in for the Tencent map vector SDK (com.tencent.tencentmap.mapsdk.maps): the map object, as the SDK's
// TencentMap. There is no drawing: it keeps its camera, markers and circles, and hands taps,
// drags, camera moves and info-window clicks to its listeners as the SDK does.
package com.tencent.tencentmap.mapsdk.maps;

import android.os.Handler;
import android.os.Looper;
import android.view.View;

import com.tencent.tencentmap.mapsdk.maps.model.CameraPosition;
import com.tencent.tencentmap.mapsdk.maps.model.Circle;
import com.tencent.tencentmap.mapsdk.maps.model.CircleOptions;
import com.tencent.tencentmap.mapsdk.maps.model.LatLng;
import com.tencent.tencentmap.mapsdk.maps.model.Marker;
import com.tencent.tencentmap.mapsdk.maps.model.MarkerOptions;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps the camera, markers and circles in memory without drawing anything. It turns the taps and
 * long presses from MapView into marker, info-window, drag and map callbacks.
 */
public class TencentMap {
    public interface OnMapClickListener {
        void onMapClick(LatLng latLng);
    }

    public interface OnMapLongClickListener {
        void onMapLongClick(LatLng latLng);
    }

    public interface OnMarkerClickListener {
        boolean onMarkerClick(Marker marker);
    }

    public interface OnMarkerDragListener {
        void onMarkerDragStart(Marker marker);

        void onMarkerDrag(Marker marker);

        void onMarkerDragEnd(Marker marker);
    }

    public interface OnCameraChangeListener {
        void onCameraChange(CameraPosition position);

        void onCameraChangeFinished(CameraPosition position);
    }

    public interface OnInfoWindowClickListener {
        void onInfoWindowClick(Marker marker);
    }

    public interface OnMapLoadedCallback {
        void onMapLoaded();
    }

    public interface InfoWindowAdapter {
        View getInfoWindow(Marker marker);

        View getInfoContents(Marker marker);
    }

    static final float MIN_ZOOM = 3f;
    static final float MAX_ZOOM = 20f;

    private final View mapView;
    private final UiSettings uiSettings = new UiSettings();
    private final List<Marker> markers = new ArrayList<>();
    private final List<Circle> circles = new ArrayList<>();
    private CameraPosition camera = new CameraPosition(new LatLng(39.90403, 116.407525), 10f, 0f, 0f);
    private OnMapClickListener mapClickListener;
    private OnMapLongClickListener mapLongClickListener;
    private OnMarkerClickListener markerClickListener;
    private OnMarkerDragListener markerDragListener;
    private OnCameraChangeListener cameraChangeListener;
    private OnInfoWindowClickListener infoWindowClickListener;
    private InfoWindowAdapter infoWindowAdapter;
    private String serverUrl;

    public TencentMap(View mapView) {
        this.mapView = mapView;
    }

    static float clampZoom(float zoom) {
        return Math.max(MIN_ZOOM, Math.min(MAX_ZOOM, zoom));
    }

    public UiSettings getUiSettings() {
        return uiSettings;
    }

    public Marker addMarker(MarkerOptions options) {
        Marker marker = new Marker(markers, options);
        markers.add(marker);
        return marker;
    }

    public Circle addCircle(CircleOptions options) {
        Circle circle = new Circle(circles, options);
        circles.add(circle);
        return circle;
    }

    /** The markers on the map, in the order they were added. */
    public List<Marker> getScreenMarkers() {
        return new ArrayList<>(markers);
    }

    public void clear() {
        markers.clear();
        circles.clear();
    }

    public void moveCamera(CameraUpdate update) {
        camera = update.applyTo(camera);
        final CameraPosition moved = camera;
        // As on a device, the listener hears the move once the frame is drawn, after the caller returns.
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (cameraChangeListener != null) {
                    cameraChangeListener.onCameraChange(moved);
                    cameraChangeListener.onCameraChangeFinished(moved);
                }
            }
        });
    }

    public void animateCamera(CameraUpdate update) {
        // The camera jumps at once with no animation frames, and the listener hears only the final
        // position, as with moveCamera.
        moveCamera(update);
    }

    public CameraPosition getCameraPosition() {
        return camera;
    }

    public Projection getProjection() {
        // Before layout the view's size is 0, so a 512 by 512 pixel screen is assumed for the
        // projection.
        int width = mapView != null && mapView.getWidth() > 0 ? mapView.getWidth() : 512;
        int height = mapView != null && mapView.getHeight() > 0 ? mapView.getHeight() : 512;
        return new Projection(camera, width, height);
    }

    public void setOnMapClickListener(OnMapClickListener listener) {
        this.mapClickListener = listener;
    }

    public void setOnMapLongClickListener(OnMapLongClickListener listener) {
        this.mapLongClickListener = listener;
    }

    public void setOnMarkerClickListener(OnMarkerClickListener listener) {
        this.markerClickListener = listener;
    }

    public void setOnMarkerDragListener(OnMarkerDragListener listener) {
        this.markerDragListener = listener;
    }

    public void setOnCameraChangeListener(OnCameraChangeListener listener) {
        this.cameraChangeListener = listener;
    }

    public void setOnInfoWindowClickListener(OnInfoWindowClickListener listener) {
        this.infoWindowClickListener = listener;
    }

    public void setInfoWindowAdapter(InfoWindowAdapter adapter) {
        this.infoWindowAdapter = adapter;
    }

    /** The map has nothing to load: the callback runs on the main looper. */
    public void setOnMapLoadedCallback(final OnMapLoadedCallback callback) {
        if (callback == null) {
            return;
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                callback.onMapLoaded();
            }
        });
    }

    /** The tile server the map engine reads from (set by the SDK's view when it starts the engine). */
    public void setServerUrl(String serverUrl) {
        this.serverUrl = serverUrl;
    }

    public String getServerUrl() {
        return serverUrl;
    }

    // What the view hands on when it is tapped or long-pressed, or a marker's info window is tapped.

    void dispatchClick(LatLng latLng) {
        for (int i = markers.size() - 1; i >= 0; i--) {
            Marker marker = markers.get(i);
            if (hits(marker, latLng)) {
                if (marker.isInfoWindowShown()) {
                    if (infoWindowClickListener != null) {
                        infoWindowClickListener.onInfoWindowClick(marker);
                    }
                    return;
                }
                if (markerClickListener == null || !markerClickListener.onMarkerClick(marker)) {
                    showInfoWindow(marker);
                }
                return;
            }
        }
        if (mapClickListener != null) {
            mapClickListener.onMapClick(latLng);
        }
    }

    void dispatchLongClick(LatLng latLng) {
        for (int i = markers.size() - 1; i >= 0; i--) {
            Marker marker = markers.get(i);
            if (marker.isDraggable() && hits(marker, latLng)) {
                if (markerDragListener != null) {
                    markerDragListener.onMarkerDragStart(marker);
                    // Start, drag and end fire together and the marker's position is not changed,
                    // since no finger movement is followed.
                    markerDragListener.onMarkerDrag(marker);
                    markerDragListener.onMarkerDragEnd(marker);
                }
                return;
            }
        }
        if (mapLongClickListener != null) {
            mapLongClickListener.onMapLongClick(latLng);
        }
    }

    private void showInfoWindow(Marker marker) {
        for (Marker other : markers) {
            other.hideInfoWindow();
        }
        // The adapter's views are asked for but never drawn, and only the marker's shown state
        // changes.
        if (infoWindowAdapter != null && infoWindowAdapter.getInfoWindow(marker) == null) {
            infoWindowAdapter.getInfoContents(marker);
        }
        marker.showInfoWindow();
    }

    private boolean hits(Marker marker, LatLng latLng) {
        if (marker.getPosition() == null || !marker.isVisible()) {
            return false;
        }
        Projection projection = getProjection();
        android.graphics.Point a = projection.toScreenLocation(marker.getPosition());
        android.graphics.Point b = projection.toScreenLocation(latLng);
        // A hit is a fixed box of 24 pixels to either side and 48 above or below the marker's
        // point, whatever the size of its icon.
        return Math.abs(a.x - b.x) <= 24 && Math.abs(a.y - b.y) <= 48;
    }
}
