/*
 * Shows a wearer's geofence on an AMap map and lets a manager move, resize, enable or disable it.
 * On create it reads a starting point from the intent and hides the editing controls for
 * non-managers. It then asks the presenter for the saved fence, which showFence draws as a circle
 * and a marker. Taps, long taps and marker drags move the centre, the scale view sets the radius,
 * and the change-location button recentres on the starting point. Confirm, or switching the fence
 * off, calls saveFence, which picks its point by mode.
 */
package com.lorsabex.map.ui.amap;

import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.amap.api.maps.AMap;
import com.amap.api.maps.AMapUtils;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.UiSettings;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.Circle;
import com.amap.api.maps.model.CircleOptions;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.animation.Animation;
import com.amap.api.maps.model.animation.ScaleAnimation;
import com.lorsabex.R;
import com.lorsabex.base.activity.BaseMvpActivity;
import com.lorsabex.constants.DataCode;
import com.lorsabex.map.contract.FenceContract;
import com.lorsabex.map.presenter.FencePresenter;
import com.lorsabex.model.bean.GeoFencing;
import com.lorsabex.utils.ToastUtils;
import com.lorsabex.widget.fence.BaseScaleView;
import com.lorsabex.widget.fence.HorizontalScaleScrollView;
import com.lorsabex.widget.fence.SwitchButton;

