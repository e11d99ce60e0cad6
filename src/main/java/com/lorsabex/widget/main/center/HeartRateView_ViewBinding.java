/*
 * Binds HeartRateView's single animated child by id and clears it on unbind(); a missing or
 * wrongly typed view makes the constructor throw, and a second unbind() throws
 * IllegalStateException.
 */
package com.lorsabex.widget.main.center;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorsabex.R;
import com.lorsabex.widget.main.center.anim.MainHeartRateView;

public class HeartRateView_ViewBinding implements Unbinder {
  private HeartRateView target;

  @UiThread
  public HeartRateView_ViewBinding(HeartRateView target, View source) {
    this.target = target;

    target.heartRateView = Utils.findRequiredViewAsType(source, R.id.heartRateView, "field 'heartRateView'", MainHeartRateView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HeartRateView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.heartRateView = null;
  }
}
