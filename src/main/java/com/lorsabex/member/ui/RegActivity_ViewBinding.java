/*
 * Binds RegActivity's layout views to its fields and sends clicks on six views to its single
 * click(View) method, which tells them apart by id. The constructor looks up each view by id in
 * the source view. Butter Knife's findRequired helpers throw if an id is missing, and the typed
 * lookups also throw if a view has the wrong class, so the layout must contain every one of these
 * ids. Each clickable view is also kept in a private field here, so unbind can clear its listener
 * after it nulls the target's fields.
 */
package com.lorsabex.member.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorsabex.R;

public class RegActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind call is detected.
   */
  private RegActivity target;

  private View viewPhoneClear;

  private View viewReg;

  private View viewRegCodeImg;

  private View viewCodeValueLayout;

  private View viewBack;

  private View viewTxtAgree;

  @UiThread
  public RegActivity_ViewBinding(final RegActivity target, View source) {
    this.target = target;

    View view;
    target.phone = Utils.findRequiredViewAsType(source, R.id.phone, "field 'phone'", EditText.class);
    view = Utils.findRequiredView(source, R.id.phoneClear, "field 'phoneClear' and method 'click'");
    target.phoneClear = Utils.castView(view, R.id.phoneClear, "field 'phoneClear'", LinearLayout.class);
    viewPhoneClear = view;
    // DebouncingOnClickListener drops a click that arrives before the main thread has re-enabled
    // clicks after the previous one. That flag is shared by every such listener, so two views
    // tapped at once produce a single call to click.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    target.code = Utils.findRequiredViewAsType(source, R.id.code, "field 'code'", EditText.class);
    view = Utils.findRequiredView(source, R.id.reg, "field 'regBtn' and method 'click'");
    target.regBtn = Utils.castView(view, R.id.reg, "field 'regBtn'", TextView.class);
    viewReg = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    target.codeProgressBar = Utils.findRequiredViewAsType(source, R.id.codeProgressBar, "field 'codeProgressBar'", ProgressBar.class);
    target.timerCode = Utils.findRequiredViewAsType(source, R.id.timerCode, "field 'timerCode'", TextView.class);
    target.codeDefaultTxt = Utils.findRequiredViewAsType(source, R.id.codeDefault, "field 'codeDefaultTxt'", TextView.class);
    view = Utils.findRequiredView(source, R.id.reg_code_img, "field 'regImageCode' and method 'click'");
    target.regImageCode = Utils.castView(view, R.id.reg_code_img, "field 'regImageCode'", ImageView.class);
    viewRegCodeImg = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    target.etImageCode = Utils.findRequiredViewAsType(source, R.id.reg_code, "field 'etImageCode'", EditText.class);
    // These three views are bound for clicks only, so no target field is set and the private
    // fields here are their only references for unbind.
    view = Utils.findRequiredView(source, R.id.codeValueLayout, "method 'click'");
    viewCodeValueLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.back, "method 'click'");
    viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_agree, "method 'click'");
    viewTxtAgree = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    RegActivity target = this.target;
    // A second call throws because this.target is set to null just below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.phone = null;
    target.phoneClear = null;
    target.code = null;
    target.regBtn = null;
    target.codeProgressBar = null;
    target.timerCode = null;
    target.codeDefaultTxt = null;
    target.regImageCode = null;
    target.etImageCode = null;

    // Removing the listeners matters because each anonymous listener captures the target activity.
    viewPhoneClear.setOnClickListener(null);
    viewPhoneClear = null;
    viewReg.setOnClickListener(null);
    viewReg = null;
    viewRegCodeImg.setOnClickListener(null);
    viewRegCodeImg = null;
    viewCodeValueLayout.setOnClickListener(null);
    viewCodeValueLayout = null;
    viewBack.setOnClickListener(null);
    viewBack = null;
    viewTxtAgree.setOnClickListener(null);
    viewTxtAgree = null;
  }
}
