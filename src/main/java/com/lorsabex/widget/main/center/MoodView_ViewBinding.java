/*
 * Fills MoodView's three bound fields from a source view by id and type, throwing if any is
 * missing or of another type. unbind() sets them to null and throws IllegalStateException on a
 * second call.
 */
package com.lorsabex.widget.main.center;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorsabex.R;
import com.lorsabex.widget.main.center.anim.MainBallView;

public class MoodView_ViewBinding implements Unbinder {
  private MoodView target;

  @UiThread
  public MoodView_ViewBinding(MoodView target, View source) {
    this.target = target;

    target.animLayout = Utils.findRequiredViewAsType(source, R.id.animLayout, "field 'animLayout'", LinearLayout.class);
    target.animTxt = Utils.findRequiredViewAsType(source, R.id.animTxt, "field 'animTxt'", TextView.class);
    target.ballView = Utils.findRequiredViewAsType(source, R.id.ballView, "field 'ballView'", MainBallView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // target is read and cleared before the fields, which makes unbind() single-use.
    MoodView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.animLayout = null;
    target.animTxt = null;
    target.ballView = null;
  }
}
