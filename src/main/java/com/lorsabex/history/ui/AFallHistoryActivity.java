/*
 * Shows the latest fall alert on a map: the place, the time and an address tagged by location
 * type. onCreate sets up the layout and map, shows the loading tips and asks the presenter for the
 * record; the presenter answers through showFall or onResultCode. The MapView needs its lifecycle
 * calls forwarded from the activity, which onCreate, onResume, onPause and onDestroy do.
 */
package com.lorsabex.history.ui;

import android.os.Bundle;
import android.view.animation.LinearInterpolator;
import android.widget.TextView;

import butterknife.BindView;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.animation.Animation;
import com.amap.api.maps.model.animation.ScaleAnimation;
import com.lorsabex.R;
import com.lorsabex.base.activity.BaseMvpActivity;
import com.lorsabex.constants.DataCode;
import com.lorsabex.history.contract.FallHistoryContract;
import com.lorsabex.history.presenter.FallHistoryPresenter;
import com.lorsabex.model.bean.Fall;
import com.lorsabex.utils.DateUtils;

import java.util.Date;

/**
 * @function 跌倒预警
 */

public class AFallHistoryActivity extends BaseMvpActivity<FallHistoryPresenter> implements FallHistoryContract.View2 {


    @BindView(R.id.map)
    MapView map;
    @BindView(R.id.date)
    TextView date;
    @BindView(R.id.address)
    TextView address;

    private AMap aMap;
    private LatLng location;
    private Marker marker;

    @Override
    protected void injectDependencies() {
        buildComponent().injectAFallHistory(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentLayout(R.layout.activity_amap_fall);
        // The MapView must get onCreate with the saved state before getMap is called below.
        map.onCreate(savedInstanceState);
        setToolbarTitle("跌倒判定");
        titleBar.setFrameLayoutColor(R.color.report_colorj);
        aMap = map.getMap();
        showDefaultTips();
        presenter.loadFallHistory();
    }

    @Override
    protected void onResume() {
        super.onResume();
        map.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        map.onPause();
    }

    @Override
    protected void onDestroy() {
        // The map is torn down before the base activity's own cleanup runs.
        map.onDestroy();
        super.onDestroy();
    }

    /**
     * Only one marker is kept: the previous one is removed before a new one is added. The marker
     * is placed at the location field, which showFall sets to the same value just before calling.
     */
    private void moveToLocation(LatLng location) {
        if (marker != null) {
            marker.remove();
        }
        // Zoom level 20 centres the camera closely on the point.
        aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(location, 20));
        marker = aMap.addMarker(new MarkerOptions()
                .icon(BitmapDescriptorFactory.defaultMarker(210.0F))
                .position(this.location)
                .draggable(true)
                .setFlat(true));

        startMarkerAnimation(marker);
    }

    private void startMarkerAnimation(Marker marker) {
        if (marker == null) {
            return;
        }
        // Scales the marker from nothing to full size on both axes, linearly over 1000 ms.
        Animation animation0 = new ScaleAnimation(0, 1, 0, 1);
        animation0.setInterpolator(new LinearInterpolator());
        animation0.setDuration(1000);
        marker.setAnimation(animation0);
        marker.startAnimation();
    }


    @Override
    public void showFall(Fall history) {
        // A null record means there is nothing to show, so the no-data state replaces the loading
        // tips.
        if (history == null) {
            hideLoading();
            return;
        }
        hideTips();
        // Latitude and longitude arrive as strings; parseDouble throws if either is not numeric.
        location = new LatLng(Double.parseDouble(history.getLat()), Double.parseDouble(history.getLng()));
        moveToLocation(location);
        // Location type 1 gives L, 2 gives W, 3 gives G; any other value keeps the default W.
        String locationTypeName = "W";
        if (history.getLocationType().intValue() == 1) {
            locationTypeName = "L";
        } else if (history.getLocationType().intValue() == 2) {
            locationTypeName = "W";
        } else if (history.getLocationType().intValue() == 3) {
            locationTypeName = "G";
        }

        // Collect time is taken as epoch milliseconds and shown as date and time to the second.
        date.setText(DateUtils.format(new Date(history.getCollectTime()), "yyyy-MM-dd HH:mm:ss"));
        address.setText(history.getAddr() + locationTypeName);

    }

    @Override
    public void onResultCode(Integer code) {
        super.onResultCode(code);
        // Only a code equal to DataCode._10000 switches to the no-data state; other codes are left
        // to the base handling.
        if (code.intValue() == DataCode._10000.key()) {
            hideLoading();
        }
    }

}
