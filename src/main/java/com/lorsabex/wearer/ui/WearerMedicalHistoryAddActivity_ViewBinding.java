/*
 * Connects WearerMedicalHistoryAddActivity's five input views to its fields and routes taps on the
 * rel_add, rel_startTime and rel_endTime rows to target.click through debounced listeners. unbind,
 * allowed once, nulls those fields and detaches the listeners.
 */
package com.lorsabex.wearer.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorsabex.R;

public class WearerMedicalHistoryAddActivity_ViewBinding implements Unbinder {
  private WearerMedicalHistoryAddActivity target;

  private View relAddView;

  private View relStartTimeView;

  private View relEndTimeView;

  @UiThread
  public WearerMedicalHistoryAddActivity_ViewBinding(final WearerMedicalHistoryAddActivity target,
      View source) {
    this.target = target;

    View view;
    target.disease = Utils.findRequiredViewAsType(source, R.id.disease, "field 'disease'", EditText.class);
    target.hospital = Utils.findRequiredViewAsType(source, R.id.hospital, "field 'hospital'", EditText.class);
    target.startTime = Utils.findRequiredViewAsType(source, R.id.startTime, "field 'startTime'", TextView.class);
    target.endTime = Utils.findRequiredViewAsType(source, R.id.endTime, "field 'endTime'", TextView.class);
    target.info = Utils.findRequiredViewAsType(source, R.id.info, "field 'info'", EditText.class);
    // All three rows forward to the same click method, which branches on the view id; a row id
    // missing from the layout throws IllegalStateException here.
    view = Utils.findRequiredView(source, R.id.rel_add, "method 'click'");
    relAddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rel_startTime, "method 'click'");
    relStartTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rel_endTime, "method 'click'");
    relEndTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
  }

  /**
   * A second call throws because target is already null. Clearing each listener releases the
   * anonymous object holding the activity, and nulling the input fields drops the activity's
   * references to the old views.
   */
  @Override
  @CallSuper
  public void unbind() {
    WearerMedicalHistoryAddActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.disease = null;
    target.hospital = null;
    target.startTime = null;
    target.endTime = null;
    target.info = null;

    relAddView.setOnClickListener(null);
    relAddView = null;
    relStartTimeView.setOnClickListener(null);
    relStartTimeView = null;
    relEndTimeView.setOnClickListener(null);
    relEndTimeView = null;
  }
}
