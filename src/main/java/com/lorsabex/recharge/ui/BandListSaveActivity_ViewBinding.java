/*
 * Binds the activity's recyclerView field to the R.id.recyclerView view in the given layout and
 * fails if that view is missing. unbind clears the field.
 */
package com.lorsabex.recharge.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorsabex.R;

public class BandListSaveActivity_ViewBinding implements Unbinder {
  private BandListSaveActivity target;

  @UiThread
  public BandListSaveActivity_ViewBinding(BandListSaveActivity target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BandListSaveActivity target = this.target;
    // A second unbind call throws, because the first call clears the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
  }
}