public class AFenceActivity extends BaseMvpActivity<FencePresenter> implements
        AMap.OnMapClickListener, AMap.OnMapLongClickListener,
        AMap.OnMarkerDragListener, FenceContract.View2, BaseScaleView.OnScrollListener, SwitchButton.CheckedChangeListener {
    @BindView(R.id.switchButton)
    SwitchButton switchButton;
    @BindView(R.id.map_view)
    MapView mapView;
    @BindView(R.id.change_location)
    LinearLayout changeLocation;
    @BindView(R.id.horizontal_scale)
    HorizontalScaleScrollView horizontalScale;
    @BindView(R.id.txt_confirm)
    TextView txtConfirm;
    /**
     * Draggable azure marker at the fence centre; updateMarker creates it on first use.
     */
    private Marker centerMarker;
    /**
     * Fence centre used in NORMAL_MODE; it is set from the intent, the loaded fence, map taps,
     * drag ends and the change-location button.
     */
    private LatLng center;
    /**
     * Fence radius in metres, as AMap circles take it; 3000 until a fence loads or the scale
     * moves.
     */
    private int radius = 3000;
    private AMap aMap;
    private UiSettings uiSettings;
    private Circle fenceCircle;
    /**
     * Starting point from the intent, assigned only in onCreate; the change-location button and
     * the distance check on confirm use it.
     */
    private LatLng currentLocation;
    private final int NORMAL_MODE = 1;
    private final int CURRENT_LOCATION_MODE = 2;
    /**
     * Chooses which point saveFence and onScaleChanged use; drawMarker and onResultCode reset it
     * to NORMAL_MODE, and change-location sets CURRENT_LOCATION_MODE.
     */
    private int mode = NORMAL_MODE;

    @Override
    protected void injectDependencies() {
        buildComponent().injectAFence(this);
    }

    /**
     * Grows the marker from zero to full size linearly over 1000 ms; a null marker is ignored.
     */
    private void animateMarker(Marker marker) {
        if (marker != null) {
            Animation animation = new ScaleAnimation(0, 1, 0, 1);
            animation.setInterpolator(new LinearInterpolator());
            animation.setDuration(1000);
            marker.setAnimation(animation);
            marker.startAnimation();
        }
    }

    @Override
    public void onScaleChanged(int scale) {
        // Each scale unit is 50 metres, so a scale of 60 gives a radius of 3000.
        this.radius = scale * 50;
        // Redraws the circle, or creates it the first time, around center in NORMAL_MODE and
        // around currentLocation otherwise.
        drawFence(mode == NORMAL_MODE ? this.radius : this.radius, mode == NORMAL_MODE ? this.center : currentLocation);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentLayout(R.layout.activity_afence);
        // MapView needs its own onCreate with the saved state before getMap is used in initMap.
        mapView.onCreate(savedInstanceState);
        titleBar.setVisibility(View.GONE);
        // The editing controls show only when getIsManager is exactly 1; null or any other value
        // hides the switch, the scale, confirm and change-location.
        if (null == this.app.getMemberWearRef().getIsManager() || this.app.getMemberWearRef().getIsManager() != 1) {
            switchButton.setVisibility(View.GONE);
            horizontalScale.setVisibility(View.GONE);
            txtConfirm.setVisibility(View.GONE);
            changeLocation.setVisibility(View.GONE);
        } else {
            switchButton.setVisibility(View.VISIBLE);
            horizontalScale.setVisibility(View.VISIBLE);
            txtConfirm.setVisibility(View.VISIBLE);
            changeLocation.setVisibility(View.VISIBLE);
        }
        double lat, lng;
        // Missing extras fall back to fixed default coordinates; the longitude key is "long".
        lat = getIntent().getDoubleExtra("lat", 39.90403);
        lng = getIntent().getDoubleExtra("long", 116.4075250);

        center = new LatLng(lat, lng);

        // Both points start at the same place; currentLocation keeps it for the life of the
        // activity while center moves.
        this.currentLocation = center;


        // The map must exist before the fence arrives, because showFence calls focusOn, which uses
        // aMap.
        initMap();

        bindListeners();

        // The result arrives asynchronously in showFence; until then no circle or marker is drawn.
        presenter.loadFence(this.app.getMemberWearRef().getWearerId());
    }

    private void bindListeners() {
        switchButton.setOnCheckedChangeListener(this);
        horizontalScale.setOnScrollListener(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        mapView.onResume();
    }

    @Override
    protected void onPause() {
        // The MapView lifecycle is forwarded before super in pause and destroy, and after super in
        // resume.
        mapView.onPause();
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        mapView.onDestroy();
        super.onDestroy();
    }

    /**
     * Moves fenceCircle and centerMarker when they exist; focusOn creates both. Also returns to
     * NORMAL_MODE, so saves use this point.
     */
    private void drawMarker(LatLng latLng) {
        this.center = latLng;
        this.mode = NORMAL_MODE;
        if (null != fenceCircle) {
            fenceCircle.setCenter(latLng);
        }
        if (null != centerMarker) {
            centerMarker.setPosition(latLng);
        }
    }

    /**
     * Moves the existing marker, or on first use adds a flat, draggable azure marker and plays the
     * grow animation.
     */
    private void updateMarker(LatLng latLng) {
        if (null != centerMarker) {
            centerMarker.setPosition(latLng);
        } else {
            centerMarker = aMap.addMarker(new MarkerOptions().icon(BitmapDescriptorFactory.defaultMarker(BitmapDescriptorFactory.HUE_AZURE)).position(latLng).draggable(true).setFlat(true));
            animateMarker(centerMarker);
        }
    }

    private void initMap() {
        // The null check means the map and its listeners are set up once, even if this is called
        // again.
        if (aMap == null) {
            aMap = mapView.getMap();
            setupMapListeners();
        }
    }

    private void setupMapListeners() {
        aMap.setOnMarkerDragListener(this);
        aMap.setOnMapClickListener(this);
        aMap.setOnMapLongClickListener(this);
        uiSettings = aMap.getUiSettings();
        // Hides AMap's built-in my-location button, zoom controls and scale controls.
        uiSettings.setMyLocationButtonEnabled(false);
        uiSettings.setZoomControlsEnabled(false);
        uiSettings.setScaleControlsEnabled(false);
    }

    private void drawFence(final int radius, final LatLng latLng) {
        // Reuses one circle: after the first call only its centre and radius change, so circles
        // never pile up on the map.
        if (null != fenceCircle) {
            fenceCircle.setCenter(latLng);
            fenceCircle.setRadius(radius);
        } else {
            fenceCircle = aMap.addCircle(new CircleOptions()
                    .center(latLng)
                    .radius(radius)
                    .strokeColor(ContextCompat.getColor(this, R.color.report_colorl))
                    .fillColor(Color.argb(50, 1, 1, 1))
                    .strokeWidth(3));
        }
    }

    private void focusOn(LatLng latLngCurrent) {
        final LatLng latLng = latLngCurrent;
        int level;

        // Wider fences get a lower zoom level; for example 500 gives 16, 3000 falls in (2000,
        // 4000] and gives 13, and anything over 15000 gives 10.
        if (radius <= 500) {
            level = 16;
        } else if (radius > 500 && radius <= 2000) {
            level = 14;
        } else if (radius > 2000 && radius <= 4000) {
            level = 13;
        } else if (radius > 4000 && radius <= 8000) {
            level = 12;
        } else if (radius > 8000 && radius <= 15000) {
            level = 11;
        } else {
            level = 10;
        }

        // The camera jumps without animation before the marker and the circle are placed.
        aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(latLng, level));
        updateMarker(latLngCurrent);

        drawFence(radius, latLng);
    }

    private void saveFence(int i) {
        // In CURRENT_LOCATION_MODE the intent's starting point is saved; otherwise the current
        // center is.
        double lat = mode == NORMAL_MODE ? this.center.latitude : currentLocation.latitude;
        double lng = mode == NORMAL_MODE ? this.center.longitude : currentLocation.longitude;

        // i is the status sent to the server: callers pass 1 to enable the fence and 0 to disable
        // it.
        presenter.saveFence(this.app.getMemberWearRef().getWearerId(), lat, lng, radius, i);
    }

    @Override
    public void onFenceSaved(int status) {
        ToastUtils.show(activity, "\u8bbe\u7f6e\u6210\u529f");
    }

    @Override
    public void showFence(GeoFencing geoFencing) {
        // Status 0 means disabled, so the switch is unchecked and the scale and confirm views are
        // hidden; any other status checks the switch.
        if (geoFencing.getStatus() == 0) {
            switchButton.setChecked(false);
            horizontalScale.setVisibility(View.GONE);
            txtConfirm.setVisibility(View.GONE);
        } else {
            switchButton.setChecked(true);
        }

        // Latitude and longitude arrive as strings; a non-numeric value makes Double.parseDouble
        // throw NumberFormatException.
        this.center = new LatLng(Double.parseDouble(geoFencing.getLat()),Double.parseDouble(geoFencing.getLng()));
        this.horizontalScale.setCurScale(geoFencing.getRadius());
        // radius is set before focusOn, so the zoom level and the circle follow the loaded value.
        this.radius = geoFencing.getRadius();
        focusOn(center);


    }

    @Override
    public void onCheckedChanged(SwitchButton view, boolean status) {
        // Turning the switch on only reveals the scale and confirm views, and nothing is saved
        // until confirm; turning it off saves status 0 at once.
        if (status) {
            if (txtConfirm.getVisibility() == View.GONE) {
                horizontalScale.setVisibility(View.VISIBLE);
                txtConfirm.setVisibility(View.VISIBLE);
            }
        } else {
            saveFence(0);
            horizontalScale.setVisibility(View.GONE);
            txtConfirm.setVisibility(View.GONE);
        }
    }

    @Override
    public void onResultCode(Integer code) {
        super.onResultCode(code);
        // Hides the editing views and sets the scale to 3000; for code _10000 it then recentres on
        // center.
        horizontalScale.setVisibility(View.GONE);
        txtConfirm.setVisibility(View.GONE);
        horizontalScale.setCurScale(3000);
        if (code == DataCode._10000.key()) {
            // Integer.valueOf(1).equals also handles a null getIsManager, treating it as a
            // non-manager, who gets a fixed zoom 16 and the marker only; managers go through
            // focusOn, which also draws the circle.
            if (!Integer.valueOf(1).equals(this.app.getMemberWearRef().getIsManager())) {
                aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(center, 16));
                updateMarker(center);
            } else {
                this.mode = NORMAL_MODE;
                focusOn(center);
            }
        }
    }

    @Override
    public void onMapClick(LatLng latLng) {
        // Taps and long taps move the centre in the same way through drawMarker.
        drawMarker(latLng);
    }

    @Override
    public void onMapLongClick(LatLng latLng) {
        drawMarker(latLng);
    }

    @Override
    public void onMarkerDrag(Marker m) {
        if (null != fenceCircle) {
            // Keeps the circle on the marker while it is dragged; center itself changes only on
            // drag end.
            fenceCircle.setCenter(m.getPosition());
        }
        m.setPosition(m.getPosition());
    }

    @Override
    public void onMarkerDragStart(Marker marker) {
    }

    @Override
    public void onMarkerDragEnd(Marker marker) {
        // The dropped position becomes the centre, and mode returns to NORMAL_MODE.
        drawMarker(marker.getPosition());
    }

    @OnClick({R.id.rel_fence_back, R.id.change_location, R.id.txt_confirm})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rel_fence_back:
                finish();
                break;
            case R.id.change_location:
                // Recentres the camera, the marker and the circle on the starting point, then
                // makes center the same point.
                mode = CURRENT_LOCATION_MODE;
                focusOn(currentLocation);
                center = currentLocation;
                break;
            case R.id.txt_confirm:
                // When the chosen centre is 25000 metres or more from the starting point, a dialog
                // asks first and only its positive button saves; closer centres are saved at once.
                if (AMapUtils.calculateLineDistance(center, currentLocation) >= 25000) {
                    new MaterialDialog.Builder(activity)
                            .content("\u60a8\u6240\u9009\u4e2d\u7684\u533a\u57df\u4e0e\u7a7f\u6234\u8005\u5f53\u524d\u4f4d\u7f6e\u8ddd\u79bb\u8f83\u8fdc").positiveText("\u8bbe\u7f6e").negativeText("\u53d6\u6d88")
                            .onAny(new MaterialDialog.SingleButtonCallback() {
                                @Override
                                public void onClick(@NonNull MaterialDialog materialDialog, @NonNull DialogAction dialogAction) {
                                    // onAny fires for every button, so only POSITIVE leads to a
                                    // save.
                                    if (dialogAction == DialogAction.POSITIVE) {
                                        saveFence(1);
                                    }
                                }
                            })
                            .show();
                } else {
                    saveFence(1);
                }
                break;
        }
    }
}
