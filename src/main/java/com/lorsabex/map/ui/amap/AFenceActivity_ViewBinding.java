/*
 * Wires AFenceActivity's annotated fields and its click handler to views found in a source view,
 * and undoes this on unbind. The constructor looks up each required view by id and casts it to the
 * field's type. Clicks on change_location, txt_confirm and rel_fence_back go through debouncing
 * listeners to onViewClicked. The three clickable views are kept in fields so unbind can detach
 * their listeners. unbind nulls the target's fields and throws if called twice.
 */
package com.lorsabex.map.ui.amap;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.amap.api.maps.MapView;
import com.lorsabex.R;
import com.lorsabex.widget.fence.HorizontalScaleScrollView;
import com.lorsabex.widget.fence.SwitchButton;

public class AFenceActivity_ViewBinding implements Unbinder {
  /**
   * Non-null only while bound; unbind clears it and uses null to detect a second call.
   */
  private AFenceActivity target;

  private View viewChangeLocation;

  private View viewTxtConfirm;

  private View viewRelFenceBack;

  @UiThread
  public AFenceActivity_ViewBinding(final AFenceActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws with the field named in its message when the id is missing or
    // the view has another type, so the layout and the fields must match.
    target.switchButton = Utils.findRequiredViewAsType(source, R.id.switchButton, "field 'switchButton'", SwitchButton.class);
    target.mapView = Utils.findRequiredViewAsType(source, R.id.map_view, "field 'mapView'", MapView.class);
    view = Utils.findRequiredView(source, R.id.change_location, "field 'changeLocation' and method 'onViewClicked'");
    target.changeLocation = Utils.castView(view, R.id.change_location, "field 'changeLocation'", LinearLayout.class);
    viewChangeLocation = view;
    // DebouncingOnClickListener drops clicks that follow too closely on another, so a quick double
    // tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.horizontalScale = Utils.findRequiredViewAsType(source, R.id.horizontal_scale, "field 'horizontalScale'", HorizontalScaleScrollView.class);
    view = Utils.findRequiredView(source, R.id.txt_confirm, "field 'txtConfirm' and method 'onViewClicked'");
    target.txtConfirm = Utils.castView(view, R.id.txt_confirm, "field 'txtConfirm'", TextView.class);
    viewTxtConfirm = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // rel_fence_back has no field in the activity, only the click handler, so just the view
    // reference is kept.
    view = Utils.findRequiredView(source, R.id.rel_fence_back, "method 'onViewClicked'");
    viewRelFenceBack = view;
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
    AFenceActivity target = this.target;
    // A second unbind throws IllegalStateException, because target was already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.switchButton = null;
    target.mapView = null;
    target.changeLocation = null;
    target.horizontalScale = null;
    target.txtConfirm = null;

    // Removing the listeners stops the views from holding the activity through the anonymous click
    // classes.
    viewChangeLocation.setOnClickListener(null);
    viewChangeLocation = null;
    viewTxtConfirm.setOnClickListener(null);
    viewTxtConfirm = null;
    viewRelFenceBack.setOnClickListener(null);
    viewRelFenceBack = null;
  }
}
