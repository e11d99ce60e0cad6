/*
 * Shows and edits a circular geofence for the current wearer on a Google map. onCreate takes the
 * starting point from the intent, requests the map and asks the presenter to load the fence. The
 * FenceContract.View2 callbacks showFence, onFenceSaved and onResultCode bring results back. Map
 * taps, marker drags and the change-location button move the center, and the scale view sets the
 * radius. saveFence sends the point chosen by mode together with the radius. Every drawing helper
 * returns early until onMapReady has stored the map, and the circle and marker are created once
 * and then only moved.
 */
package com.lorsabex.map.ui.gmap;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapFragment;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.Circle;
import com.google.android.gms.maps.model.CircleOptions;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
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

/**
 * 电子围栏
 */
public class GFenceActivity extends BaseMvpActivity<FencePresenter> implements GoogleMap.OnMapClickListener, GoogleMap.OnMarkerDragListener, GoogleMap.OnMapLongClickListener, OnMapReadyCallback, FenceContract.View2, BaseScaleView.OnScrollListener, SwitchButton.CheckedChangeListener {
    /**
     * Filled by GFenceActivity_ViewBinding; onCreate hides all of these except for managers.
     */
    @BindView(R.id.switchButton)
    SwitchButton switchButton;
    @BindView(R.id.change_location)
    LinearLayout changeLocation;
    @BindView(R.id.horizontal_scale)
    HorizontalScaleScrollView horizontalScale;
    @BindView(R.id.txt_confirm)
    TextView txtConfirm;

    /**
     * fenceCircle and centerMarker are created on first draw and then reused. A marker may stand
     * without a circle, so the circle is moved only when it exists.
     */
    private Circle fenceCircle;//围栏圆形
    private Marker centerMarker;//围栏中心marker
    /**
     * The point drawn and saved in mode 1. It is set from the intent, a loaded fence, map taps,
     * drag ends and the change-location button.
     */
    private LatLng center;//围栏中心
    /**
     * Starts as the intent point and follows every tap or drag end. showFence does not change it,
     * so in mode 2 a loaded fence center gives way to this point.
     */
    private LatLng lastLocation;//上次的定位位置
    /**
     * Radius in metres, as CircleOptions takes it. It is set from the scale in steps of 50 or from
     * a loaded fence.
     */
    private int radius = 3000;//围栏半径
    /**
     * Mode 1 draws and saves at center and mode 2 at lastLocation. Only change_location sets 2,
     * and only a manager's result in onResultCode sets it back to 1.
     */
    private int mode = 1;//切换电子围栏中心的模式
    /**
     * Null until onMapReady; drawCircle, drawMarker and moveCamera return early while it is null.
     */
    private GoogleMap map;

    private void bindListeners() {
        switchButton.setOnCheckedChangeListener(this);
        horizontalScale.setOnScrollListener(this);
    }

