/*
 * Shows one wearer's recorded positions for a single day, both as a list and as clustered markers
 * on a Google map. onCreate starts the map request, sets the date from the intent, builds the list
 * and asks the presenter for that date's history. The map and the data can arrive in either order:
 * showLocations fills three parallel lists, and onMapReady adds any items already collected to a
 * new ClusterManager. The arrow buttons clear all state, step the date by one day and request
 * again. The hideLoading, showDefaultTips and hideTips methods switch between a no-data text, a
 * loading text and the content.
 */
package com.lorsabex.map.ui.gmap;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapFragment;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.model.LatLng;
import com.google.maps.android.clustering.Cluster;
import com.google.maps.android.clustering.ClusterItem;
import com.google.maps.android.clustering.ClusterManager;
import com.lorsabex.R;
import com.lorsabex.base.animation.LoadAnimation;
import com.lorsabex.base.activity.BaseMvpActivity;
import com.lorsabex.constants.DataCode;
import com.lorsabex.map.contract.HistoryContract;
import com.lorsabex.map.presenter.HistoryPresenter;
import com.lorsabex.model.bean.Location;
import com.lorsabex.utils.DateUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class GPositionHistoryActivity extends BaseMvpActivity<HistoryPresenter> implements OnMapReadyCallback,
        HistoryContract.View2 {

    @BindView(R.id.time)
    TextView time;
    @BindView(R.id.lin_content)
    LinearLayout linContent;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.txt_no_data)
    TextView txtNodata;
    private MapFragment mapFragment;
    private GoogleMap googleMap;
    /**
     * points, locations and clusterItems are filled together in showLocations, so index i refers
     * to the same record in each list; clearPositions empties all three at once.
     */
    private List<LatLng> points = new ArrayList<>();
    private List<Location> locations = new ArrayList<>();
    private List<PositionClusterItem> clusterItems = new ArrayList<>();


    private Date currentDate;//当前日期


    private HistoryAdapter adapter;
    private ClusterManager<PositionClusterItem> clusterManager;


    /**
     * Records one position without touching the map. The cluster item's title is the collect time
     * formatted to the second, and its snippet is the address; markers appear only once
     * clusterItems reaches the ClusterManager.
     */
    private void addPosition(LatLng latLng, String address, long timeStamp) {
        points.add(latLng);
        clusterItems.add(new PositionClusterItem(latLng, DateUtils.format(new Date(timeStamp), "yyyy-MM-dd HH:mm:ss"),
                address));

    }

    private void initDate() {
        // The "date" extra is in epoch milliseconds. If it is missing or 0, the current time is
        // used, so the screen opens on today.
        currentDate = getIntent().getLongExtra("date", 0) != 0 ? new Date(getIntent().getLongExtra("date", 0)) : new Date(System.currentTimeMillis());
        time.setText(DateUtils.format(currentDate, "yyyy-MM-dd"));
    }

    private void initRecyclerView() {
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new HistoryAdapter();
        adapter.openLoadAnimation(new LoadAnimation());
        recyclerView.setAdapter(adapter);
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // position indexes locations, which is the same list the adapter was given in
                // showLocations. Lat and lng are strings, and a non-numeric value makes
                // parseDouble throw; the zoom of 16 is closer than the 15 used when the map is
                // first framed.
                Location location = locations.get(position);
                LatLng latLng = new LatLng(Double.parseDouble(location.getLat()),
                        Double.parseDouble(location.getLng()));
                if (googleMap != null) {
                    googleMap.moveCamera(CameraUpdateFactory.newLatLngZoom(latLng, 16f));
                }
            }
        });
    }

    private void requestHistory() {
        // The date sent is the label text in yyyy-MM-dd form, so the label must be updated before
        // this call, as onViewClicked does.
        presenter.loadHistory(app.getMemberWearRef().getWearerId(), time.getText().toString());
    }

    @OnClick({R.id.img_left, R.id.img_right})
    public void onViewClicked(View view) {
        // Each arrow clears the old day first, so its rows and markers are gone while the next day
        // loads; for example, 2024-03-10 becomes 2024-03-09 on the left arrow.
        switch (view.getId()) {
            case R.id.img_left:
                clearPositions();
                currentDate = DateUtils.previousDay(currentDate);
                time.setText(DateUtils.format(currentDate, "yyyy-MM-dd"));
                requestHistory();
                break;
            case R.id.img_right:
                clearPositions();
                currentDate = DateUtils.nextDay(currentDate);
                time.setText(DateUtils.format(currentDate, "yyyy-MM-dd"));
                requestHistory();
                break;
        }
    }

    /**
     * Shows the loading text, then empties all three lists and the map's markers together and
     * refreshes the list. Requesting the map again reruns onMapReady, which builds a fresh
     * ClusterManager for the next day.
     */
    private void clearPositions() {
        showDefaultTips();
        if (locations == null) return;
        if (clusterManager != null) clusterManager.clearItems();
        if (googleMap != null) googleMap.clear();
        locations.clear();
        points.clear();
        clusterItems.clear();
        adapter.notifyDataSetChanged();
        mapFragment.getMapAsync(this);
    }

    public void initMap() {
        // MapFragment is a platform fragment, so it is found through getFragmentManager rather
        // than the support manager.
        mapFragment = (MapFragment) activity.getFragmentManager()
                .findFragmentById(R.id.map_view);
        mapFragment.getMapAsync(this);
    }

    @Override
    public void onMapReady(final GoogleMap map) {
        // Each call replaces both googleMap and clusterManager; clearPositions relies on this to
        // get an empty manager for the next day.
        googleMap = map;
        googleMap.getUiSettings().setZoomControlsEnabled(false);
        googleMap.getUiSettings().setMyLocationButtonEnabled(false);
        // 初始化 群集管理类
        clusterManager = new ClusterManager<>(activity,
                googleMap);
        // With the ClusterManager as the camera-idle listener, clusters are recomputed after every
        // pan or zoom.
        map.setOnCameraIdleListener(clusterManager);
        if (!clusterItems.isEmpty()) {
            clusterManager.addItems(clusterItems);
            clusterManager.cluster();
        }
        clusterManager.setOnClusterClickListener(new ClusterManager.OnClusterClickListener<PositionClusterItem>() {
            @Override
            public boolean onClusterClick(Cluster<PositionClusterItem> clusterItemCluster) {
                // Returning false leaves the click unconsumed, so the map's default click handling
                // still runs.
                return false;
            }
        });

    }

    @Override
    public void showLocations(List<Location> locations) {
        // A null or empty result switches to the no-data text through hideLoading.
        if (locations != null && locations.size() > 0) {
            hideTips();
            this.locations = locations;
            adapter.setNewData(this.locations);
            for (int i = 0; i < this.locations.size(); i++) {
                Location location = this.locations.get(i);
                addPosition(new LatLng(Double.parseDouble(location.getLat()),
                        Double.parseDouble(location.getLng())), location.getAddr(), location.getCollectTime());
            }

            // Before the map is ready, the list is filled and onMapReady adds the markers later;
            // this return also skips the two load-more calls below.
            if (clusterManager == null) return;
            // There is no cluster() call here. The camera move below ends in a camera-idle event,
            // and the manager handles it by clustering the new items.
            clusterManager.addItems(clusterItems);

            // The camera frames the first record at zoom 15.
            if (points.size() > 0) {
                double longitude = points.get(0).longitude;
                double latitude = points.get(0).latitude;
                LatLng direction = new LatLng(latitude, longitude);
                googleMap.moveCamera(CameraUpdateFactory.newLatLngZoom(direction, 15));
            }

        } else {
            hideLoading();
        }
        // The whole day arrives in one response, so load-more is marked complete and then ended.
        adapter.loadMoreComplete();
        adapter.loadMoreEnd();
    }

    @Override
    public void onResultCode(Integer code) {
        super.onResultCode(code);
        // A result code equal to DataCode._10000's key also switches to the no-data text.
        if (code == DataCode._10000.key()) {
            hideLoading();
        }
    }

    @Override
    protected void injectDependencies() {
        buildComponent().injectGPositionHistory(this);
    }

    @Override
    public void hideLoading() {
        super.hideTips();
        linContent.setVisibility(View.GONE);
        txtNodata.setVisibility(View.VISIBLE);
        txtNodata.setText("无数据");
    }

    @Override
    public void showDefaultTips() {
        super.hideTips();
        linContent.setVisibility(View.GONE);
        txtNodata.setVisibility(View.VISIBLE);
        txtNodata.setText("正在加载...");
    }

    @Override
    public void hideTips() {
        super.hideTips();
        linContent.setVisibility(View.VISIBLE);
        txtNodata.setVisibility(View.GONE);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentLayout(R.layout.activity_gmap_position_history);
        setToolbarTitle("定位");
        titleBar.setFrameLayoutColor(R.color.report_colorl);
        showDefaultTips();
        initMap();
        initDate();
        // initDate must run before requestHistory, because the request reads the date label.
        // initRecyclerView must also come first, because showLocations writes into the adapter.
        initRecyclerView();
        requestHistory();
    }

    private class HistoryAdapter extends BaseQuickAdapter {

        public HistoryAdapter() {
            // The adapter starts on the initial empty locations list; showLocations later swaps in
            // the received list with setNewData.
            super(R.layout.item_position, locations);
        }

        protected void bindItem(BaseViewHolder baseViewHolder, Location location) {

            String date = DateUtils.format(new Date(location.getCollectTime()), "yyyy-MM-dd HH:mm:ss");
            String mode = "";
            // Types 1, 2 and 3 append the letter L, W or G to the address; any other type adds
            // nothing.
            if (location.getType() == 1) {
                mode = "L";
            } else if (location.getType() == 2) {
                mode = "W";
            } else if (location.getType() == 3) {
                mode = "G";
            }
            Location loc = location;
            // Registering position_detail as a child click target is what routes taps to the
            // listener set in initRecyclerView.
            baseViewHolder.setText(R.id.date, date).
                    setText(R.id.address, loc.getAddr() + mode).
                    addOnClickListener(R.id.position_detail);
        }

        @Override
        protected void convert(BaseViewHolder baseViewHolder, Object o) {
            // The adapter is raw, so each item arrives as Object and is cast to Location.
            bindItem(baseViewHolder, (Location) o);
        }
    }

    /**
     * 自定义 Marker 覆盖物
     */
    class PositionClusterItem implements ClusterItem {

        private final LatLng position;

        private String title;

        private String snippet;

        /**
         * position never changes after construction. getPosition() returns the position, getTitle() the
         * formatted collect time and getSnippet() the address.
         */
        public PositionClusterItem(LatLng position, String title, String snippet) {
            this.position = position;
            this.title = title;
            this.snippet = snippet;
        }

        @Override
        public LatLng getPosition() {
            return position;
        }

        @Override
        public String getTitle() {
            return title;
        }

        @Override
        public String getSnippet() {
            return snippet;
        }
    }
}
