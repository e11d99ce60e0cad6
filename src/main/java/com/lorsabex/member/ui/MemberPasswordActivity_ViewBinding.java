/*
 * Connects MemberPasswordActivity's fields to views in a source layout and routes taps on the
 * submit view to its click method; unbind reverses this.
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

public class MemberPasswordActivity_ViewBinding implements Unbinder {
  private MemberPasswordActivity target;

  private View viewSubmit;

  @UiThread
  public MemberPasswordActivity_ViewBinding(final MemberPasswordActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup fails with an error naming the field if the layout lacks the id or the
    // view has the wrong type.
    target.password = Utils.findRequiredViewAsType(source, R.id.password, "field 'password'", EditText.class);
    target.newPassword = Utils.findRequiredViewAsType(source, R.id.newPassword, "field 'newPassword'", EditText.class);
    target.confirmPassword = Utils.findRequiredViewAsType(source, R.id.confirmPassword, "field 'confirmPassword'", EditText.class);
    view = Utils.findRequiredView(source, R.id.submit, "field 'submitBtn' and method 'click'");
    target.submitBtn = Utils.castView(view, R.id.submit, "field 'submitBtn'", RelativeLayout.class);
    // Kept so that unbind can remove the click listener from the same view.
    viewSubmit = view;
    // The debouncing listener collapses rapid repeat taps before calling click.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MemberPasswordActivity target = this.target;
    // A second unbind throws, because target is cleared before the fields are nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.password = null;
    target.newPassword = null;
    target.confirmPassword = null;
    target.submitBtn = null;

    viewSubmit.setOnClickListener(null);
    viewSubmit = null;
  }
}
