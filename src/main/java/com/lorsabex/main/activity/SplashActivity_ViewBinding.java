/*
 * Binds SplashActivity's splash image and its two layouts by id from the given root view, throwing
 * if any is missing or has another type. unbind() nulls those fields and the target; a second call
 * throws IllegalStateException because the target is already cleared.
 */
package com.lorsabex.main.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorsabex.R;

public class SplashActivity_ViewBinding implements Unbinder {
  private SplashActivity target;

  @UiThread
  public SplashActivity_ViewBinding(SplashActivity target, View source) {
    this.target = target;

    target.splash = Utils.findRequiredViewAsType(source, R.id.splash, "field 'splash'", ImageView.class);
    target.lin_splash = Utils.findRequiredViewAsType(source, R.id.lin_splash, "field 'lin_splash'", LinearLayout.class);
    target.lin_bottom = Utils.findRequiredViewAsType(source, R.id.lin_bottom, "field 'lin_bottom'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SplashActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.splash = null;
    target.lin_splash = null;
    target.lin_bottom = null;
  }
}
