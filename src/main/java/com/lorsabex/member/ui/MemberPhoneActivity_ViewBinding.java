/*
 * Binds MemberPhoneActivity's nine view fields from a source layout and hooks the submit and
 * get-code views to the activity's single click method. unbind clears the fields and both
 * listeners.
 */
package com.lorsabex.member.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorsabex.R;

public class MemberPhoneActivity_ViewBinding implements Unbinder {
  private MemberPhoneActivity target;

  /**
   * The two clickable views are held apart from the target, so unbind can still detach their
   * listeners after the target fields are nulled.
   */
  private View viewSubmit;
  private View viewGetCode;

  @UiThread
  public MemberPhoneActivity_ViewBinding(final MemberPhoneActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup fails with an error naming the field if the id is absent or the view is
    // of another type.
    target.currPhone = Utils.findRequiredViewAsType(source, R.id.currPhone, "field 'currPhone'", TextView.class);
    target.phone = Utils.findRequiredViewAsType(source, R.id.phone, "field 'phone'", EditText.class);
    target.password = Utils.findRequiredViewAsType(source, R.id.password, "field 'password'", EditText.class);
    target.code = Utils.findRequiredViewAsType(source, R.id.code, "field 'code'", EditText.class);
    // Looked up as a plain View first, so the same instance can be cast into submitBtn and also
    // receive the listener.
    view = Utils.findRequiredView(source, R.id.submit, "field 'submitBtn' and method 'click'");
    target.submitBtn = Utils.castView(view, R.id.submit, "field 'submitBtn'", RelativeLayout.class);
    viewSubmit = view;
    // Both listeners call the same click, which switches on view id; debouncing collapses rapid
    // repeat taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    target.codeProgressBar = Utils.findRequiredViewAsType(source, R.id.codeProgressBar, "field 'codeProgressBar'", ProgressBar.class);
    target.timerCode = Utils.findRequiredViewAsType(source, R.id.timerCode, "field 'timerCode'", TextView.class);
    // The field codeDefaultTxt maps to the id getCodeDefaultTxt.
    target.codeDefaultTxt = Utils.findRequiredViewAsType(source, R.id.getCodeDefaultTxt, "field 'codeDefaultTxt'", TextView.class);
    view = Utils.findRequiredView(source, R.id.getCode, "field 'getCode' and method 'click'");
    target.getCode = Utils.castView(view, R.id.getCode, "field 'getCode'", RelativeLayout.class);
    viewGetCode = view;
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
    MemberPhoneActivity target = this.target;
    // Unbinding twice throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.currPhone = null;
    target.phone = null;
    target.password = null;
    target.code = null;
    target.submitBtn = null;
    target.codeProgressBar = null;
    target.timerCode = null;
    target.codeDefaultTxt = null;
    target.getCode = null;

    viewSubmit.setOnClickListener(null);
    viewSubmit = null;
    viewGetCode.setOnClickListener(null);
    viewGetCode = null;
  }
}
