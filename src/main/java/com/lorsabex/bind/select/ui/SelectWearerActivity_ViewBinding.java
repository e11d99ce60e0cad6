/*
 * Links the activity's recyclerView field to R.id.recyclerView in the given source view and clears
 * it on unbind. The required lookup fails if the view is missing or has a different type.
 */
package com.lorsabex.bind.select.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorsabex.R;

public class SelectWearerActivity_ViewBinding implements Unbinder {
  private SelectWearerActivity target;

  @UiThread
  public SelectWearerActivity_ViewBinding(SelectWearerActivity target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectWearerActivity target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
  }
}
