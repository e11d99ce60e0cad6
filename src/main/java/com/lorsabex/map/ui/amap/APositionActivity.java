/*
 * Shows the latest position of the wearer linked to the current member on an AMap view. On create
 * it spins a radar overlay and asks the presenter to start a countdown and to load a location. The
 * presenter then calls back into this screen: showCountdown updates the number, and
 * onCountdownFinished, showLocation and onError each hide the radar and reveal the result panel.
 * showLocation stores currentLatLng and places an animated marker, and the fence button needs that
 * value before it can open the next screen. The map view's lifecycle calls are forwarded from the
 * activity's own.
 */
package com.lorsabex.map.ui.amap;

import android.content.Intent;
import android.graphics.Point;
import android.os.Bundle;
import android.os.Handler;
import android.os.SystemClock;
import android.view.View;
import android.view.animation.BounceInterpolator;
import android.view.animation.Interpolator;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.Projection;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.animation.Animation;
import com.amap.api.maps.model.animation.ScaleAnimation;
import com.bumptech.glide.Glide;
import com.lorsabex.R;
import com.lorsabex.base.activity.BaseMvpActivity;
import com.lorsabex.map.contract.LocationContract;
import com.lorsabex.map.presenter.LocationPresenter;
import com.lorsabex.model.bean.Location;
import com.lorsabex.utils.DateUtils;
import com.lorsabex.utils.ToastUtils;

import java.util.Date;

public class APositionActivity extends BaseMvpActivity<LocationPresenter> implements LocationContract.View2 {


    @BindView(R.id.frame_radar)
    FrameLayout frameRadar;
    @BindView(R.id.count_time)
    TextView countTime;
    @BindView(R.id.img_radar_bg)
    ImageView imgRadarBg;
    @BindView(R.id.img_radar)
    ImageView imgRadar;
    @BindView(R.id.lin_position_content)
    LinearLayout linPositionContent;
    @BindView(R.id.map)
    MapView mMapView;
    @BindView(R.id.txt_position)
    TextView txtPosition;
    /**
     * Set once in initMap and used by updateMarker and bounceMarker, so initMap must run before
     * any location arrives, which onCreate ensures.
     */
    private AMap aMap;

    /**
     * Null until the first successful showLocation; the fence button refuses to open while it is
     * null, and an error does not clear it.
     */
    private LatLng currentLatLng;
    /**
     * Only one marker is kept, and each update replaces it.
     */
    private Marker locationMarker;

