/*
 * Shows a wearer's latest reported position on a Tencent map. onCreate sets up the map once,
 * starts a spinning radar overlay and asks the presenter for a countdown and a location. The
 * presenter answers through showCountdown, showLocation, onError and onCountdownFinished, and all
 * of these except the countdown tick hide the radar and reveal the text panel. showLocation stores
 * the parsed coordinates in position, which the scope button forwards to TFenceActivity, and
 * replaces the single marker, which bounces when tapped. The map view's lifecycle is forwarded in
 * onResume, onPause and onDestroy.
 */
package com.lorsabex.map.ui.tmap;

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

import com.bumptech.glide.Glide;
import com.tencent.tencentmap.mapsdk.maps.CameraUpdateFactory;
import com.tencent.tencentmap.mapsdk.maps.MapView;
import com.tencent.tencentmap.mapsdk.maps.Projection;
import com.tencent.tencentmap.mapsdk.maps.TencentMap;
import com.tencent.tencentmap.mapsdk.maps.UiSettings;
import com.tencent.tencentmap.mapsdk.maps.model.Animation;
import com.tencent.tencentmap.mapsdk.maps.model.BitmapDescriptorFactory;
import com.tencent.tencentmap.mapsdk.maps.model.LatLng;
import com.tencent.tencentmap.mapsdk.maps.model.Marker;
import com.tencent.tencentmap.mapsdk.maps.model.MarkerOptions;
import com.tencent.tencentmap.mapsdk.maps.model.ScaleAnimation;
import com.lorsabex.R;
import com.lorsabex.base.activity.BaseMvpActivity;
import com.lorsabex.map.contract.LocationContract;
import com.lorsabex.map.presenter.LocationPresenter;
import com.lorsabex.model.bean.Location;
import com.lorsabex.utils.DateUtils;
import com.lorsabex.utils.ToastUtils;

import java.util.Date;

public class TPositionActivity extends BaseMvpActivity<LocationPresenter> implements TencentMap.OnMarkerClickListener, LocationContract.View2 {

    @BindView(R.id.map)
    MapView mMapView;

    @BindView(R.id.frame_radar)
    FrameLayout frameRadar;

    @BindView(R.id.img_radar)
    ImageView imgRadar;

    @BindView(R.id.img_radar_bg)
    ImageView imgRadarBg;

    @BindView(R.id.count_time)
    TextView countTime;

    @BindView(R.id.lin_position_content)
    LinearLayout linPositionContent;

    @BindView(R.id.txt_position)
    TextView txtPosition;


    /**
     * Obtained once in initMap and null until then, which onMarkerClick checks before using it.
     */
    private TencentMap tencentMap;
    private UiSettings uiSettings;

    /**
     * Set only by a successful showLocation; while it is still null the scope button refuses to
     * open the fence screen.
     */
    private LatLng position;

    /**
     * At most one marker is kept, because showPosition removes the previous one before adding the
     * next.
     */
    private Marker positionMarker;//定位图标

    /**
     * Moves the camera to latLng and replaces the marker; the marker is placed at the position
     * field, which showLocation sets to the same value just before calling here.
     */
    private void showPosition(LatLng latLng) {
        if (positionMarker != null) {
            positionMarker.remove();
        }

        tencentMap.moveCamera(CameraUpdateFactory
                .newLatLngZoom(latLng, 26));

        // 标记的图标
        MarkerOptions markerOptions = new MarkerOptions().icon(BitmapDescriptorFactory.defaultMarker(210.0F)).position(position)
                .draggable(true);// 是否可拖拽

        // The returned marker is kept so the next call can remove it.
        positionMarker = tencentMap.addMarker(markerOptions);
        animateMarker(positionMarker);// 标记动画
    }

    /**
     * 标记加载动画
     */
    private void animateMarker(Marker marker) {
        if (marker != null) {
            // Scales from 0 to 1 on both axes over 1000 ms, so the marker grows in from nothing.
            Animation scaleAnim = new ScaleAnimation(0, 1, 0, 1);
            scaleAnim.setInterpolator(new LinearInterpolator());
            scaleAnim.setDuration(1000);
            marker.setAnimation(scaleAnim);

            // 开始
            marker.startAnimation();
        }

    }

