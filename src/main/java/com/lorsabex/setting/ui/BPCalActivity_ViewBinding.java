/*
 * Binds BPCalActivity's three reading text fields and routes clicks on the submit row to
 * onViewClicked through a debouncing listener. The submit view is kept in a field, so unbind can
 * detach its listener and drop the reference along with the text fields. The constructor throws if
 * any required view is missing, and unbind throws if it is called a second time.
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

public class BPCalActivity_ViewBinding implements Unbinder {
  private BPCalActivity target;

  private View relSubmitView;

  @UiThread
  public BPCalActivity_ViewBinding(final BPCalActivity target, View source) {
    this.target = target;

    View view;
    target.editHr = Utils.findRequiredViewAsType(source, R.id.edit_hr, "field 'editHr'", TextView.class);
    target.editSbp = Utils.findRequiredViewAsType(source, R.id.edit_sbp, "field 'editSbp'", TextView.class);
    target.editDbp = Utils.findRequiredViewAsType(source, R.id.edit_dbp, "field 'editDbp'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rel_submit, "method 'onViewClicked'");
    relSubmitView = view;
    // DebouncingOnClickListener ignores rapid repeat taps, so a double tap does not start
    // StepOneActivity twice.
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
    BPCalActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.editHr = null;
    target.editSbp = null;
    target.editDbp = null;

    relSubmitView.setOnClickListener(null);
    relSubmitView = null;
  }
}
