/*
 * Shows one day of the wearer's recorded positions, both as clustered markers on a map and as a
 * list. onCreate sets up the map, a cluster manager, the date and the list, in that order. The
 * date comes from the "date" intent extra, or from the current time when the extra is absent. It
 * then requests that day's history, keyed by the date text. The showLocations view callback fills
 * the list, turns each location into a cluster item and centers the camera on the first one. The
 * arrow buttons clear the shared lists and the map, step the date by one day and request again.
 */
package com.lorsabex.map.ui.tmap;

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
import com.tencent.tencentmap.mapsdk.maps.CameraUpdateFactory;
import com.tencent.tencentmap.mapsdk.maps.MapView;
import com.tencent.tencentmap.mapsdk.maps.TencentMap;
import com.tencent.tencentmap.mapsdk.maps.UiSettings;
import com.tencent.tencentmap.mapsdk.maps.model.LatLng;
import com.tencent.tencentmap.mapsdk.vector.utils.clustering.Cluster;
import com.tencent.tencentmap.mapsdk.vector.utils.clustering.ClusterManager;
import com.tencent.tencentmap.mapsdk.vector.utils.clustering.view.DefaultClusterRenderer;
import com.lorsabex.R;
import com.lorsabex.base.animation.LoadAnimation;
import com.lorsabex.base.activity.BaseMvpActivity;
import com.lorsabex.constants.DataCode;
import com.lorsabex.map.contract.HistoryContract;
import com.lorsabex.map.presenter.HistoryPresenter;
import com.lorsabex.model.bean.Location;
import com.lorsabex.utils.DateUtils;
import com.lorsabex.utils.cluster.HistoryItem;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * description： 腾讯地图历史轨迹
 */
