/*
 * Binds PushMsgActivity's image view and two text views by id from the given root view, failing if
 * a view is missing or has the wrong type. unbind() clears those fields and the target; a second
 * call throws IllegalStateException.
 */
package com.lorsabex.jpush.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorsabex.R;

public class PushMsgActivity_ViewBinding implements Unbinder {
  private PushMsgActivity target;

  @UiThread
  public PushMsgActivity_ViewBinding(PushMsgActivity target, View source) {
    this.target = target;

    target.img = Utils.findRequiredViewAsType(source, R.id.img, "field 'img'", ImageView.class);
    target.msg = Utils.findRequiredViewAsType(source, R.id.msg, "field 'msg'", TextView.class);
    target.time = Utils.findRequiredViewAsType(source, R.id.time, "field 'time'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PushMsgActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.img = null;
    target.msg = null;
    target.time = null;
  }
}
