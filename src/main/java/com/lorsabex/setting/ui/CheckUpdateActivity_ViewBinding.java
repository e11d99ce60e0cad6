/*
 * Binds CheckUpdateActivity's version and status text fields, and routes clicks on the check row
 * to onViewClicked through a debouncing listener. The row is kept in a field so unbind can detach
 * its listener. The constructor throws if any required view is missing, and unbind throws on a
 * second call.
 */
package com.lorsabex.setting.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorsabex.R;

public class CheckUpdateActivity_ViewBinding implements Unbinder {
  private CheckUpdateActivity target;

  private View relCheckUpdateView;

  @UiThread
  public CheckUpdateActivity_ViewBinding(final CheckUpdateActivity target, View source) {
    this.target = target;

    View view;
    target.versionCode = Utils.findRequiredViewAsType(source, R.id.version_code, "field 'versionCode'", TextView.class);
    target.txtCheckUpdate = Utils.findRequiredViewAsType(source, R.id.txt_check_update, "field 'txtCheckUpdate'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rel_check_update, "method 'onViewClicked'");
    relCheckUpdateView = view;
    // Debouncing drops rapid repeat taps, so one double tap does not fire two upgrade checks.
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
    CheckUpdateActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.versionCode = null;
    target.txtCheckUpdate = null;

    // Detaching the listener drops its reference to the old target activity.
    relCheckUpdateView.setOnClickListener(null);
    relCheckUpdateView = null;
  }
}
