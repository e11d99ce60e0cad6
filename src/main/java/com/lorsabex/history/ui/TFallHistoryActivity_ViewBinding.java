/*
 * Assigns TFallHistoryActivity's map, date and address fields from the inflated view by id, and
 * nulls them again on unbind; there are no click bindings. A missing or mistyped view throws
 * during construction, and a second unbind throws.
 */
package com.lorsabex.history.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tencent.tencentmap.mapsdk.maps.MapView;
import com.lorsabex.R;

public class TFallHistoryActivity_ViewBinding implements Unbinder {
  private TFallHistoryActivity target;

  @UiThread
  public TFallHistoryActivity_ViewBinding(TFallHistoryActivity target, View source) {
    this.target = target;

    target.map = Utils.findRequiredViewAsType(source, R.id.map, "field 'map'", MapView.class);
    target.date = Utils.findRequiredViewAsType(source, R.id.date, "field 'date'", TextView.class);
    target.address = Utils.findRequiredViewAsType(source, R.id.address, "field 'address'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TFallHistoryActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first so a repeated unbind hits the check above.
    this.target = null;

    target.map = null;
    target.date = null;
    target.address = null;
  }
}
