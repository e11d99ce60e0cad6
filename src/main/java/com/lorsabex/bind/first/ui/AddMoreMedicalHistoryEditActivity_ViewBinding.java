/*
 * Binds the disease, hospital, startTime, endTime and info views of
 * AddMoreMedicalHistoryEditActivity into its fields. Clicks on the save, start-time and end-time
 * rows go through debounced listeners to the activity's click method. unbind clears the fields,
 * then detaches and drops the three stored row views, and throws if run a second time.
 */
package com.lorsabex.bind.first.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorsabex.R;

public class AddMoreMedicalHistoryEditActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind, which is how a repeated unbind is detected.
   */
  private AddMoreMedicalHistoryEditActivity target;

  /**
   * Row views are held only so unbind can remove their listeners; they have no activity field.
   */
  private View relSaveView;

  private View relStartTimeView;

  private View relEndTimeView;

  @UiThread
  public AddMoreMedicalHistoryEditActivity_ViewBinding(
      final AddMoreMedicalHistoryEditActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is missing or the view has another class, with the
    // quoted field name in the message.
    target.disease = Utils.findRequiredViewAsType(source, R.id.disease, "field 'disease'", EditText.class);
    target.hospital = Utils.findRequiredViewAsType(source, R.id.hospital, "field 'hospital'", EditText.class);
    target.startTime = Utils.findRequiredViewAsType(source, R.id.startTime, "field 'startTime'", TextView.class);
    target.endTime = Utils.findRequiredViewAsType(source, R.id.endTime, "field 'endTime'", TextView.class);
    target.info = Utils.findRequiredViewAsType(source, R.id.info, "field 'info'", EditText.class);
    view = Utils.findRequiredView(source, R.id.rel_save, "method 'click'");
    relSaveView = view;
    // Repeat clicks are dropped until the previous one is handled; the clicked view is forwarded
    // so the activity can switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.click(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.rel_startTime, "method 'click'");
    relStartTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.click(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.rel_endTime, "method 'click'");
    relEndTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.click(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AddMoreMedicalHistoryEditActivity target = this.target;
    // A null target means unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.disease = null;
    target.hospital = null;
    target.startTime = null;
    target.endTime = null;
    target.info = null;

    // Listeners are detached after the fields are cleared, because each one captures the activity.
    relSaveView.setOnClickListener(null);
    relSaveView = null;
    relStartTimeView.setOnClickListener(null);
    relStartTimeView = null;
    relEndTimeView.setOnClickListener(null);
    relEndTimeView = null;
  }
}
