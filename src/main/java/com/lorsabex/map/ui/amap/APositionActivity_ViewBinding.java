/*
 * Connects APositionActivity's annotated fields and its click handler to the views inside a given
 * root. The constructor fills the seven view fields and attaches a debounced listener to four
 * clickable views, and each listener forwards to onViewClicked, which switches on the view id.
 * References to those four views are kept only so that unbind can detach their listeners. unbind
 * nulls every field it set and can run only once.
 */
package com.lorsabex.map.ui.amap;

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

import com.amap.api.maps.MapView;
import com.lorsabex.R;

public class APositionActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind is detected.
   */
  private APositionActivity target;

  private View goHistoryView;

  private View actionHistoryView;

  private View actionScopeView;

  private View getGpsView;

  @UiThread
  public APositionActivity_ViewBinding(final APositionActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing from the layout or the view has a different type,
    // with the quoted field name in the message.
    target.frameRadar = Utils.findRequiredViewAsType(source, R.id.frame_radar, "field 'frameRadar'", FrameLayout.class);
    target.countTime = Utils.findRequiredViewAsType(source, R.id.count_time, "field 'countTime'", TextView.class);
    target.imgRadarBg = Utils.findRequiredViewAsType(source, R.id.img_radar_bg, "field 'imgRadarBg'", ImageView.class);
    target.imgRadar = Utils.findRequiredViewAsType(source, R.id.img_radar, "field 'imgRadar'", ImageView.class);
    target.linPositionContent = Utils.findRequiredViewAsType(source, R.id.lin_position_content, "field 'linPositionContent'", LinearLayout.class);
    target.mMapView = Utils.findRequiredViewAsType(source, R.id.map, "field 'mMapView'", MapView.class);
    target.txtPosition = Utils.findRequiredViewAsType(source, R.id.txt_position, "field 'txtPosition'", TextView.class);
    view = Utils.findRequiredView(source, R.id.go_history, "method 'onViewClicked'");
    goHistoryView = view;
    // The debouncing listener suppresses clicks that arrive in quick succession, so a double tap
    // does not open two screens.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_action_history, "method 'onViewClicked'");
    actionHistoryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_action_scope, "method 'onViewClicked'");
    actionScopeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_get_gps, "method 'onViewClicked'");
    getGpsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    APositionActivity target = this.target;
    // A second call fails here instead of touching views that were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.frameRadar = null;
    target.countTime = null;
    target.imgRadarBg = null;
    target.imgRadar = null;
    target.linPositionContent = null;
    target.mMapView = null;
    target.txtPosition = null;

    // Clearing the listeners removes the views' references to these listener objects, which in
    // turn hold the activity.
    goHistoryView.setOnClickListener(null);
    goHistoryView = null;
    actionHistoryView.setOnClickListener(null);
    actionHistoryView = null;
    actionScopeView.setOnClickListener(null);
    actionScopeView = null;
    getGpsView.setOnClickListener(null);
    getGpsView = null;
  }
}
