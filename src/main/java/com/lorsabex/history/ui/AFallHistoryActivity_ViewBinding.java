/*
 * Binds the fall screen's map, date and address views to the activity's fields by resource id. The
 * constructor fills the fields from the given root view, and unbind clears them so the activity no
 * longer holds the views.
 */
package com.lorsabex.history.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.amap.api.maps.MapView;
import com.lorsabex.R;

public class AFallHistoryActivity_ViewBinding implements Unbinder {
  private AFallHistoryActivity target;

  @UiThread
  public AFallHistoryActivity_ViewBinding(AFallHistoryActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType fails at bind time if the id is absent or the view has another type,
    // naming the field in the message.
    target.map = Utils.findRequiredViewAsType(source, R.id.map, "field 'map'", MapView.class);
    target.date = Utils.findRequiredViewAsType(source, R.id.date, "field 'date'", TextView.class);
    target.address = Utils.findRequiredViewAsType(source, R.id.address, "field 'address'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AFallHistoryActivity target = this.target;
    // A second unbind call throws, since the target is cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.map = null;
    target.date = null;
    target.address = null;
  }
}
