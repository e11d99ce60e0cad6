/*
 * Shows one day of the wearer's recorded positions as a list and as a track on an AMap view. The
 * day comes from the "date" intent extra, or today if it is absent. It is written into the time
 * label, and loadHistory sends that label's text to the presenter. showLocations fills the
 * adapter, builds LatLng and track points from each Location, draws the track and centers the map
 * on the first point. The arrow buttons clear all of this through resetData before loading the
 * previous or next day. Three view states alternate: loading text, empty text and the content
 * panel.
 */
package com.lorsabex.map.ui.amap;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.LatLng;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lorsabex.R;
import com.lorsabex.base.animation.LoadAnimation;
import com.lorsabex.base.activity.BaseMvpActivity;
import com.lorsabex.constants.DataCode;
import com.lorsabex.map.contract.HistoryContract;
import com.lorsabex.map.presenter.HistoryPresenter;
import com.lorsabex.model.bean.Location;
import com.lorsabex.utils.DateUtils;
import com.lorsabex.utils.amap.TrackHelper;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class APositionHistoryActivity extends BaseMvpActivity<HistoryPresenter> implements HistoryContract.View2 {

    @BindView(R.id.time)
    TextView time;
    @BindView(R.id.map)
    MapView map;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.lin_content)
    LinearLayout linContent;
    @BindView(R.id.txt_no_data)
    TextView txtNodata;


    private HistoryAdapter historyAdapter;
    /**
     * points and trackPoints are filled together by addPoint, in the same order as locations.
     */
    private List<LatLng> points = new ArrayList<>();
    private List<Location> locations = new ArrayList<>();
    private Date selectedDate;

    private List<TrackHelper.TrackPoint> trackPoints = new ArrayList<>();
    private TrackHelper trackHelper;

    private AMap aMap;

    /**
     * The address is used as both the address and the title of the track point.
     */
    private void addPoint(LatLng latLng, String address) {
        points.add(latLng);
        TrackHelper.TrackPoint trackPoint = new TrackHelper.TrackPoint();
        trackPoint.position = latLng;
        trackPoint.address = address;
        trackPoint.title = address;
        trackPoints.add(trackPoint);
    }


    private void initDate() {
        // A value of 0, which is also the default when the extra is missing, means no date was
        // passed, so today is used instead.
        if (getIntent().getLongExtra("date", 0) != 0) {
            selectedDate = new Date(getIntent().getLongExtra("date", 0));
        } else {
            selectedDate = new Date(System.currentTimeMillis());
        }

        // This label is also the date sent to the presenter, formatted as yyyy-MM-dd.
        time.setText(DateUtils.format(selectedDate, "yyyy-MM-dd"));
    }

    private void initRecycler() {
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        historyAdapter = new HistoryAdapter();
        historyAdapter.openLoadAnimation(new LoadAnimation());
        recyclerView.setAdapter(historyAdapter);
        historyAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // The row position indexes straight into locations, which holds the list the
                // adapter was given by setNewData; the camera jumps there at zoom level 26.
                Location location = locations.get(position);
                LatLng latLng = new LatLng(Double.parseDouble(location.getLat()), Double.parseDouble(location.getLng()));
                aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(latLng, 26));
            }
        });
    }

    /**
     * The order matters: clear, change the date, update the label, then load, because loadHistory
     * reads the date from the label.
     */
    @OnClick({R.id.img_left, R.id.img_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_left:
                resetData();
                selectedDate = DateUtils.previousDay(selectedDate);
                time.setText(DateUtils.format(selectedDate, "yyyy-MM-dd"));
                loadHistory();
                break;
            case R.id.img_right:
                resetData();
                selectedDate = DateUtils.nextDay(selectedDate);
                time.setText(DateUtils.format(selectedDate, "yyyy-MM-dd"));
                loadHistory();
                break;
        }
    }

    private void loadHistory() {
        presenter.loadHistory(app.getMemberWearRef().getWearerId(), time.getText().toString());
    }

    /**
     * Shows the loading text first. trackHelper.clear needs initMap to have run, which onCreate
     * guarantees.
     */
    private void resetData() {
        showDefaultTips();

        if (locations == null)
            return;

        trackHelper.clear();   //清除轨迹

        trackPoints.clear();
        locations.clear();
        points.clear();
        historyAdapter.notifyDataSetChanged();
    }

    /**
     * 初始化AMap对象
     */
    public void initMap() {
        // trackHelper is created only here, and both resetData and showLocations depend on it.
        if (aMap == null) {
            aMap = map.getMap();
            aMap.getUiSettings().setZoomControlsEnabled(false);

            trackHelper = new TrackHelper();
            trackHelper.init(aMap);
            trackHelper.setCallback(this);
        }
    }

    @Override
    public void showLocations(List<Location> items) {
        // A null or empty result shows the empty-result text instead of the content.
        if (items != null && items.size() > 0) {
            hideTips();

            // Replaces the field with the presenter's list, so later row clicks and resetData work
            // on that list.
            locations = items;
            historyAdapter.setNewData(locations);

            for (int i = 0; i < locations.size(); i++) {
                Location location = locations.get(i);
                LatLng latLng = new LatLng(Double.parseDouble(location.getLat()), Double.parseDouble(location.getLng()));
                addPoint(latLng, location.getAddr());
            }

            trackHelper.drawTrack(trackPoints);


            // Centers on the first point of this load at zoom level 20; resetData has already
            // emptied points before any reload.
            if (points.size() > 0) {
                double longitude = points.get(0).longitude;
                double latitude = points.get(0).latitude;
                LatLng latLng = new LatLng(latitude, longitude);

                aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(latLng, 20));
            }
        } else {
            hideLoading();
        }

        // Both calls run for every result, so the adapter never asks for another page.
        historyAdapter.loadMoreComplete();//完成当前加载
        historyAdapter.loadMoreEnd();//显示全部加载完毕提示

    }

    @Override
    public void onResultCode(Integer code) {
        super.onResultCode(code);
        // A result code equal to DataCode._10000's key is shown with the same empty state as an
        // empty list.
        if (code.intValue() == DataCode._10000.key()) {
            hideLoading();
        }
    }

    @Override
    protected void injectDependencies() {
        buildComponent().injectAPositionHistory(this);
    }


    /**
     * This override shows the empty-result text rather than simply hiding a loader.
     */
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
        setContentLayout(R.layout.activity_amap_position_history);

        // Must run before initMap, because initMap calls getMap on this view.
        map.onCreate(savedInstanceState);


        setToolbarTitle("定位");
        titleBar.setFrameLayoutColor(R.color.report_colorl);

        // initDate must run before loadHistory because it fills the label, and initRecycler must
        // run before it so the adapter exists when results arrive.
        showDefaultTips();
        initMap();
        initDate();
        initRecycler();
        loadHistory();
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
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        map.onSaveInstanceState(outState);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        map.onDestroy();
    }

    /**
     * Uses a raw item type, so convert casts each item to Location. The adapter starts from the
     * initial, empty locations list.
     */
    private class HistoryAdapter extends BaseQuickAdapter {

        public HistoryAdapter() {
            super(R.layout.item_position, locations);
        }

        /**
         * Registering position_detail as a child click is what triggers the listener set in
         * initRecycler.
         */
        protected void bindItem(BaseViewHolder holder, Location item) {
            String time = DateUtils.format(new Date(item.getCollectTime()), "yyyy-MM-dd HH:mm:ss");
            String way = "";

            // Same type-to-suffix mapping as the live position screen. Any other type adds
            // nothing.
            if (item.getType() == 1)
                way = "L";
            else if (item.getType() == 2) {
                way = "W";
            } else if (item.getType() == 3) {
                way = "G";
            }

            holder.setText(R.id.date, time)
                    .setText(R.id.address, item.getAddr() + way)
                    .addOnClickListener(R.id.position_detail);


        }


        @Override
        protected void convert(BaseViewHolder helper, Object item) {
            bindItem(helper, (Location) item);
        }
    }


}
