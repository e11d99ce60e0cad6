/*
 * Binds CheckBinderActivity's phone field and its next button, which is both a field and a click
 * target. The button's listener calls the no-argument onViewClicked, so the handler reads its
 * input from the fields rather than from the clicked view. unbind releases both fields and the
 * listener, once.
 */
package com.lorsabex.band.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorsabex.R;

public class CheckBinderActivity_ViewBinding implements Unbinder {
  private CheckBinderActivity target;

  private View relNextView;

  @UiThread
  public CheckBinderActivity_ViewBinding(final CheckBinderActivity target, View source) {
    this.target = target;

    View view;
    target.phone = Utils.findRequiredViewAsType(source, R.id.phone, "field 'phone'", EditText.class);
    // The description names both uses, so a missing view reports the field and the method
    // together.
    view = Utils.findRequiredView(source, R.id.rel_next, "field 'relNext' and method 'onViewClicked'");
    // castView checks that the found view is a RelativeLayout before storing it in the field.
    target.relNext = Utils.castView(view, R.id.rel_next, "field 'relNext'", RelativeLayout.class);
    relNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CheckBinderActivity target = this.target;
    // A second unbind fails here because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.phone = null;
    target.relNext = null;

    relNextView.setOnClickListener(null);
    relNextView = null;
  }
}
