/*
 * Lets a user view and, as a manager, edit a circular geofence on a Tencent map: a draggable
 * center marker plus a circle of the chosen radius. The center starts from the intent's lat/long
 * extras, and that point is also kept as originalCenter. The presenter's stored fence then arrives
 * through showFence. Map taps, long presses and marker drags move the center; the scale view sets
 * the radius; confirm saves with status 1, and turning the switch off saves with status 0.
 * onResultCode hides the editing controls and redraws after each result, and controls are visible
 * only when isManager equals 1.
 */
package com.lorsabex.map.ui.tmap;

import android.graphics.Color;
import android.graphics.Point;
import android.os.Bundle;
import android.os.Handler;
import android.os.SystemClock;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.view.animation.BounceInterpolator;
import android.view.animation.Interpolator;
import android.view.animation.LinearInterpolator;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.amap.api.maps.AMapException;
import com.tencent.tencentmap.mapsdk.maps.CameraUpdateFactory;
import com.tencent.tencentmap.mapsdk.maps.MapView;
import com.tencent.tencentmap.mapsdk.maps.Projection;
import com.tencent.tencentmap.mapsdk.maps.TencentMap;
import com.tencent.tencentmap.mapsdk.maps.UiSettings;
import com.tencent.tencentmap.mapsdk.maps.model.Animation;
import com.tencent.tencentmap.mapsdk.maps.model.BitmapDescriptorFactory;
import com.tencent.tencentmap.mapsdk.maps.model.Circle;
import com.tencent.tencentmap.mapsdk.maps.model.CircleOptions;
import com.tencent.tencentmap.mapsdk.maps.model.LatLng;
import com.tencent.tencentmap.mapsdk.maps.model.Marker;
import com.tencent.tencentmap.mapsdk.maps.model.MarkerOptions;
import com.tencent.tencentmap.mapsdk.maps.model.ScaleAnimation;
import com.lorsabex.R;
import com.lorsabex.base.activity.BaseMvpActivity;
import com.lorsabex.constants.DataCode;
import com.lorsabex.map.contract.FenceContract;
import com.lorsabex.map.presenter.FencePresenter;
import com.lorsabex.model.bean.GeoFencing;
import com.lorsabex.utils.LogUtils;
import com.lorsabex.utils.ToastUtils;
import com.lorsabex.widget.fence.BaseScaleView;
import com.lorsabex.widget.fence.HorizontalScaleScrollView;
import com.lorsabex.widget.fence.SwitchButton;

