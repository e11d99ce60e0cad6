/*
 * Shows a fall record on a map together with its time and address. onCreate sets up the map and
 * asks the presenter for the fall history. showFall receives the result, converts the latitude and
 * longitude strings to a LatLng, centres the camera there, drops an animated marker, and then
 * fills the date and address texts. The MapView's lifecycle is forwarded from the activity's
 * resume, pause and destroy.
 */
package com.lorsabex.history.ui;

import android.os.Bundle;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.tencent.tencentmap.mapsdk.maps.CameraUpdateFactory;
import com.tencent.tencentmap.mapsdk.maps.MapView;
import com.tencent.tencentmap.mapsdk.maps.TencentMap;
import com.tencent.tencentmap.mapsdk.maps.model.Animation;
import com.tencent.tencentmap.mapsdk.maps.model.BitmapDescriptorFactory;
import com.tencent.tencentmap.mapsdk.maps.model.LatLng;
import com.tencent.tencentmap.mapsdk.maps.model.Marker;
import com.tencent.tencentmap.mapsdk.maps.model.MarkerOptions;
import com.tencent.tencentmap.mapsdk.maps.model.ScaleAnimation;
import com.lorsabex.R;
import com.lorsabex.base.activity.BaseMvpActivity;
import com.lorsabex.constants.DataCode;
import com.lorsabex.history.contract.FallHistoryContract;
import com.lorsabex.history.presenter.FallHistoryPresenter;
import com.lorsabex.model.bean.Fall;
import com.lorsabex.utils.DateUtils;

import java.util.Date;

public class TFallHistoryActivity extends BaseMvpActivity<FallHistoryPresenter>
        implements FallHistoryContract.View2 {

    @BindView(R.id.map)
    MapView map;
    @BindView(R.id.date)
    TextView date;
    @BindView(R.id.address)
    TextView address;

    /**
     * Obtained once from the MapView in onCreate; camera moves and markers go through it.
     */
    private TencentMap tencentMap;
    /**
     * Only one marker is kept; the previous one is removed before a new one is added.
     */
    private Marker marker;
    /**
     * Set by showFall and used as the marker position.
     */
    private LatLng location;

    @Override
    protected void injectDependencies() {
        buildComponent().injectTFallHistory(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setToolbarTitle("跌倒判定");
        titleBar.setFrameLayoutColor(R.color.report_colorj);
        setContentLayout(R.layout.activity_tmap_fall);

        // 初始化地图组件
        tencentMap = map.getMap();
        // Every marker gets an empty LinearLayout as its info window, so a tapped marker shows no
        // content.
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
        showLoading();
        presenter.loadFallHistory();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The null check avoids calling onDestroy on a cleared field.
        if (map != null) {
            map.onDestroy();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The MapView needs these lifecycle calls forwarded: resume after the activity, pause
        // before it.
        map.onResume();
    }

    @Override
    public void onPause() {
        map.onPause();
        super.onPause();
    }

    /**
     * 移动中心点到目标位置
     */
    private void moveToLocation(LatLng latLng) {
        // Removing the old marker first keeps at most one marker on the map across repeated
        // results.
        if (marker != null) {
            marker.remove();
        }
        // Zoom level 20 centres closely on the point.
        tencentMap.moveCamera(CameraUpdateFactory.newLatLngZoom(latLng, 20));
        // The position comes from the location field, which showFall sets to the same point just
        // before this call.
        marker = tencentMap.addMarker(new MarkerOptions()
                .icon(BitmapDescriptorFactory.defaultMarker(210))
                .position(location)
                .draggable(true));
        animateMarker(marker);
    }

    /**
     * marker从小变大
     */
    private void animateMarker(Marker marker) {
        if (marker != null) {
            // Scales from 0 to full size on both axes over one second at constant speed.
            Animation anim1 = new ScaleAnimation(0, 1, 0, 1);
            anim1.setInterpolator(new LinearInterpolator());
            anim1.setDuration(1000);
            marker.setAnimation(anim1);
            marker.startAnimation();
        }
    }

    @Override
    public void showFall(Fall fall) {
        // A null record shows the no-data state and leaves the map as it is.
        if (fall == null) {
            hideLoading();
            return;
        }
        hideTips();
        // Latitude and longitude arrive as strings; a value that isn't a number makes
        // Double.parseDouble throw.
        location = new LatLng(Double.parseDouble(fall.getLat()), Double.parseDouble(fall.getLng()));
        moveToLocation(location);
        // Location types 1, 2 and 3 map to L, W and G, and any other value keeps W. The letter is
        // appended directly after the address, e.g. type 3 gives the address followed by G.
        String s = "W";
        if (fall.getLocationType() == 1) {
            s = "L";
        } else if (fall.getLocationType() == 2) {
            s = "W";
        } else if (fall.getLocationType() == 3) {
            s = "G";
        }
        // Collect time is in epoch milliseconds.
        date.setText(DateUtils.format(new Date(fall.getCollectTime()), "yyyy-MM-dd HH:mm:ss"));
        address.setText(fall.getAddr() + s);
    }

    @Override
    public void onResultCode(Integer resultCode) {
        super.onResultCode(resultCode);
        // Only a result code equal to DataCode._10000's key ends loading here; other codes leave
        // it unchanged in this method.
        if (resultCode == DataCode._10000.key()) {
            hideLoading();
        }
    }
}