    @Override
    protected void injectDependencies() {
        buildComponent().injectGFence(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentLayout(R.layout.activity_gfence);
        titleBar.setVisibility(View.GONE);//隐藏标题栏
        int visibility = View.GONE;
        // Only when isManager equals 1 are the switch, scale, confirm button and change-location
        // row shown; a null value counts as not a manager.
        if (app.getMemberWearRef().getIsManager() != null && app.getMemberWearRef().getIsManager() == 1) {
            visibility = View.VISIBLE;
            switchButton.setVisibility(View.VISIBLE);
        } else {
            switchButton.setVisibility(View.GONE);
        }
        horizontalScale.setVisibility(visibility);
        txtConfirm.setVisibility(visibility);
        changeLocation.setVisibility(visibility);
        // Missing extras fall back to fixed default coordinates. GPositionActivity passes them
        // under the keys lat and long.
        center = new LatLng(this.getIntent().getDoubleExtra("lat", 39.90403), this.getIntent().getDoubleExtra("long", 116.407525));
        // Sharing the starting point gives mode 2 a point even before any tap.
        lastLocation = center;
        MapFragment mapFragment = (MapFragment) activity.getFragmentManager().findFragmentById(R.id.map_view);
        // The map arrives later in onMapReady, while the fence load below starts at once, so a
        // fence shown before the map exists is not drawn by moveCamera.
        mapFragment.getMapAsync(this);
        bindListeners();
        presenter.loadFence(app.getMemberWearRef().getWearerId());
    }

    /**
     * 画圆
     *
     * @param radius 圆半径
     * @param center 圆中心位置
     */
    private void drawCircle(int radius, LatLng center) {
        if (map == null) {
            return;
        }
        // Reusing the one circle keeps a single fence on the map, because another addCircle would
        // leave the old circle drawn.
        if (fenceCircle != null) {
            fenceCircle.setRadius(radius);
            fenceCircle.setCenter(center);
        } else {
            fenceCircle = map.addCircle(new CircleOptions()
                    .center(center)
                    .radius(radius)
                    .strokeWidth(3.0F)
                    .strokeColor(ContextCompat.getColor(this, R.color.report_colorl))
                    .fillColor(Color.argb(50, 1, 1, 1)));
        }
    }

    /**
     * 保存围栏信息
     *
     * @param type 状态(0-禁用,1-启用)
     */
    private void saveFence(int type) {
        double lat, lng;
        // mode picks which stored point is sent. After any tap, drag end or change_location both
        // fields hold the same point.
        if (mode == 1) {
            lat = center.latitude;
            lng = center.longitude;
        } else {
            lat = lastLocation.latitude;
            lng = lastLocation.longitude;
        }
        presenter.saveFence(app.getMemberWearRef().getWearerId(), lat, lng, radius, type);
    }

    /**
     * 移动围栏的中心
     */
    private void moveCenter(LatLng point) {
        // Both points are set so the next save sends this point whatever the mode. The circle
        // keeps its current radius.
        center = point;
        lastLocation = point;
        if (fenceCircle != null) {
            fenceCircle.setCenter(point);
        }
        if (centerMarker != null) {
            centerMarker.setPosition(point);
        }
    }

    /**
     * marker到point 位置
     */
    private void drawMarker(LatLng point) {
        if (map == null) {
            return;
        }
        // The marker is draggable, which drives onMarkerDrag and onMarkerDragEnd. An existing
        // marker is only moved.
        if (centerMarker != null) {
            centerMarker.setPosition(point);
        } else {
            centerMarker = map.addMarker(new MarkerOptions().icon(BitmapDescriptorFactory.
                    defaultMarker(210F)).position(point).draggable(true));
        }
    }

    /**
     * 显示point
     */
    private void moveCamera(LatLng point) {
        if (map == null) {
            return;
        }

        int zoom;
        // A larger radius gives a smaller zoom. For example, 3000 m gives zoom 12. A radius over
        // 100000 falls through to 10.
        if (radius <= 500) {
            zoom = 15;
        } else if (radius > 500 && radius <= 2000) {
            zoom = 13;
        } else if (radius > 2000 && radius <= 4000) {
            zoom = 12;
        } else if (radius > 4000 && radius <= 10000) {
            zoom = 11;
        } else if (radius > 10000 && radius <= 100000) {
            zoom = 10;
        } else {
            zoom = 10;
        }
        // Camera first, then marker and circle at the same point, so a loaded fence appears
        // centred with its radius.
        map.moveCamera(CameraUpdateFactory.newLatLngZoom(point, zoom));
        drawMarker(point);
        drawCircle(radius, point);
    }

    @Override
    public void onFenceSaved(int type) {
        // Shown for both enable (1) and disable (0) saves, since type is not checked.
        ToastUtils.show(activity, "设置成功");
    }

    @Override
    public void onMapReady(GoogleMap googleMap) {
        map = googleMap;
        // Listeners are registered here, so taps and drags only take effect once the map exists.
        map.getUiSettings().setZoomControlsEnabled(false);
        map.getUiSettings().setMyLocationButtonEnabled(false);
        map.setOnMapLongClickListener(this);
        map.setOnMapClickListener(this);
        map.setOnMarkerDragListener(this);

    }

    @Override
    public void onMapClick(LatLng latLng) {
        moveCenter(latLng);
    }

    @Override
    public void onMapLongClick(LatLng latLng) {
        moveCenter(latLng);
    }


    @Override
    public void onMarkerDrag(Marker marker) {
        // During a drag only the circle follows the marker; center and lastLocation change in
        // onMarkerDragEnd through moveCenter.
        LatLng latLng = marker.getPosition();
        if (fenceCircle != null) {
            fenceCircle.setCenter(latLng);
        }
        marker.setPosition(marker.getPosition());
    }

    @Override
    public void onMarkerDragEnd(Marker marker) {
        moveCenter(marker.getPosition());
    }

    @Override
    public void onMarkerDragStart(Marker marker) {

    }

    @Override
    public void showFence(GeoFencing geoFencing) {
        // Status 0 means disabled: the switch is cleared and the radius and confirm controls are
        // hidden.
        if (geoFencing.getStatus() == 0) {
            switchButton.setChecked(false);
            horizontalScale.setVisibility(View.GONE);
            txtConfirm.setVisibility(View.GONE);
        } else {
            switchButton.setChecked(true);
        }
        // Lat and lng arrive as strings, and Double.parseDouble throws on null or non-numeric
        // text.
        center = new LatLng(Double.parseDouble(geoFencing.getLat()), Double.parseDouble(geoFencing.getLng()));
        horizontalScale.setCurScale(geoFencing.getRadius());
        // radius is set before moveCamera so the zoom and circle use the loaded value; for
        // example, 800 m gives zoom 13.
        radius = geoFencing.getRadius();
        this.moveCamera(center);
    }

    @OnClick({R.id.rel_fence_back, R.id.change_location, R.id.txt_confirm})
    public void onViewClicked(View v) {
        switch (v.getId()) {
            case R.id.change_location: {
                // Moves saving and scale drawing to lastLocation. center is set to it as well, so
                // both stay equal.
                mode = 2;
                this.moveCamera(lastLocation);
                center = lastLocation;
            }
            break;
            case R.id.rel_fence_back: {
                finish();
            }
            break;
            case R.id.txt_confirm: {
                saveFence(1);
            }
            break;
        }
    }

    @Override
    public void onScaleChanged(int cur) {
        // Each scale step is 50 m, so step 60 gives 3000 m. The circle is redrawn at the point
        // chosen by mode.
        radius = ((cur) * 50);
        if (mode == 1) {
            drawCircle(radius, center);
        } else {
            drawCircle(radius, lastLocation);
        }
    }

    @Override
    public void onCheckedChanged(SwitchButton SwitchButton, boolean change) {
        if (change) {
            // Turning the switch on only reveals hidden controls; nothing is saved until
            // txt_confirm sends type 1.
            if (txtConfirm.getVisibility() == View.GONE) {
                horizontalScale.setVisibility(View.VISIBLE);
                txtConfirm.setVisibility(View.VISIBLE);
            }
        } else {
            // Turning the switch off saves at once with type 0, using the current point and
            // radius.
            saveFence(0);
            horizontalScale.setVisibility(View.GONE);
            txtConfirm.setVisibility(View.GONE);
        }
    }

    @Override
    public void onResultCode(Integer resultCode) {
        super.onResultCode(resultCode);
        horizontalScale.setVisibility(View.GONE);
        txtConfirm.setVisibility(View.GONE);
        // Whatever the result code, the controls are hidden and the scale is reset to 3000.
        horizontalScale.setCurScale(3000);
        if (resultCode.intValue() == DataCode._10000.key()) {
            // Integer.valueOf(1).equals treats a null isManager as not a manager. Non-managers see
            // only a marker at zoom 16, while managers return to mode 1 and get the radius-based
            // zoom, marker and circle.
            if (!Integer.valueOf(1).equals(app.getMemberWearRef().getIsManager())) {
                if (map != null) {
                    map.moveCamera(CameraUpdateFactory.newLatLngZoom(center, 16));
                }
                drawMarker(center);
            } else {
                mode = 1;
                moveCamera(center);
            }
        }
    }
}
