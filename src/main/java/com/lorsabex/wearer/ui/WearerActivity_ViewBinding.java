/*
 * Binds WearerActivity's recyclerView field to the R.id.recyclerView view inside the given source
 * view, and sets it back to null on unbind.
 */
package com.lorsabex.wearer.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorsabex.R;

public class WearerActivity_ViewBinding implements Unbinder {
  private WearerActivity target;

  @UiThread
  public WearerActivity_ViewBinding(WearerActivity target, View source) {
    this.target = target;

    // Throws if no view has that id or if the view is not a RecyclerView.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WearerActivity target = this.target;
    // A second unbind throws, because the first one has already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
  }
}
