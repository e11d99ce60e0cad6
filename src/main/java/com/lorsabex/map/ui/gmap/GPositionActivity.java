/*
 * Shows the wearer's latest location on a Google map while a spinning radar and a countdown run.
 * onCreate requests the map, starts the radar and asks the presenter for the countdown and the
 * location. The LocationContract.View2 callbacks then update the screen, and showLocation, onError
 * and onCountdownFinished each stop the radar and reveal the location panel. The map and the
 * location can arrive in either order. For that reason onMapReady draws a marker only when
 * position is already known, and moveMarker does nothing while map is null. The stored position
 * also feeds the fence screen opened from the scope button.
 */
package com.lorsabex.map.ui.gmap;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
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
import com.lorsabex.map.contract.LocationContract;
import com.lorsabex.map.presenter.LocationPresenter;
import com.lorsabex.model.bean.Location;
import com.lorsabex.utils.DateUtils;
import com.lorsabex.utils.ToastUtils;

import java.util.Date;

/**
 * 精准定位
 */
public class GPositionActivity extends BaseMvpActivity<LocationPresenter>
        implements OnMapReadyCallback, LocationContract.View2 {
    @BindView(R.id.frame_radar)
    FrameLayout frameRadar;//雷达
    @BindView(R.id.count_time)
    TextView countTime;//倒计时
    @BindView(R.id.img_radar_bg)
    ImageView imgRadarBg;//雷达背景
    @BindView(R.id.img_radar)
    ImageView imgRadar;//雷达
    @BindView(R.id.lin_position_content)
    LinearLayout linPositionContent;
    @BindView(R.id.txt_position)
    TextView txtPosition;//位置信息
    /**
     * Replaced on each new location and kept so the old marker can be removed.
     */
    private Marker marker;//位置的标记
    /**
     * Null until the first showLocation, and btn_action_scope refuses to open the fence screen
     * without it.
     */
    private LatLng position;//定位地址坐标
    private GoogleMap map;

    @Override
    protected void injectDependencies() {
        buildComponent().injectGPosition(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentLayout(R.layout.activity_gmap_position);
        // Both radar images load through Glide with the app's shared default request options.
        Glide.with(this).applyDefaultRequestOptions(app.requestOptions).load(R.mipmap.dingweibj).into(imgRadarBg);
        Glide.with(this).applyDefaultRequestOptions(app.requestOptions).load(R.mipmap.dingweileida).into(imgRadar);

        initTitle();
        initMap();//初始化地图
        startRadar();//开始雷达
        presenter.startCountdown();//开始倒计时
        presenter.loadLocation(app.getMemberWearRef().getWearerId());//开始拉位置信息
    }

    /**
     * 标题栏
     */
    private void initTitle() {
        setToolbarTitle("定位");
        titleBar.setFrameLayoutColor(R.color.report_colorl);
    }

    /**
     * marker move to position
     */
    private void moveMarker(LatLng point) {
        if (map == null)
            return;

        // The camera uses point but the marker uses the position field. The only caller passes
        // position, so both match.
        map.moveCamera(CameraUpdateFactory.newLatLngZoom(point, 16));
        if (marker != null) {
            // Removing the old marker keeps a single marker on the map across repeated locates.
            marker.remove();
        }
        marker = map.addMarker(new MarkerOptions().icon(BitmapDescriptorFactory.defaultMarker(210F)).position(position).draggable(true));
    }

    @OnClick({R.id.go_history, R.id.btn_action_history, R.id.btn_action_scope, R.id.btn_get_gps})
    public void onViewClicked(View view) {
        Intent intent;
        switch (view.getId()) {
            case R.id.btn_action_scope: {
                if (position == null) {
                    ToastUtils.show(activity, "定位失败");
                    return;
                }
                intent = new Intent(activity, GFenceActivity.class);
                // The keys lat and long are the ones GFenceActivity reads for its starting point.
                intent.putExtra("lat", position.latitude);
                intent.putExtra("long", position.longitude);
            }
            break;
            case R.id.btn_action_history: {
                intent = new Intent(activity, GPositionHistoryActivity.class);
            }
            break;
            case R.id.go_history: {
                // This screen closes before the history screen starts, whereas btn_action_history
                // keeps it open.
                finish();
                intent = new Intent(activity, GPositionHistoryActivity.class);
            }
            break;
            case R.id.btn_get_gps: {//重新定位
                // Relocating repeats the onCreate sequence and returns before startActivity, since
                // no intent is built.
                startRadar();
                presenter.startCountdown();//开始倒计时
                presenter.loadLocation(app.getMemberWearRef().getWearerId());//开始拉位置信息
                return;
            }
            default:
                // Unknown ids return, so intent is never used unassigned.
                return;
        }
        startActivity(intent);
    }

    /**
     * 开始雷达
     */
    private void startRadar() {
        frameRadar.setVisibility(View.VISIBLE);
        // The pivot at half width and half height spins the image about its centre, one turn per
        // second, repeated without end.
        RotateAnimation rotate = new RotateAnimation(0, 360,
                Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF, 0.5f);
        rotate.setDuration(1000);
        rotate.setRepeatCount(Animation.INFINITE);
        rotate.setFillAfter(true);
        imgRadar.startAnimation(rotate);
    }

    /**
     * 停止雷达
     */
    private void stopRadar() {
        frameRadar.setVisibility(View.GONE);
        imgRadar.clearAnimation();
        // The content panel is shown here, so it appears on success, on error and when the
        // countdown ends.
        linPositionContent.setVisibility(View.VISIBLE);
    }

    @Override
    public void showCountdown(Integer second) {
        countTime.setText(second + "");
    }

    @Override
    public void onCountdownFinished() {
        stopRadar();
        countTime.setText("");
    }

    /**
     * 初始化地图
     */
    public void initMap() {
        MapFragment mapFragment = (MapFragment) activity.getFragmentManager().findFragmentById(R.id.map_view);
        mapFragment.getMapAsync(this);
    }

    @Override
    public void onMapReady(GoogleMap googleMap) {
        map = googleMap;
        // If the location came first, moveMarker returned without drawing, so the marker is placed
        // here; otherwise showLocation draws it later. The zoom and my-location buttons are
        // switched off only on this path.
        if (position != null) {
            map.getUiSettings().setZoomControlsEnabled(false);
            map.getUiSettings().setMyLocationButtonEnabled(false);
            map.moveCamera(CameraUpdateFactory.newLatLngZoom(position, 16));
            marker = map.addMarker(new MarkerOptions()
                    .position(position)
                    .icon(BitmapDescriptorFactory.defaultMarker(210F)));
        }
    }

    @Override
    public void showLocation(Location location) {
        stopRadar();
        // collectTime is passed to Date as milliseconds and formatted to the second.
        String time = DateUtils.format(new Date(location.getCollectTime()), "yyyy-MM-dd HH:mm:ss");
        // Types 1, 2 and 3 add a single letter after the address. Any other type adds nothing.
        String type = "";
        if (location.getType() == 1) {
            type = "L";
        } else if (location.getType() == 2) {
            type = "W";
        } else if (location.getType() == 3) {
            type = "G";
        }
        // For example, type 2 gives the time, a newline, then the address followed by W.
        txtPosition.setText(time + "\n" + location.getAddr() + type);
        // Lat and lng come as strings, so parseDouble throws on null or non-numeric values before
        // the marker moves.
        position =
                new LatLng(Double.parseDouble(location.getLat()), Double.parseDouble(location.getLng()));
        this.moveMarker(position);
    }

    @Override
    public void onError(String message) {
        super.onError(message);
        // An error stops the radar just as a success does, but it leaves position and the marker
        // unchanged.
        stopRadar();
        txtPosition.setText("获取位置失败");
    }
}
