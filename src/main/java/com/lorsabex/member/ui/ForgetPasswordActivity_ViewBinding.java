/*
 * Wires ForgetPasswordActivity's view fields to an inflated layout, sends clicks on four of those
 * views to the activity's click(View), and undoes all of it in unbind. The constructor looks up
 * each view by id and stores a typed reference on the activity. For every view that gets a
 * listener, it also keeps its own reference so that unbind can detach those listeners later.
 * unbind may run only once per binding, and only after the constructor has run.
 */
package com.lorsabex.member.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorsabex.R;

public class ForgetPasswordActivity_ViewBinding implements Unbinder {
  /**
   * The activity that receives the bound views. unbind sets this to null, and a second unbind call
   * detects that null.
   */
  private ForgetPasswordActivity target;

  private View pwdEyeLayoutView;

  private View pwdConfirmEyeLayoutView;

  private View submitView;

  private View backView;

  /**
   * Each required lookup fails with an error naming the field or method when its id is missing
   * from source, so the layout must contain all eight ids. The debouncing listeners drop rapid
   * repeat clicks before forwarding to click, and click must tell the four views apart by id.
   */
  @UiThread
  public ForgetPasswordActivity_ViewBinding(final ForgetPasswordActivity target, View source) {
    this.target = target;

    View view;
    target.password = Utils.findRequiredViewAsType(source, R.id.password, "field 'password'", EditText.class);
    target.pwdEye = Utils.findRequiredViewAsType(source, R.id.pwdEye, "field 'pwdEye'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.pwdEyeLayout, "field 'pwdEyeLayout' and method 'click'");
    target.pwdEyeLayout = Utils.castView(view, R.id.pwdEyeLayout, "field 'pwdEyeLayout'", LinearLayout.class);
    pwdEyeLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    target.passwordConfirm = Utils.findRequiredViewAsType(source, R.id.passwordConfirm, "field 'passwordConfirm'", EditText.class);
    view = Utils.findRequiredView(source, R.id.pwdConfirmEyeLayout, "field 'pwdConfirmEyeLayout' and method 'click'");
    target.pwdConfirmEyeLayout = Utils.castView(view, R.id.pwdConfirmEyeLayout, "field 'pwdConfirmEyeLayout'", LinearLayout.class);
    pwdConfirmEyeLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    target.pwdConfirmEye = Utils.findRequiredViewAsType(source, R.id.pwdConfirmEye, "field 'pwdConfirmEye'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.submit, "field 'submitBtn' and method 'click'");
    target.submitBtn = Utils.castView(view, R.id.submit, "field 'submitBtn'", TextView.class);
    submitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    // The back view gets only a click listener and no activity field, so backView is the only
    // reference that lets unbind reach it.
    view = Utils.findRequiredView(source, R.id.back, "method 'click'");
    backView = view;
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
    ForgetPasswordActivity target = this.target;
    // Clearing target first makes a repeated unbind fail here, before it can reach the listener
    // fields that were already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.password = null;
    target.pwdEye = null;
    target.pwdEyeLayout = null;
    target.passwordConfirm = null;
    target.pwdConfirmEyeLayout = null;
    target.pwdConfirmEye = null;
    target.submitBtn = null;

    // Each listener captured the activity, so removing it stops the view from keeping the activity
    // reachable or calling click after unbind.
    pwdEyeLayoutView.setOnClickListener(null);
    pwdEyeLayoutView = null;
    pwdConfirmEyeLayoutView.setOnClickListener(null);
    pwdConfirmEyeLayoutView = null;
    submitView.setOnClickListener(null);
    submitView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
