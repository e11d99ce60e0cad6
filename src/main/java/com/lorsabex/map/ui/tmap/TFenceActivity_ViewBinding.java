/*
 * Connects a TFenceActivity's view fields to views found by id in the source hierarchy and sends
 * clicks from three of those views to its onViewClicked. The constructor looks each view up, casts
 * it to the field's type, and keeps the three clickable views so that unbind can later detach
 * their listeners. Unbind can succeed only once for each binding object.
 */
package com.lorsabex.map.ui.tmap;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tencent.tencentmap.mapsdk.maps.MapView;
import com.lorsabex.R;
import com.lorsabex.widget.fence.HorizontalScaleScrollView;
import com.lorsabex.widget.fence.SwitchButton;

public class TFenceActivity_ViewBinding implements Unbinder {
  private TFenceActivity target;

  /**
   * Held only so unbind can remove the listener set in the constructor; the activity's own
   * changeLocation field is cleared separately.
   */
  private View changeLocationView;

  private View txtConfirmView;

  private View relFenceBackView;

  @UiThread
  public TFenceActivity_ViewBinding(final TFenceActivity target, View source) {
    this.target = target;

    View view;
    target.switchButton = Utils.findRequiredViewAsType(source, R.id.switchButton, "field 'switchButton'", SwitchButton.class);
    target.mapView = Utils.findRequiredViewAsType(source, R.id.map_view, "field 'mapView'", MapView.class);
    // A single lookup serves both the typed field and the click listener, which is why the error
    // description names both uses.
    view = Utils.findRequiredView(source, R.id.change_location, "field 'changeLocation' and method 'onViewClicked'");
    target.changeLocation = Utils.castView(view, R.id.change_location, "field 'changeLocation'", LinearLayout.class);
    changeLocationView = view;
    // The debouncing listener from ButterKnife suppresses rapid repeat clicks, so one tap reaches
    // onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.horizontalScale = Utils.findRequiredViewAsType(source, R.id.horizontal_scale, "field 'horizontalScale'", HorizontalScaleScrollView.class);
    view = Utils.findRequiredView(source, R.id.txt_confirm, "field 'txtConfirm' and method 'onViewClicked'");
    target.txtConfirm = Utils.castView(view, R.id.txt_confirm, "field 'txtConfirm'", TextView.class);
    txtConfirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // rel_fence_back has no field on the activity, only a click route, so only this View reference
    // is kept.
    view = Utils.findRequiredView(source, R.id.rel_fence_back, "method 'onViewClicked'");
    relFenceBackView = view;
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
    TFenceActivity target = this.target;
    // A second unbind fails here instead of calling setOnClickListener on view references that are
    // already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.switchButton = null;
    target.mapView = null;
    target.changeLocation = null;
    target.horizontalScale = null;
    target.txtConfirm = null;

    // Removing the anonymous listeners drops their reference to the activity, so the views no
    // longer hold it.
    changeLocationView.setOnClickListener(null);
    changeLocationView = null;
    txtConfirmView.setOnClickListener(null);
    txtConfirmView = null;
    relFenceBackView.setOnClickListener(null);
    relFenceBackView = null;
  }
}