    private void initTitle() {
        setToolbarTitle("定位");
        titleBar.setFrameLayoutColor(R.color.report_colorl);
    }

    /**
     * Shows the radar frame and spins imgRadar one full turn per second about its own center,
     * repeating until stopRadarAnimation clears it.
     */
    private void startRadarAnimation() {
        frameRadar.setVisibility(View.VISIBLE);
        // 创建一个RotateAnimation对象,旋转类型为相对于自身，轴心坐标为自身一半的位置上，下同
        RotateAnimation radarAnimation = new RotateAnimation(0, 360, RotateAnimation.RELATIVE_TO_SELF, 0.5f, RotateAnimation.RELATIVE_TO_SELF, 0.5f);
        radarAnimation.setDuration(1000);
        //设置动画执行次数
        radarAnimation.setRepeatCount(RotateAnimation.INFINITE);
        //防止动画完毕一瞬间回弹至动画开始状态
        radarAnimation.setFillAfter(true);
        imgRadar.startAnimation(radarAnimation);
    }

    /**
     * Called on success, on error and at the end of the countdown; whichever happens first reveals
     * the panel, and later calls repeat the same state.
     */
    private void stopRadarAnimation() {
        frameRadar.setVisibility(View.GONE);
        imgRadar.clearAnimation();
        linPositionContent.setVisibility(View.VISIBLE);
    }

    @Override
    public void onCountdownFinished() {
        stopRadarAnimation();
        // Clears the last countdown digits.
        countTime.setText("");
    }

    /**
     * Drops the marker from 100 pixels above its true spot by moving it every 16 ms along a
     * straight line toward the true LatLng with a bounce-shaped progress t. For example, 750 ms
     * in, the raw fraction is 750/1500 = 0.5, the interpolator maps it to t, and the position is
     * t*end + (1-t)*start for both latitude and longitude.
     */
    public void bounceMarker(final Marker marker) {
        // Makes the marker bounce into position when it is clicked.
        final Handler handler = new Handler();
        final long start = SystemClock.uptimeMillis();
        final long duration = 1500;

        final Projection proj = tencentMap.getProjection();
        final LatLng markerPos = marker.getPosition();
        // The offset is applied in screen pixels and converted back to a LatLng, so the drop
        // height looks the same at any zoom.
        Point startPoint = proj.toScreenLocation(markerPos);
        startPoint.offset(0, -100);
        final LatLng startLatLng = proj.fromScreenLocation(startPoint);
        final LatLng endLatLng = markerPos;

        final Interpolator interpolator = new BounceInterpolator();

        // Each frame is a new post on the same Handler, so every step runs on the thread that
        // called bounceMarker.
        handler.post(new Runnable() {
            @Override
            public void run() {
                long elapsed = SystemClock.uptimeMillis() - start;
                float t = interpolator.getInterpolation((float) elapsed / duration);
                double lng = t * endLatLng.longitude + (1 - t) * startLatLng.longitude;
                double lat = t * endLatLng.latitude + (1 - t) * startLatLng.latitude;
                marker.setPosition(new LatLng(lat, lng));

                if (t < 1.0) {
                    // Post again 16ms later.
                    handler.postDelayed(this, 16);
                }
            }
        });
    }

    @Override
    public void showLocation(Location location) {
        stopRadarAnimation();
        // getCollectTime is passed to Date as milliseconds since the epoch.
        String dateStr = DateUtils.format(new Date(location.getCollectTime()),"yyyy-MM-dd HH:mm:ss");
        // Any type other than 1, 2 or 3 leaves the suffix empty.
        String location_type = "";
        if (location.getType() == 1) {
            location_type = "L";
        } else if (location.getType() == 2) {
            location_type = "W";
        } else if (location.getType() == 3) {
            location_type = "G";
        }

        txtPosition.setText(dateStr + "\n" + location.getAddr() + location_type);
        // Latitude and longitude arrive as strings, and parseDouble throws if either one is not a
        // number.
        position = new LatLng(Double.parseDouble(location.getLat()), Double.parseDouble(location.getLng()));
        showPosition(position);
    }

