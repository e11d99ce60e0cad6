/*
 * Connects the activity's five form views and its three clickable rows by resource id, in
 * ButterKnife's binding style. Each row's listener forwards to target.click, where the activity's
 * switch on the view id picks the action. unbind undoes all of this by clearing the target's view
 * fields and removing the row listeners. A second unbind call throws.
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

public class WearerMedicalHistoryEditActivity_ViewBinding implements Unbinder {
  private WearerMedicalHistoryEditActivity target;

  /**
   * Each of these three fields keeps one clickable row, so unbind can detach that row's listener
   * later.
   */
  private View view2131296886;

  private View view2131296889;

  private View view2131296864;

  @UiThread
  public WearerMedicalHistoryEditActivity_ViewBinding(final WearerMedicalHistoryEditActivity target,
      View source) {
    this.target = target;

    View view;
    // Each lookup fails with the quoted description if the id is missing from the layout or has
    // the wrong view type, so a layout mismatch shows up when the binding is created.
    target.disease = Utils.findRequiredViewAsType(source, R.id.disease, "field 'disease'", EditText.class);
    target.hospital = Utils.findRequiredViewAsType(source, R.id.hospital, "field 'hospital'", EditText.class);
    target.startTime = Utils.findRequiredViewAsType(source, R.id.startTime, "field 'startTime'", TextView.class);
    target.endTime = Utils.findRequiredViewAsType(source, R.id.endTime, "field 'endTime'", TextView.class);
    target.info = Utils.findRequiredViewAsType(source, R.id.info, "field 'info'", EditText.class);
    view = Utils.findRequiredView(source, R.id.rel_save, "method 'click'");
    view2131296886 = view;
    // ButterKnife's debouncing listener ignores a repeat tap until it re-enables itself on the
    // main thread, so a quick double tap on save calls click only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rel_startTime, "method 'click'");
    view2131296889 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rel_endTime, "method 'click'");
    view2131296864 = view;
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
    WearerMedicalHistoryEditActivity target = this.target;
    // target is cleared before anything else, so this check makes a second unbind throw instead of
    // clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.disease = null;
    target.hospital = null;
    target.startTime = null;
    target.endTime = null;
    target.info = null;

    // Removing the listeners drops the rows' references to the activity through the anonymous
    // classes.
    view2131296886.setOnClickListener(null);
    view2131296886 = null;
    view2131296889.setOnClickListener(null);
    view2131296889 = null;
    view2131296864.setOnClickListener(null);
    view2131296864 = null;
  }
}
