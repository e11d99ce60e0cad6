/*
 * Shows one fall record on a Google map. onCreate inflates the layout, starts the asynchronous map
 * load and asks the presenter for the record, and the presenter answers through showFall or
 * onResultCode. The map and the record can arrive in either order, so the parsed coordinates are
 * kept in location: showFall draws the marker at once if the map is ready, and otherwise
 * onMapReady draws it when the map arrives. The text views show the collection time and the
 * address with a one-letter location-type suffix.
 */
package com.lorsabex.history.ui;

import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapFragment;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.lorsabex.R;
import com.lorsabex.base.activity.BaseMvpActivity;
import com.lorsabex.constants.DataCode;
import com.lorsabex.history.contract.FallHistoryContract;
import com.lorsabex.history.presenter.FallHistoryPresenter;
import com.lorsabex.model.bean.Fall;
import com.lorsabex.utils.DateUtils;

import java.util.Date;

/**
 * 跌倒判定详情 GMS地图版本
 */
public class GFallHistoryActivity extends BaseMvpActivity<FallHistoryPresenter> implements OnMapReadyCallback, FallHistoryContract.View2 {

    @BindView(R.id.date)
    TextView date;
    @BindView(R.id.address)
    TextView address;

    /**
     * These stay null until onMapReady runs, which is why placeMarker checks map first.
     */
    private GoogleMap map;
    private LatLng location;
    private Marker marker;

    @Override
    protected void injectDependencies() {
        buildComponent().injectGFallHistory(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setToolbarTitle("跌倒判定");
        titleBar.setFrameLayoutColor(R.color.report_colorj);
        // The layout must be set before the map fragment is looked up below, because the fragment
        // is declared in it.
        setContentLayout(R.layout.activity_gmap_fall);

        MapFragment mMapFragment = (MapFragment) activity.getFragmentManager().findFragmentById(R.id.map_view);
        mMapFragment.getMapAsync(this);

        showDefaultTips();
        presenter.loadFallHistory();
    }

    /**
     * 地图准备好时
     */
    @Override
    public void onMapReady(GoogleMap googleMap) {
        map = googleMap;
        // This covers the case where showFall ran before the map was ready and placeMarker
        // returned early. Zoom 16 and marker hue 210 degrees match placeMarker.
        if (location != null) {
            map.getUiSettings().setZoomControlsEnabled(false);
            map.getUiSettings().setMyLocationButtonEnabled(false);
            map.moveCamera(CameraUpdateFactory.newLatLngZoom(location, 16));
            map.addMarker(new MarkerOptions()
                    .position(location)
                    .icon(BitmapDescriptorFactory.defaultMarker(210)));
        }
    }

    /**
     * 标定
     */
    private void placeMarker(LatLng location) {
        if (map == null) {
            return;
        }
        // The previous marker is removed so that reloading a record leaves a single pin.
        if (marker != null) {
            marker.remove();
        }
        map.moveCamera(CameraUpdateFactory.newLatLngZoom(location, 16));
        marker = map.addMarker(new MarkerOptions()
                .icon(BitmapDescriptorFactory.defaultMarker(210))
                .position(this.location)
                .draggable(true));
    }

    @Override
    public void showFall(Fall fall) {
        if (fall == null) {
            showNoData();
        } else {
            hideTips();
            // Latitude and longitude arrive as strings, and a non-numeric value makes parseDouble
            // throw NumberFormatException.
            location = new LatLng(Double.parseDouble(fall.getLat()), Double.parseDouble(fall.getLng()));

            placeMarker(location);

            // Location type 1 gives "L" and 3 gives "G"; 2 or any other value keeps the default
            // "W". For example, type 3 with address "X" shows "XG".
            String type = "W";
            if (fall.getLocationType() == 1) {
                type = "L";
            } else if (fall.getLocationType() == 2) {
                type = "W";
            } else if(fall.getLocationType() == 3) {
                type = "G";
            }
            date.setText(DateUtils.format(new Date(fall.getCollectTime()), "yyyy-MM-dd HH:mm:ss"));
            address.setText(fall.getAddr() + type);
        }
    }

    @Override
    public void onResultCode(Integer code) {
        super.onResultCode(code);
        // A result code equal to DataCode._10000 is treated as no record and shows the empty
        // state.
        if (code.intValue() == DataCode._10000.key()) {
            showNoData();
        }
    }
}