    @Override
    public void onError(String errorMessage) {
        // position keeps its previous value here, so an earlier successful location still feeds
        // the scope button.
        super.onError(errorMessage);
        stopRadarAnimation();
        txtPosition.setText("获取位置失败");
    }

    @Override
    protected void injectDependencies() {
        buildComponent().injectTPosition(this);
    }

    @Override
    public void showCountdown(Integer second) {
        // Concatenating with an empty string turns the seconds into text.
        countTime.setText(second + "");
    }

    /**
     * The null check makes repeated calls harmless, so settings and listeners are applied only
     * once.
     */
    public void initMap() {
        if (tencentMap == null) {
            tencentMap = mMapView.getMap();
            uiSettings = tencentMap.getUiSettings();
            uiSettings.setLogoSize(1);
            uiSettings.setScaleViewEnabled(false);
            uiSettings.setZoomControlsEnabled(false);
            tencentMap.setOnMarkerClickListener(this);
            // Every marker gets a new, empty LinearLayout as its info window.
            tencentMap.setInfoWindowAdapter(new TencentMap.InfoWindowAdapter() {
                @Override
                public View getInfoWindow(Marker marker) {
                    return new LinearLayout(activity);
                }

                @Override
                public View getInfoContents(Marker marker) {
                    return null;
                }
            });
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentLayout(R.layout.activity_tmap_position);
        // Both radar images are loaded through Glide with the app's shared request options before
        // the spin starts.
        Glide.with(this).applyDefaultRequestOptions(app.requestOptions).load(Integer.valueOf(R.mipmap.dingweibj)).into(imgRadarBg);
        Glide.with(this).applyDefaultRequestOptions(app.requestOptions).load(Integer.valueOf(R.mipmap.dingweileida)).into(imgRadar);
        initTitle();
        // initMap runs before the location request because showLocation reaches showPosition,
        // which needs tencentMap.
        initMap();
        startRadarAnimation();
        presenter.startCountdown();
        presenter.loadLocation(app.getMemberWearRef().getWearerId());
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Guarded so the map view's destroy call is skipped if the field is null.
        if (mMapView != null) {
            mMapView.onDestroy();
        }
    }

    @Override
    public boolean onMarkerClick(Marker marker) {
        // The bounce reads the map's projection, so nothing happens before initMap has set
        // tencentMap.
        if (tencentMap != null) {
            marker.hideInfoWindow();
            bounceMarker(marker);
        }
        return false;
    }

    @Override
    public void onResume() {
        super.onResume();
        mMapView.onResume();
    }

    @Override
    public void onPause() {
        // The map is paused before super.onPause, which mirrors onResume, where it resumes after
        // super.onResume.
        mMapView.onPause();
        super.onPause();
    }

    @OnClick({R.id.go_history, R.id.btn_action_history, R.id.btn_action_scope, R.id.btn_get_gps})
    public void onViewClicked(View view) {
        Intent intent;
        switch (view.getId()) {
            // Closes this screen before opening history, unlike btn_action_history, which leaves
            // it on the back stack.
            case R.id.go_history:
                finish();
                intent = new Intent(activity, TPositionHistoryActivity.class);
                startActivity(intent);
                break;
            case R.id.btn_action_history:
                intent = new Intent(activity, TPositionHistoryActivity.class);
                startActivity(intent);
                break;
            case R.id.btn_action_scope:
                // Without a successful location there are no coordinates to pass, so a toast is
                // shown and nothing opens.
                if (position == null) {
                    ToastUtils.show(activity, "定位失败");
                    return;
                }
                intent = new Intent(activity, TFenceActivity.class);
                // The coordinates travel as double extras under the keys "lat" and "long".
                intent.putExtra("lat", position.latitude);
                intent.putExtra("long", position.longitude);
                startActivity(intent);
                break;
            case R.id.btn_get_gps:
                // Repeats the start sequence of onCreate: radar, countdown, then a new location
                // request.
                startRadarAnimation();
                presenter.startCountdown();
                presenter.loadLocation(app.getMemberWearRef().getWearerId());
                break;
        }
    }
}
