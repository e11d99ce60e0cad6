/*
 * Connects RegPasswordActivity's @BindView fields and its @OnClick handler to the inflated layout.
 * Seven views are assigned to target fields, and four views get a debounced listener that forwards
 * to click(View). unbind clears those fields and listeners and may be called only once.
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

public class RegPasswordActivity_ViewBinding implements Unbinder {
  private RegPasswordActivity target;

  private View viewPwdEyeLayout;

  private View viewPwdConfirmEyeLayout;

  private View viewReg;

  private View viewBack;

  @UiThread
  public RegPasswordActivity_ViewBinding(final RegPasswordActivity target, View source) {
    this.target = target;

    View view;
    target.password = Utils.findRequiredViewAsType(source, R.id.password, "field 'password'", EditText.class);
    // For a view that is both a field and a click target, the untyped lookup comes first, so the
    // same View can be cast for the field and also get the listener. castView throws if it is not
    // a LinearLayout.
    view = Utils.findRequiredView(source, R.id.pwdEyeLayout, "field 'pwdEyeLayout' and method 'click'");
    target.pwdEyeLayout = Utils.castView(view, R.id.pwdEyeLayout, "field 'pwdEyeLayout'", LinearLayout.class);
    viewPwdEyeLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    target.pwdEye = Utils.findRequiredViewAsType(source, R.id.pwdEye, "field 'pwdEye'", ImageView.class);
    target.passwordConfirm = Utils.findRequiredViewAsType(source, R.id.passwordConfirm, "field 'passwordConfirm'", EditText.class);
    view = Utils.findRequiredView(source, R.id.pwdConfirmEyeLayout, "field 'pwdConfirmEyeLayout' and method 'click'");
    target.pwdConfirmEyeLayout = Utils.castView(view, R.id.pwdConfirmEyeLayout, "field 'pwdConfirmEyeLayout'", LinearLayout.class);
    viewPwdConfirmEyeLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    target.pwdConfirmEye = Utils.findRequiredViewAsType(source, R.id.pwdConfirmEye, "field 'pwdConfirmEye'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.reg, "field 'regBtn' and method 'click'");
    target.regBtn = Utils.castView(view, R.id.reg, "field 'regBtn'", TextView.class);
    viewReg = view;
    // Setting a click listener also makes a view clickable, so regBtn starts out clickable here
    // until the activity's updateRegButtonState changes it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    // The back view has no field in the activity and is held only here, for unbind.
    view = Utils.findRequiredView(source, R.id.back, "method 'click'");
    viewBack = view;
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
    RegPasswordActivity target = this.target;
    // A second unbind throws because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.password = null;
    target.pwdEyeLayout = null;
    target.pwdEye = null;
    target.passwordConfirm = null;
    target.pwdConfirmEyeLayout = null;
    target.pwdConfirmEye = null;
    target.regBtn = null;

    // Detaches the listeners, which capture the target, so they no longer reach the activity.
    viewPwdEyeLayout.setOnClickListener(null);
    viewPwdEyeLayout = null;
    viewPwdConfirmEyeLayout.setOnClickListener(null);
    viewPwdConfirmEyeLayout = null;
    viewReg.setOnClickListener(null);
    viewReg = null;
    viewBack.setOnClickListener(null);
    viewBack = null;
  }
}
