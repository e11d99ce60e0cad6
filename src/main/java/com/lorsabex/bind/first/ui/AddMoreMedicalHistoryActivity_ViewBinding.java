/*
 * Binds the five form views of AddMoreMedicalHistoryActivity into its fields: disease, hospital,
 * startTime, endTime and info. It also attaches debounced click listeners to the add, start-time
 * and end-time rows, and each listener forwards to the activity's click method. The three rows are
 * stored here only so unbind can remove their listeners, and unbind may be called once.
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

public class AddMoreMedicalHistoryActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind; a null target makes a second unbind throw.
   */
  private AddMoreMedicalHistoryActivity target;

  private View relAddView;

  private View relStartTimeView;

  private View relEndTimeView;

  @UiThread
  public AddMoreMedicalHistoryActivity_ViewBinding(final AddMoreMedicalHistoryActivity target,
                                                   View source) {
    this.target = target;

    View view;
    // A missing id or a view of another class makes these lookups throw, naming the field in the
    // message.
    target.disease = Utils.findRequiredViewAsType(source, R.id.disease, "field 'disease'", EditText.class);
    target.hospital = Utils.findRequiredViewAsType(source, R.id.hospital, "field 'hospital'", EditText.class);
    target.startTime = Utils.findRequiredViewAsType(source, R.id.startTime, "field 'startTime'", TextView.class);
    target.endTime = Utils.findRequiredViewAsType(source, R.id.endTime, "field 'endTime'", TextView.class);
    target.info = Utils.findRequiredViewAsType(source, R.id.info, "field 'info'", EditText.class);
    // The rows have no activity field, so only a listener is attached and the view is remembered
    // for unbind.
    view = Utils.findRequiredView(source, R.id.rel_add, "method 'click'");
    relAddView = view;
    // The debouncing listener drops a repeat click until the previous one is handled, then passes
    // the clicked view on so click can switch on its id.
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
    AddMoreMedicalHistoryActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Fields are cleared before listeners, and the local copy of target is used here because
    // this.target is already null.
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
