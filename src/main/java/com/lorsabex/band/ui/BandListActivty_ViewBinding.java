/*
 * Binds the four layout views of BandListActivty into its fields when constructed and nulls them
 * again in unbind. No click listeners are set here; the activity attaches its own in onCreate.
 */
package com.lorsabex.band.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorsabex.R;

public class BandListActivty_ViewBinding implements Unbinder {
  private BandListActivty target;

  @UiThread
  public BandListActivty_ViewBinding(BandListActivty target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view has another class, naming the field from
    // the quoted text.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.back = Utils.findRequiredViewAsType(source, R.id.band_list_back, "field 'back'", RelativeLayout.class);
    target.add = Utils.findRequiredViewAsType(source, R.id.band_list_add, "field 'add'", LinearLayout.class);
    target.linNodata = Utils.findRequiredViewAsType(source, R.id.lin_no_data, "field 'linNodata'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BandListActivty target = this.target;
    // unbind may run once; a second call fails here because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.back = null;
    target.add = null;
    target.linNodata = null;
  }
}
