/*
 * Binds UnBindActivity's bandImei field and sends clicks on rel_unbind to the no-argument
 * onViewClicked. unbind removes the listener and clears the field, and it can succeed only once.
 */
package com.lorsabex.band.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorsabex.R;

public class UnBindActivity_ViewBinding implements Unbinder {
  private UnBindActivity target;

  private View relUnbindView;

  @UiThread
  public UnBindActivity_ViewBinding(final UnBindActivity target, View source) {
    this.target = target;

    View view;
    target.bandImei = Utils.findRequiredViewAsType(source, R.id.band_imei, "field 'bandImei'", TextView.class);
    // rel_unbind has no field in the activity, so the view is only looked up, kept here for unbind
    // and given the listener.
    view = Utils.findRequiredView(source, R.id.rel_unbind, "method 'onViewClicked'");
    relUnbindView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    UnBindActivity target = this.target;
    // target was cleared by the first unbind, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.bandImei = null;

    relUnbindView.setOnClickListener(null);
    relUnbindView = null;
  }
}