public class TFenceActivity extends BaseMvpActivity<FencePresenter> implements TencentMap.OnMapClickListener,
        TencentMap.OnMapLongClickListener, TencentMap.OnMarkerClickListener, TencentMap.OnMarkerDragListener,
        FenceContract.View2, BaseScaleView.OnScrollListener, SwitchButton.CheckedChangeListener
{
    private UiSettings uiSettings;
    private TencentMap map;

    @BindView(R.id.txt_confirm)
    TextView txtConfirm;

    private LatLng fenceCenter;
    private Marker centerMarker;
    private Circle fenceCircle;
    /**
     * The radius is in the same unit as the circle's radius. onScaleChanged sets it to scale × 50,
     * and moveToFence reads it to choose the zoom.
     */
    private int radius = 3000;
    /**
     * This mode picks which point submitFence and onScaleChanged use: mode 1 uses fenceCenter and
     * mode 2 uses originalCenter.
     */
    private int centerMode = 1;//1表示fence,2表示穿戴者位置
    /**
     * Set once in onCreate from the intent extras; the change_location button returns to it.
     */
    private LatLng originalCenter;

    @BindView(R.id.map_view)
    MapView mapView;

    @BindView(R.id.switchButton)
    SwitchButton switchButton;

    @BindView(R.id.horizontal_scale)
    HorizontalScaleScrollView horizontalScale;

    @BindView(R.id.change_location)
    LinearLayout changeLocation;

    /**
     * Returns 0 when either point is null. Otherwise it returns the distance between two
     * latitude/longitude points along the sphere, as a float; the same point twice gives a chord
     * of 0 and so a distance of 0.
     */
    public static float distanceBetween(LatLng start, LatLng end) {
        if (start == null || end == null) {
            try
            {
                throw new AMapException("非法坐标值");
            } catch (AMapException e)
            {
                e.printStackTrace();
            }
            return 0;
        }
        // result stays 0 and is returned only if the calculation throws.
        float result = 0.0F;
        try
        {
            double lng1 = start.longitude;
            double lat1 = start.latitude;
            double lng2 = end.longitude;
            double lat2 = end.latitude;
            // Multiplying by π/180 turns degrees into radians before the trigonometry.
            lng1 = lng1 * 0.01745329251994329D;
            lat1 = lat1 * 0.01745329251994329D;
            lng2 = lng2 * 0.01745329251994329D;
            lat2 = lat2 * 0.01745329251994329D;
            double[] point1 = new double[3];
            double sinLng1 = Math.sin(lng1);
            double sinLat1 = Math.sin(lat1);
            double cosLng1 = Math.cos(lng1);
            double cosLat1 = Math.cos(lat1);
            double sinLng2 = Math.sin(lng2);
            double sinLat2 = Math.sin(lat2);
            double cosLng2 = Math.cos(lng2);
            double cosLat2 = Math.cos(lat2);
            // Each point becomes a unit vector (x, y, z) built from its latitude and longitude.
            point1[0] = (cosLng1 * cosLat1);
            point1[1] = (cosLat1 * sinLng1);
            point1[2] = sinLat1;
            double[] point2 = new double[3];
            point2[0] = (cosLng2 * cosLat2);
            point2[1] = (cosLat2 * sinLng2);
            point2[2] = sinLat2;
            // chord length between the two points on the unit sphere, converted to an arc in meters
            double distance = Math.asin(Math.sqrt((point1[0] - point2[0]) * (point1[0] - point2[0]) + (point1[1] - point2[1]) * (point1[1] - point2[1]) + (point1[2] - point2[2]) * (point1[2] - point2[2])) / 2.0D);
            distance *= 1.27420015798544E7D;
            return (float) distance;
        } catch (Throwable throwable)
        {
            throwable.printStackTrace();
        }

        return result;
    }

    private void initListeners()
    {
        switchButton.setOnCheckedChangeListener(this);//开关按钮
        horizontalScale.setOnScrollListener(this);
        map.setOnMarkerClickListener(this);
        map.setInfoWindowAdapter(new TencentMap.InfoWindowAdapter() {
            @Override
            public View getInfoContents(Marker marker) {
                //实现InfoWindow 内容
                return null;
            }

            @Override
            public View getInfoWindow(Marker marker) {
                // An empty layout replaces the default info window, so a marker's window shows no
                // content.
                View infoWindow = new LinearLayout(activity);

                return infoWindow;
            }
        });
    }

    private void drawFence(int radius, LatLng center)
    {
        // Only one circle is ever created; later calls move it and resize it.
        if (fenceCircle != null)
        {
            fenceCircle.setCenter(center);
            fenceCircle.setRadius(radius);
        } else
        {
            fenceCircle = map.addCircle(new CircleOptions().center(center).
                    radius(radius).strokeColor(ContextCompat.getColor(this, R.color.report_colorl)).
                    fillColor(Color.argb(50, 1, 1, 1)).strokeWidth(3));
            LogUtils.log("=============circle.getRadius" + fenceCircle.getRadius());
        }
    }

    private void moveToFence(LatLng center)
    {
        // The zoom is chosen from the radius field, not from the parameter: up to 500 gives 14, up
        // to 4000 gives 13, up to 8000 gives 12, up to 15000 gives 11, and anything larger gives
        // 10. The default 3000 gives zoom 13.
        int zoom = 10;
        if (radius <= 500)
        {
            zoom = 14;
        } else if (radius > 500 && radius <= 4000)
        {
            zoom = 13;
        } else if (radius > 4000 && radius <= 8000)
        {
            zoom = 12;
        } else if (radius > 8000 && radius <= 15000)
        {
            zoom = 11;
        }
        map.moveCamera(CameraUpdateFactory.newLatLngZoom(center, zoom));
        // The marker and circle are created on first use and moved after that.
        updateMarker(center);
        drawFence(radius, center);
    }

    /**
     * Any user-picked point sets centerMode back to 1. The circle and marker are moved only if
     * they exist already.
     */
    private void setFenceCenter(LatLng latlng)
    {
        fenceCenter = latlng;
        centerMode = 1;
        if (fenceCircle != null)
        {
            fenceCircle.setCenter(latlng);
        }
        if (centerMarker != null)
        {
            centerMarker.setPosition(latlng);
        }
    }

    private void startMarkerAnimation(Marker marker)
    {
        if (marker != null)
        {
            // The marker scales from nothing to full size over one second.
            Animation animation = new ScaleAnimation(0f, 1f, 0f, 1f);
            animation.setInterpolator(new LinearInterpolator());
            animation.setDuration(1000);
            marker.setAnimation(animation);
            marker.startAnimation();
        }
    }

    private void initMap()
    {
        // The guard keeps setupMap from registering listeners more than once.
        if (map == null)
        {
            map = mapView.getMap();
            setupMap();
        }
    }

    private void submitFence(int fenceStatus)
    {
        double lat;
        double lng;

        // Mode 2 saves originalCenter even if fenceCenter holds a different point.
        if (centerMode == 1)
        {
            lat = fenceCenter.latitude;
            lng = fenceCenter.longitude;
        } else
        {
            lat = originalCenter.latitude;
            lng = originalCenter.longitude;
        }

        // Sends the wearer id, the center, the radius and the status: callers pass 1 from confirm
        // and 0 from switching off.
        presenter.saveFence(app.getMemberWearRef().getWearerId(), lat, lng, radius, fenceStatus);
    }

    private void updateMarker(LatLng latLng)
    {
        if (centerMarker != null)
        {
            centerMarker.setPosition(latLng);
        } else
        {
            // The marker is made draggable so that the drag callbacks fire; the start animation
            // plays only when the marker is first created.
            centerMarker = map.addMarker(new MarkerOptions().icon(BitmapDescriptorFactory.defaultMarker(210)).
                    position(latLng).draggable(true));
            startMarkerAnimation(centerMarker);
        }
    }

    private void setupMap()
    {
        // Map clicks, long clicks and marker drags all end up changing the fence center.
        map.setOnMarkerDragListener(this);
        map.setOnMapClickListener(this);
        map.setOnMapLongClickListener(this);

        uiSettings = map.getUiSettings();
        uiSettings.setLogoSize(1);
        uiSettings.setScaleViewEnabled(false);
        uiSettings.setZoomControlsEnabled(false);
        uiSettings.setMyLocationButtonEnabled(false);
    }

    @Override
    public void onFenceSaved(int status)
    {
        ToastUtils.show(activity, "设置成功");
    }

    /**
     * Moves the marker to a point 100 screen pixels above its position, then redraws it about
     * every 16 ms. Each frame blends the start point and the true position by the bounce
     * interpolation of elapsed/1500 ms: at elapsed 0, t is 0 and the marker sits at the raised
     * point. Redraws stop once t reaches 1.
     */
    public void bounceMarker(final Marker marker)
    {
        final Handler handler = new Handler();
        final long startTime = SystemClock.uptimeMillis();
        final long duration = 1500;
        Projection proj = map.getProjection();
        final LatLng markerLatlng = marker.getPosition();
        Point markerPoint = proj.toScreenLocation(markerLatlng);
        markerPoint.offset(0, -100);
        final LatLng startLatLng = proj.fromScreenLocation(markerPoint);
        final Interpolator interpolator = new BounceInterpolator();
        handler.post(new Runnable()
        {
            @Override
            public void run()
            {
                long elapsed = SystemClock.uptimeMillis() - startTime;
                float t = interpolator.getInterpolation((float) elapsed
                        / duration);
                double lng = t * markerLatlng.longitude + (1 - t)
                        * startLatLng.longitude;
                double lat = t * markerLatlng.latitude + (1 - t)
                        * startLatLng.latitude;
                marker.setPosition(new LatLng(lat, lng));
                if (t < 1.0)
                {
                    handler.postDelayed(this, 16);
                }
            }
        });
    }

    @Override
    public void showFence(GeoFencing fencing)
    {
        // Status 0 shows the fence as off and hides the scale and confirm controls; any other
        // status turns the switch on.
        if (fencing.getStatus() == 0)
        {
            switchButton.setChecked(false);
            horizontalScale.setVisibility(View.GONE);
            txtConfirm.setVisibility(View.GONE);
        } else
        {
            switchButton.setChecked(true);
        }
        fenceCenter = new LatLng(Double.parseDouble(fencing.getLat()),
                Double.parseDouble(fencing.getLng()));
        // The radius field is set before moveToFence because that method reads it to choose the
        // zoom.
        horizontalScale.setCurScale(fencing.getRadius());
        radius = fencing.getRadius();
        moveToFence(fenceCenter);
    }

    @Override
    public void onCheckedChanged(SwitchButton view, boolean isChecked)
    {
        if (isChecked)
        {

            // The controls are shown only if they are currently hidden.
            if (txtConfirm.getVisibility() == View.GONE)
            {
                horizontalScale.setVisibility(View.VISIBLE);
                txtConfirm.setVisibility(View.VISIBLE);
            }

        } else
        {
            // Switching off saves at once with status 0; switching on only reveals the controls
            // until confirm is tapped.
            submitFence(0);

            horizontalScale.setVisibility(View.GONE);
            txtConfirm.setVisibility(View.GONE);
        }
    }

    @Override
    public void onResultCode(Integer code) {
        super.onResultCode(code);
        // Every result hides the scale and confirm controls and puts the scale back at 3000.
        horizontalScale.setVisibility(View.GONE);
        txtConfirm.setVisibility(View.GONE);
        horizontalScale.setCurScale(3000);

        if (code == DataCode._10000.key())
        {
            // When isManager is not 1, the user only gets the marker at zoom 16. A manager gets
            // the switch turned off, mode 1 and the full fence redrawn.
            if (!Integer.valueOf(1).equals(app.getMemberWearRef().getIsManager()))
            {
                map.moveCamera(CameraUpdateFactory.newLatLngZoom(fenceCenter, 16));
                updateMarker(fenceCenter);
            } else
            {
                centerMode = 1;
                switchButton.setChecked(false);
                moveToFence(fenceCenter);
            }
        }
    }

    @Override
    protected void injectDependencies() {
        buildComponent().injectTFence(this);
    }

    @OnClick({R.id.rel_fence_back, R.id.txt_confirm, R.id.change_location})
    public void onViewClicked(View view) {
        switch (view.getId())
        {
            case R.id.rel_fence_back:
                finish();
                break;
            case R.id.change_location:
                centerMode = 2;
                // fenceCenter is set to originalCenter as well, so a later map tap or
                // onScaleChanged starts from that point.
                moveToFence(originalCenter);
                fenceCenter = originalCenter;
                break;
            case R.id.txt_confirm:
                if (switchButton.isChecked())
                {
                    float distance = distanceBetween(fenceCenter, originalCenter);
                    // Centers 25000 or more from originalCenter need the user's confirmation, and
                    // only the positive button saves; nearer centers save immediately.
                    if (distance >= 25000)
                    {
                        new MaterialDialog.Builder(activity)
                                .content("您所选中的区域与穿戴者当前位置距离较远")
                                .positiveText("设置").negativeText("取消")
                                .onAny(new MaterialDialog.SingleButtonCallback()
                                {
                                    @Override
                                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which)
                                    {
                                        if (which == DialogAction.POSITIVE)
                                        {
                                            submitFence(1);
                                        }
                                    }
                                }).show();
                    } else
                    {
                        submitFence(1);
                    }
                } else
                {
                    ToastUtils.show(activity, "未启用");
                }
                break;
        }
    }

    @Override
    public void onScaleChanged(int scale)
    {
        // For example, scale 60 gives radius 3000. The circle is redrawn around the center chosen
        // by centerMode, and the camera stays where it is.
        radius = scale * 50;
        if (centerMode == 1)
        {
            drawFence(radius, fenceCenter);
        } else
        {
            drawFence(radius, originalCenter);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentLayout(R.layout.activity_tfence);
        // A null isManager is treated like a non-manager, which hides every editing control.
        if (app.getMemberWearRef().getIsManager() == null || app.getMemberWearRef().getIsManager() != 1)
        {
            switchButton.setVisibility(View.GONE);
            horizontalScale.setVisibility(View.GONE);
            txtConfirm.setVisibility(View.GONE);
            changeLocation.setVisibility(View.GONE);
        } else
        {
            switchButton.setVisibility(View.VISIBLE);
            horizontalScale.setVisibility(View.VISIBLE);
            txtConfirm.setVisibility(View.VISIBLE);
            changeLocation.setVisibility(View.VISIBLE);
        }
        titleBar.setVisibility(View.GONE);

        // These are the defaults used when the intent has no lat or long extras.
        fenceCenter = new LatLng(getIntent().getDoubleExtra("lat", 39.90403), getIntent().getDoubleExtra("long", 116.407525));
        originalCenter = fenceCenter;
        initMap();
        initListeners();
        // The stored fence comes back through showFence and replaces this starting center and
        // radius.
        presenter.loadFence(app.getMemberWearRef().getWearerId());
    }

    @Override
    protected void onDestroy()
    {
        super.onDestroy();
        if (mapView != null)
        {
            // The MapView's lifecycle is forwarded by hand here and in onResume and onPause.
            mapView.onDestroy();
        }
    }

    @Override
    public void onMapClick(LatLng latLng)
    {
        setFenceCenter(latLng);
    }

    @Override
    public void onMapLongClick(LatLng latLng)
    {
        setFenceCenter(latLng);
    }

    @Override
    public boolean onMarkerClick(Marker marker)
    {
        if (map != null)
        {
            marker.hideInfoWindow();
            bounceMarker(marker);
        }
        // Returning true consumes the click, so only the bounce runs and no info window opens.
        return true;
    }

    @Override
    public void onMarkerDrag(Marker marker)
    {
        if (fenceCircle != null)
        {
            // During a drag only the circle follows the marker; fenceCenter changes at drag end.
            fenceCircle.setCenter(marker.getPosition());
        }
        marker.setPosition(marker.getPosition());
    }

    @Override
    public void onMarkerDragEnd(Marker marker)
    {
        // Dropping the marker counts as a user-picked center and sets centerMode back to 1.
        setFenceCenter(marker.getPosition());
    }

    @Override
    public void onMarkerDragStart(Marker marker)
    {

    }

    @Override
    public void onResume()
    {
        super.onResume();
        mapView.onResume();
    }

    @Override
    public void onPause()
    {
        // The MapView is paused before the activity's own onPause runs.
        mapView.onPause();
        super.onPause();
    }

}