    /**
     * Removes the previous marker first so that repeated loads from the refresh button do not
     * stack markers, then centers the camera at zoom level 26 and adds a flat, draggable marker
     * that grows in.
     */
    private void updateMarker(LatLng latLng) {
        if (locationMarker != null) {
            locationMarker.remove();
        }
        aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(latLng, 26));
        locationMarker = aMap.addMarker(new MarkerOptions().icon(BitmapDescriptorFactory.defaultMarker(210.0f)).position(currentLatLng).draggable(true).setFlat(true));
        startMarkerAnimation(locationMarker);
    }

    private void startMarkerAnimation(final Marker marker) {
        if (marker != null) {
            // Scales from 0 to 1 on both axes, linearly over 1000 ms, so the marker appears to
            // grow out of its anchor.
            Animation animation = new ScaleAnimation(0.0f, 1.0f, 0.0f, 1.0f);
            LinearInterpolator linearInterpolator = new LinearInterpolator();
            animation.setInterpolator(linearInterpolator);
            animation.setDuration(1000);
            marker.setAnimation(animation);
            marker.startAnimation();
        }
    }

    private void initTitle() {
        setToolbarTitle("定位");
        titleBar.setFrameLayoutColor(R.color.report_colorl);
    }

    private void showRadar() {
        frameRadar.setVisibility(View.VISIBLE);

        // Pivots at the image's own center (0.5, 0.5 relative to self), one full turn per 1000 ms,
        // repeating until hideRadar clears the animation.
        RotateAnimation rotateAnimation = new RotateAnimation(0, 360, android.view.animation.Animation.RELATIVE_TO_SELF, 0.5f, android.view.animation.Animation.RELATIVE_TO_SELF, 0.5f);
        rotateAnimation.setDuration(1000);
        rotateAnimation.setRepeatCount(android.view.animation.Animation.INFINITE);
        rotateAnimation.setFillAfter(true);
        imgRadar.startAnimation(rotateAnimation);

    }

    /**
     * Reached from countdown end, success and error, whichever comes first; later calls just
     * reapply the same visibility.
     */
    private void hideRadar() {
        frameRadar.setVisibility(View.GONE);
        imgRadar.clearAnimation();
        linPositionContent.setVisibility(View.VISIBLE);
    }

    @Override
    public void onCountdownFinished() {
        hideRadar();
        countTime.setText("");
    }

    @Override
    protected void injectDependencies() {
        buildComponent().injectAPosition(this);
    }

    @Override
    public void showCountdown(Integer num) {
        // Plain string concatenation, so a null Integer would display the text "null".
        countTime.setText(num + "");
    }

    /**
     * Drops the marker from 100 pixels above its position and lets it settle with a bounce over
     * 1500 ms. It redraws about every 16 ms on the UI thread, and it leaves the marker's stored
     * position unchanged once it finishes.
     */
    public void bounceMarker(Marker marker) {
        final Handler handler = new Handler();
        final long start = SystemClock.uptimeMillis();
        Projection proj = aMap.getProjection();

        final LatLng markerLatlng = marker.getPosition();

        Point markerPoint = proj.toScreenLocation(markerLatlng);
        // A negative y offset moves the point up on screen; converting it back gives the lat/lng
        // where the drop starts.
        markerPoint.offset(0, -100);
        final LatLng startLatLng = proj.fromScreenLocation(markerPoint);
        final long bounceDuration = 1500;

        final Interpolator interpolator = new BounceInterpolator();

        handler.post(new Runnable() {
            @Override
            public void run() {
                long elapsed = SystemClock.uptimeMillis() - start;

                // Elapsed time is normalized by 1500 ms, for example 750 ms gives an input of 0.5.
                // The bounce curve turns that into t, where t = 0 means the raised start point and
                // t = 1 means the marker's real position.
                float t = interpolator.getInterpolation((float) elapsed
                        / bounceDuration);

                double lng = t * markerLatlng.longitude + (1 - t)
                        * startLatLng.longitude;
                double lat = t * markerLatlng.latitude + (1 - t)
                        * startLatLng.latitude;

                marker.setPosition(new LatLng(lat, lng));

                // Keeps rescheduling itself until the curve reaches 1, so the last frame places
                // the marker back at its own position.
                if (t < 1.0) {
                    handler.postDelayed(this, 16);
                }
            }
        });
    }

    @Override
    public void showLocation(Location location) {
        hideRadar();

        // collectTime is read as epoch milliseconds.
        String time = DateUtils.format(new Date(location.getCollectTime()), "yyyy-MM-dd HH:mm:ss");
        String way = "";

        // Types 1, 2 and 3 map to the suffixes L, W and G. Any other type adds nothing.
        if (location.getType() == 1)
            way = "L";
        else if (location.getType() == 2) {
            way = "W";
        } else if (location.getType() == 3) {
            way = "G";
        }


        // The suffix is appended directly to the address with no separator.
        txtPosition.setText(time + "\n" + location.getAddr() + way);


        // The text above is already set before parsing, so a null or non-numeric lat/lng throws
        // NumberFormatException with the panel showing but no marker.
        currentLatLng = new LatLng(Double.parseDouble(location.getLat()), Double.parseDouble(location.getLng()));
        updateMarker(currentLatLng);
    }

    @Override
    public void onError(String msg) {
        super.onError(msg);
        hideRadar();
        txtPosition.setText("获取位置失败");
    }

    /**
     * 初始化AMap对象
     */
    public void initMap() {
        // The null check makes repeated calls do nothing after the first.
        if (aMap == null) {
            aMap = mMapView.getMap();
            aMap.getUiSettings().setZoomControlsEnabled(false);


            aMap.setOnMarkerClickListener(new AMap.OnMarkerClickListener() {
                @Override
                public boolean onMarkerClick(Marker marker) {
                    if (aMap != null) {
                        bounceMarker(marker);
                        marker.showInfoWindow();
                    }
                    // Returning true marks the click as handled here, so the bounce and info
                    // window replace the map's own click handling.
                    return true;
                }
            });
        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentLayout(R.layout.activity_amap_position);

        Glide.with(this).applyDefaultRequestOptions(app.requestOptions).load(Integer.valueOf(R.mipmap.dingweibj)).into(imgRadarBg);
        Glide.with(this).applyDefaultRequestOptions(app.requestOptions).load(Integer.valueOf(R.mipmap.dingweileida)).into(imgRadar);
        // Must run before initMap, because initMap calls getMap on this view.
        mMapView.onCreate(savedInstanceState);


        initTitle();
        initMap();
        showRadar();
        presenter.startCountdown();        //开始倒计时
        presenter.loadLocation(app.getMemberWearRef().getWearerId());   //开始加载位置


    }

    @Override
    protected void onResume() {
        super.onResume();
        mMapView.onResume();
    }

    @Override
    protected void onPause() {
        mMapView.onPause();
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        mMapView.onDestroy();
        super.onDestroy();
    }

    @OnClick({R.id.btn_get_gps, R.id.btn_action_history, R.id.go_history, R.id.btn_action_scope})
    public void onViewClicked(View view) {
        Intent intent;
        switch (view.getId()) {
            case R.id.go_history:
                // Closes this screen before opening history, so going back does not return here.
                // The history button below keeps this screen open.
                finish();
                intent = new Intent(activity, APositionHistoryActivity.class);
                startActivity(intent);
                break;
            case R.id.btn_get_gps:
                // Repeats the same radar, countdown and load sequence that onCreate runs.
                showRadar();
                presenter.startCountdown();        //开始倒计时
                presenter.loadLocation(app.getMemberWearRef().getWearerId());   //开始加载位置
                break;
            case R.id.btn_action_history:
                intent = new Intent(activity, APositionHistoryActivity.class);
                startActivity(intent);
                break;

            case R.id.btn_action_scope:
                if (currentLatLng == null) {
                    ToastUtils.show(activity, "定位失败");
                    return;
                }
                intent = new Intent(activity, AFenceActivity.class);
                // Passed as doubles under the keys "lat" and "long".
                intent.putExtra("lat", currentLatLng.latitude);
                intent.putExtra("long", currentLatLng.longitude);
                startActivity(intent);
                break;
            default:
                break;
        }
    }
}