public class TPositionHistoryActivity extends BaseMvpActivity<HistoryPresenter>
        implements TencentMap.OnMapClickListener, HistoryContract.View2 {

    @BindView(R.id.map)
    MapView mapView;
    /**
     * Set in initMap and null until then; initClusterManager needs it, which is why onCreate calls
     * initMap first.
     */
    private TencentMap tencentMap;
    /**
     * Kept in the same order as clusterItems; only its first entry is read, to center the camera.
     */
    private List<LatLng> latLngs = new ArrayList<>();
    /**
     * Replaced by resetData through initClusterManager, so the map's listeners must be pointed at
     * the new manager each time; showLocations does that whenever data arrives.
     */
    private ClusterManager<HistoryItem> clusterManager;
    private DefaultClusterRenderer<HistoryItem> clusterRenderer;
    /**
     * Collects items until resetData clears them; they are handed to the cluster manager in a
     * single addItems call.
     */
    private List<HistoryItem> clusterItems = new ArrayList<>();
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    private LocationAdapter locationAdapter;
    /**
     * Starts as the list the adapter is built over, and showLocations swaps in the received list.
     * resetData clears it in place, so an adapter position always indexes this list.
     */
    private List<Location> locations = new ArrayList<>();

    @BindView(R.id.time)
    TextView time;
    @BindView(R.id.txt_no_data)
    TextView txtNodata;
    @BindView(R.id.lin_content)
    LinearLayout linContent;

    /**
     * The day shown. requestHistory sends the text in time, not this field, so both must be
     * updated together.
     */
    private Date date;

    /**
     * Appends one entry to both latLngs and clusterItems, so index i in each refers to the same
     * location.
     */
    private void addClusterItem(LatLng lng, String addr, Long collectTime) {
        latLngs.add(lng);
        HistoryItem item = new HistoryItem(lng, addr, collectTime);
        clusterItems.add(item);
    }

    private void initDate() {
        // A missing extra reads as 0, which is treated as "use today".
        long transdate = getIntent().getLongExtra("date", 0);
        date = transdate != 0 ? new Date(getIntent().getLongExtra("date", 0)) : new Date(System.currentTimeMillis());
        time.setText(DateUtils.format(date, "yyyy-MM-dd"));
    }

    private void initClusterManager() {
        // Called again after every reset, so the next day's items go into a fresh manager and
        // renderer instead of the emptied ones.
        clusterManager = new ClusterManager<HistoryItem>(activity, tencentMap);
        clusterRenderer = new DefaultClusterRenderer<HistoryItem>(activity, tencentMap, clusterManager);
        clusterRenderer.setMinClusterSize(4);
        clusterManager.setRenderer(clusterRenderer);
    }

    private void initRecyclerView() {
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        locationAdapter = new LocationAdapter();
        locationAdapter.openLoadAnimation(new LoadAnimation());
        recyclerView.setAdapter(locationAdapter);
        // Fires only for child views registered with addOnClickListener, the position_detail view
        // in bindLocation. The position indexes locations because the adapter shows that same
        // list.
        locationAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                Location location = locations.get(position);
                // Latitude and longitude arrive as strings; a malformed value makes parseDouble
                // throw NumberFormatException.
                LatLng updateLatLng = new LatLng(Double.parseDouble(location.getLat()), Double.parseDouble(location.getLng()));
                // Zoom 26 is closer than the 18 used when a day first loads.
                tencentMap.moveCamera(CameraUpdateFactory.newLatLngZoom(updateLatLng, 26f));
            }
        });
    }

    private void requestHistory() {
        // The date is sent as the yyyy-MM-dd text in time, so that text must be set before this
        // call, as initDate and onViewClicked do.
        presenter.loadHistory(app.getMemberWearRef().getWearerId(), time.getText().toString());
    }

    private void resetData() {
        // The loading message is shown first, before the old day's markers and rows are removed.
        showDefaultTips();
        if (locations == null) return;
        // Items are dropped from the old manager and the map before the shared lists are emptied
        // and a new manager is built.
        clusterManager.clearItems();
        tencentMap.clear();
        clusterItems.clear();
        latLngs.clear();
        locations.clear();
        locationAdapter.notifyDataSetChanged();
        initClusterManager();
    }


    public void initMap() {
        // The guard means the map is fetched and its settings applied only on the first call.
        if (tencentMap == null) {
            tencentMap = mapView.getMap();
            UiSettings settings = tencentMap.getUiSettings();
            settings.setLogoSize(1);
            settings.setScaleViewEnabled(false);
            settings.setZoomControlsEnabled(false);
            settings.setMyLocationButtonEnabled(false);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The init calls below use views from this layout.
        setContentLayout(R.layout.activity_tmap_position_history);
        setToolbarTitle("定位");
        titleBar.setFrameLayoutColor(R.color.report_colorl);
        // The screen stays in the loading state until showLocations or hideLoading replaces it.
        showDefaultTips();
        initMap();
        initClusterManager();
        // Must come before requestHistory, which reads the date text written here.
        initDate();
        initRecyclerView();
        requestHistory();
    }


    @Override
    public void onMapClick(LatLng latLng) {

    }

    @Override
    public void showLocations(List<Location> list) {
        // A null or empty result goes to hideLoading, which shows the no-data message.
        if (list != null && list.size() > 0) {
            hideTips();
            // The received list becomes the shared list, so the adapter, the row click handler and
            // resetData all work on it.
            this.locations = list;
            locationAdapter.setNewData(this.locations);
            for (int i = 0; i < locations.size(); i++) {
                Location location = locations.get(i);
                addClusterItem(new LatLng(Double.parseDouble(location.getLat()), Double.parseDouble(location.getLng())), location.getAddr(), location.getCollectTime());
            }

            // Centers on the first location in list order; with three locations, the camera moves
            // to the first at zoom 18.
            if (latLngs.size() > 0) {
                double lon = latLngs.get(0).longitude;
                double lat = latLngs.get(0).latitude;
                LatLng myLocation = new LatLng(lat, lon);
                tencentMap.moveCamera(CameraUpdateFactory.newLatLngZoom(myLocation, 18f));
            }
            clusterManager.addItems(clusterItems);
            // The manager takes camera changes, marker taps and info-window events from the map.
            // These registrations are repeated on every load because resetData replaces the
            // manager.
            tencentMap.setOnCameraChangeListener(clusterManager);
            tencentMap.setOnMarkerClickListener(clusterManager);
            tencentMap.setOnInfoWindowClickListener(clusterManager);
            tencentMap.setInfoWindowAdapter(clusterManager);
            clusterManager.setClusterInfoWindowAdapter(new ClusterWindowAdapter());
            clusterManager.setClusterItemInfoWindowAdapter(new ItemInfoWindowAdapter());

        } else {
            hideLoading();
        }
    }

    @Override
    public void onResultCode(Integer code) {
        super.onResultCode(code);
        // Only a code equal to DataCode._10000's key switches to the no-data message; other codes
        // go only through the base handling.
        if (code == DataCode._10000.key()) {
            hideLoading();
        }
    }

    @Override
    protected void injectDependencies() {
        buildComponent().injectTPositionHistory(this);
    }


    @OnClick({R.id.img_left, R.id.img_right})
    public void onViewClicked(View view) {
        // Both arrows reset first, so the old day's markers and rows are gone before the new
        // request is sent.
        switch (view.getId()) {
            case R.id.img_left:
                resetData();
                date = DateUtils.previousDay(date);
                time.setText(DateUtils.format(date, "yyyy-MM-dd"));
                requestHistory();
                break;
            case R.id.img_right:
                resetData();
                date = DateUtils.nextDay(date);
                time.setText(DateUtils.format(date, "yyyy-MM-dd"));
                requestHistory();
                break;
        }
    }

    private class LocationAdapter extends BaseQuickAdapter<Location, BaseViewHolder> {

        public LocationAdapter() {
            // Built over the activity's list at construction; later lists arrive through
            // setNewData.
            super(R.layout.item_position, locations);
        }

        protected void bindLocation(BaseViewHolder helper, Location item) {
            // The collect time is read as milliseconds since the epoch.
            String date = DateUtils.format(new Date(item.getCollectTime()), "yyyy-MM-dd HH:mm:ss");
            String type = "";
            // Types 1, 2 and 3 add the suffix L, W or G to the address. Any other type adds
            // nothing.
            if (item.getType() == 1) {
                type = "L";
            } else if (item.getType() == 2) {
                type = "W";
            } else if (item.getType() == 3) {
                type = "G";
            }
            helper.setText(R.id.date, date)
                    .setText(R.id.address, item.getAddr() + type)
                    .addOnClickListener(R.id.position_detail);
        }

        @Override
        protected void convert(BaseViewHolder helper, Location item) {
            bindLocation(helper, item);
        }

    }

    private class ClusterWindowAdapter implements ClusterManager.ClusterInfoWindowAdapter<HistoryItem> {
        @Override
        public View getInfoWindow(Cluster<HistoryItem> historyItemCluster) {
            // The cluster's items are copied into a list, but the window shows only the first
            // one's address and time; a cluster of five shows just one entry.
            Object[] arr = historyItemCluster.getItems().toArray();
            List<HistoryItem> historyItems = new ArrayList<>();
            for (int i = 0; i < arr.length; i++) {
                historyItems.add((HistoryItem) arr[i]);
            }
            View infoWindow = View.inflate(activity, R.layout.item_tenct_behavior, null);
            TextView date = (TextView) infoWindow.findViewById(R.id.date_item);
            TextView text = (TextView) infoWindow.findViewById(R.id.text_item);
            text.setText(historyItems.get(0).getAddress());
            date.setText(DateUtils.format(new Date(historyItems.get(0).getCollectTime()), "yyyy-MM-dd HH:mm:ss"));
            return infoWindow;
        }

        /**
         * Both return null; only getInfoWindow builds a view.
         */
        @Override
        public View getInfoContents(Cluster<HistoryItem> historyItemCluster) {
            return null;
        }

        @Override
        public View getInfoWindowPressState(Cluster<HistoryItem> historyItemCluster) {
            return null;
        }
    }

    /**
     * Uses the same layout and fields as the cluster window, but for a single unclustered item.
     */
    private class ItemInfoWindowAdapter implements ClusterManager.ClusterItemInfoWindowAdapter<HistoryItem> {
        @Override
        public View getInfoWindow(HistoryItem historyItem) {
            View infoWindow = View.inflate(activity, R.layout.item_tenct_behavior, null);
            TextView date = (TextView) infoWindow.findViewById(R.id.date_item);
            TextView text = (TextView) infoWindow.findViewById(R.id.text_item);
            text.setText(historyItem.getAddress());
            date.setText(DateUtils.format(new Date(historyItem.getCollectTime()), "yyyy-MM-dd HH:mm:ss"));
            return infoWindow;
        }

        @Override
        public View getInfoContents(HistoryItem historyItem) {
            return null;
        }

        @Override
        public View getInfoWindowPressState(HistoryItem historyItem) {
            return null;
        }
    }

    @Override
    public void hideLoading() {
        // Ends in the empty state, with the content hidden and the no-data message shown.
        super.hideTips();
        linContent.setVisibility(View.GONE);
        txtNodata.setVisibility(View.VISIBLE);
        txtNodata.setText("无数据");
    }

    @Override
    public void showDefaultTips() {
        // Same visibility as hideLoading, but with the loading message.
        super.hideTips();
        linContent.setVisibility(View.GONE);
        txtNodata.setVisibility(View.VISIBLE);
        txtNodata.setText("正在加载...");
    }

    @Override
    public void hideTips() {
        // The only one of the three tip methods that shows the content and hides the message.
        super.hideTips();
        linContent.setVisibility(View.VISIBLE);
        txtNodata.setVisibility(View.GONE);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The map and the cluster manager are released only if they were created.
        if (mapView != null) mapView.onDestroy();
        if (clusterManager != null) clusterManager.cancel();
    }

    @Override
    public void onResume() {
        super.onResume();
        mapView.onResume();
    }

    @Override
    protected void onPause() {
        // The map pauses before the base class does, mirroring onResume, where it resumes after.
        mapView.onPause();
        super.onPause();
    }
}
