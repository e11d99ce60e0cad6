/*
 * Wires MemberNameActivity to its layout. The constructor binds the name EditText and the submit
 * view, and sends debounced submit clicks to click(). unbind() clears these once and throws on a
 * second call.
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

public class MemberNameActivity_ViewBinding implements Unbinder {
  private MemberNameActivity target;

  private View submitView;

  @UiThread
  public MemberNameActivity_ViewBinding(final MemberNameActivity target, View source) {
    this.target = target;

    View view;
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", EditText.class);
    view = Utils.findRequiredView(source, R.id.submit, "field 'submit' and method 'click'");
    // The submit view is found once and then used twice: cast into the activity's RelativeLayout
    // field, and kept untyped for attaching and later removing its click listener.
    target.submit = Utils.castView(view, R.id.submit, "field 'submit'", RelativeLayout.class);
    submitView = view;
    // Quick repeated taps are dropped, so the presenter is not asked to update twice from one
    // double tap.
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
    MemberNameActivity target = this.target;
    // Once target is null, the bindings have been cleared, and a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.name = null;
    target.submit = null;

    // Clears the click listener so the submit view no longer refers to the activity.
    submitView.setOnClickListener(null);
    submitView = null;
  }
}
