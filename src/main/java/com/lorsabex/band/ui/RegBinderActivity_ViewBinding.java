/*
 * Connects RegBinderActivity to its layout. The constructor looks up each view in source, casts it
 * and stores it in the activity's field. For three of those views it also keeps the view itself
 * and attaches a click listener that passes the clicked view to onViewClicked. unbind undoes both
 * steps and may run only once.
 */
package com.lorsabex.band.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorsabex.R;

/**
 * Binds the nine views of RegBinderActivity and routes getCode, rel_confirm and txt_relation to
 * its one onViewClicked(View) handler.
 */
public class RegBinderActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; null means the bindings are already released.
   */
  private RegBinderActivity target;

  /**
   * This field and the two below exist only so unbind can remove the listeners it attached.
   */
  private View getCodeView;

  private View txtRelationView;

  private View relConfirmView;

  @UiThread
  public RegBinderActivity_ViewBinding(final RegBinderActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if source has no view with that id or the view has another type; the
    // quoted text only names the field in that error.
    target.codeDefaultTxt = Utils.findRequiredViewAsType(source, R.id.getCodeDefaultTxt, "field 'codeDefaultTxt'", TextView.class);
    target.timerCode = Utils.findRequiredViewAsType(source, R.id.timerCode, "field 'timerCode'", TextView.class);
    target.codeProgressBar = Utils.findRequiredViewAsType(source, R.id.codeProgressBar, "field 'codeProgressBar'", ProgressBar.class);
    // view is looked up once untyped, then cast for the field, and the same object gets the
    // listener.
    view = Utils.findRequiredView(source, R.id.getCode, "field 'getCode' and method 'onViewClicked'");
    target.getCode = Utils.castView(view, R.id.getCode, "field 'getCode'", RelativeLayout.class);
    getCodeView = view;
    // The debouncing listener ignores further clicks on any debounced view until the re-enabling
    // step it posts to the main thread has run, so a quick double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is passed on because it is the only thing that tells the shared handler
        // which of the three was pressed.
        target.onViewClicked(p0);
      }
    });
    target.code = Utils.findRequiredViewAsType(source, R.id.code, "field 'code'", EditText.class);
    target.pwd = Utils.findRequiredViewAsType(source, R.id.pwd, "field 'pwd'", EditText.class);
    target.againpwd = Utils.findRequiredViewAsType(source, R.id.againpwd, "field 'againpwd'", EditText.class);
    view = Utils.findRequiredView(source, R.id.txt_relation, "field 'txtRelation' and method 'onViewClicked'");
    target.txtRelation = Utils.castView(view, R.id.txt_relation, "field 'txtRelation'", Button.class);
    txtRelationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rel_confirm, "field 'relConfirm' and method 'onViewClicked'");
    target.relConfirm = Utils.castView(view, R.id.rel_confirm, "field 'relConfirm'", RelativeLayout.class);
    relConfirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    RegBinderActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.codeDefaultTxt = null;
    target.timerCode = null;
    target.codeProgressBar = null;
    target.getCode = null;
    target.code = null;
    target.pwd = null;
    target.againpwd = null;
    target.txtRelation = null;
    target.relConfirm = null;

    // The listeners hold the activity, so removing them keeps the destroyed activity from staying
    // reachable through these views.
    getCodeView.setOnClickListener(null);
    getCodeView = null;
    txtRelationView.setOnClickListener(null);
    txtRelationView = null;
    relConfirmView.setOnClickListener(null);
    relConfirmView = null;
  }
}
