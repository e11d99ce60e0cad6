/*
 * Connects OtherBindActivity to its layout. The constructor looks up each required view by id and
 * casts it into the activity's fields. It routes clicks on bind, getCode and the relation row to
 * onViewClicked through debouncing listeners. unbind reverses this, clearing the fields and
 * listeners, and may be called only once.
 */
package com.lorsabex.bind.other.ui;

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

public class OtherBindActivity_ViewBinding implements Unbinder {
  private OtherBindActivity target;

  /**
   * Held only so unbind can detach the click listeners; the relation row has no activity field.
   */
  private View bindView;
  private View getCodeView;
  private View relationView;

  @UiThread
  public OtherBindActivity_ViewBinding(final OtherBindActivity target, View source) {
    this.target = target;

    target.txtWearerRelation = Utils.findRequiredViewAsType(source, R.id.txt_wearer_relation, "field 'txtWearerRelation'", TextView.class);
    target.desc = Utils.findRequiredViewAsType(source, R.id.desc, "field 'desc'", TextView.class);
    target.authCode = Utils.findRequiredViewAsType(source, R.id.auth_code, "field 'authCode'", EditText.class);
    target.codeDefaultTxt = Utils.findRequiredViewAsType(source, R.id.getCodeDefaultTxt, "field 'codeDefaultTxt'", TextView.class);
    target.codeProgressBar = Utils.findRequiredViewAsType(source, R.id.codeProgressBar, "field 'codeProgressBar'", ProgressBar.class);
    target.timerCode = Utils.findRequiredViewAsType(source, R.id.timerCode, "field 'timerCode'", TextView.class);
    View view;
    // Looked up as a plain View first so the same reference can get the listener and be kept in
    // bindView after the typed cast.
    view = Utils.findRequiredView(source, R.id.bind, "field 'bind' and method 'onViewClicked'");
    target.bind = Utils.castView(view, R.id.bind, "field 'bind'", RelativeLayout.class);
    bindView = view;
    // Butter Knife's debouncing listener drops a click that arrives before the previous one has
    // been handled, so a double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.getCode, "field 'getCode' and method 'onViewClicked'");
    target.getCode = Utils.castView(view, R.id.getCode, "field 'getCode'", RelativeLayout.class);
    getCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // Only a click handler is bound here; the activity keeps no field for this row.
    view = Utils.findRequiredView(source, R.id.rel_wearer_relation, "method 'onViewClicked'");
    relationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    OtherBindActivity target = this.target;
    // A second unbind fails fast instead of touching views already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first so the guard above catches any later call.
    this.target = null;

    target.txtWearerRelation = null;
    target.desc = null;
    target.authCode = null;
    target.codeDefaultTxt = null;
    target.codeProgressBar = null;
    target.timerCode = null;
    target.bind = null;
    target.getCode = null;

    bindView.setOnClickListener(null);
    bindView = null;
    getCodeView.setOnClickListener(null);
    getCodeView = null;
    relationView.setOnClickListener(null);
    relationView = null;
  }
}
