/*
 * Connects TPositionActivity's seven view fields to views found by id in the source hierarchy and
 * sends clicks from four further views to its onViewClicked, where the view id picks the action.
 * None of the four clickable views is stored on the activity, so this object keeps them to remove
 * their listeners on unbind. Unbind reverses everything and can succeed only once.
 */
package com.lorsabex.map.ui.tmap;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tencent.tencentmap.mapsdk.maps.MapView;
import com.lorsabex.R;

public class TPositionActivity_ViewBinding implements Unbinder {
  private TPositionActivity target;

  /**
   * This field and the three below it are held only so unbind can remove the click listeners.
   */
  private View goHistoryView;

  private View btnActionHistoryView;

  private View btnActionScopeView;

  private View btnGetGpsView;

  @UiThread
  public TPositionActivity_ViewBinding(final TPositionActivity target, View source) {
    this.target = target;

    View view;
    // ButterKnife's required lookups throw when an id is missing or the view has the wrong type,
    // so a layout without one of these views fails at bind time.
    target.frameRadar = Utils.findRequiredViewAsType(source, R.id.frame_radar, "field 'frameRadar'", FrameLayout.class);
    target.countTime = Utils.findRequiredViewAsType(source, R.id.count_time, "field 'countTime'", TextView.class);
    target.imgRadarBg = Utils.findRequiredViewAsType(source, R.id.img_radar_bg, "field 'imgRadarBg'", ImageView.class);
    target.imgRadar = Utils.findRequiredViewAsType(source, R.id.img_radar, "field 'imgRadar'", ImageView.class);
    target.linPositionContent = Utils.findRequiredViewAsType(source, R.id.lin_position_content, "field 'linPositionContent'", LinearLayout.class);
    target.mMapView = Utils.findRequiredViewAsType(source, R.id.map, "field 'mMapView'", MapView.class);
    target.txtPosition = Utils.findRequiredViewAsType(source, R.id.txt_position, "field 'txtPosition'", TextView.class);
    // All four listeners call the same onViewClicked and pass the clicked view, so the activity's
    // switch on its id decides what happens.
    view = Utils.findRequiredView(source, R.id.go_history, "method 'onViewClicked'");
    goHistoryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_action_history, "method 'onViewClicked'");
    btnActionHistoryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_action_scope, "method 'onViewClicked'");
    btnActionScopeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_get_gps, "method 'onViewClicked'");
    btnGetGpsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    TPositionActivity target = this.target;
    // A repeated unbind throws here before touching any view reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the activity's bound fields are null, so the views are no longer reachable
    // through the activity.
    target.frameRadar = null;
    target.countTime = null;
    target.imgRadarBg = null;
    target.imgRadar = null;
    target.linPositionContent = null;
    target.mMapView = null;
    target.txtPosition = null;

    // Removing each listener drops its reference to the activity.
    goHistoryView.setOnClickListener(null);
    goHistoryView = null;
    btnActionHistoryView.setOnClickListener(null);
    btnActionHistoryView = null;
    btnActionScopeView.setOnClickListener(null);
    btnActionScopeView = null;
    btnGetGpsView.setOnClickListener(null);
    btnGetGpsView = null;
  }
}
