/*
 * Wires MemberEmailActivity to its layout. The constructor looks up the email EditText and the
 * submit view, stores them in the activity's fields, and routes submit clicks to click(). unbind()
 * reverses this, and may be called only once.
 */
package com.lorsabex.member.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorsabex.R;

public class MemberEmailActivity_ViewBinding implements Unbinder {
  private MemberEmailActivity target;

  private View submitView;

  @UiThread
  public MemberEmailActivity_ViewBinding(final MemberEmailActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails immediately if the layout has no view with this id or the view
    // is of another type. Binding never leaves the field null.
    target.email = Utils.findRequiredViewAsType(source, R.id.email, "field 'email'", EditText.class);
    view = Utils.findRequiredView(source, R.id.submit, "field 'submit' and method 'click'");
    target.submit = Utils.castView(view, R.id.submit, "field 'submit'", RelativeLayout.class);
    submitView = view;
    // DebouncingOnClickListener drops repeated taps that arrive in quick succession, so a double
    // tap does not call click() twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MemberEmailActivity target = this.target;
    // A second unbind finds target already null and throws, because the bindings can be cleared
    // only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.email = null;
    target.submit = null;

    // Removing the listener drops the anonymous class's reference to the activity, so the view no
    // longer keeps the activity reachable.
    submitView.setOnClickListener(null);
    submitView = null;
  }
}
