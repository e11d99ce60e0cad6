/*
 * ButterKnife binding for ForgetActivity. The constructor looks up each required view by id,
 * assigns it to the activity's field and attaches a debounced listener that forwards to
 * target.click for the five clickable ids. It keeps those five views so unbind can remove their
 * listeners and null every field it set.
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

public class ForgetActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which makes a second unbind call fail.
   */
  private ForgetActivity target;

  /**
   * The clickable views are held only so unbind can detach their listeners.
   */
  private View phoneClearView;

  private View nextView;

  private View imgCodeView;

  private View backView;

  private View codeValueLayoutView;

  @UiThread
  public ForgetActivity_ViewBinding(final ForgetActivity target, View source) {
    this.target = target;

    // One local is reused for every view that needs both a field and a click listener.
    View view;
    target.phone = Utils.findRequiredViewAsType(source, R.id.phone, "field 'phone'", EditText.class);
    // findRequiredView throws if the id is missing from the layout. The description string names
    // the field and method in that error.
    view = Utils.findRequiredView(source, R.id.phoneClear, "field 'phoneClear' and method 'click'");
    target.phoneClear = Utils.castView(view, R.id.phoneClear, "field 'phoneClear'", LinearLayout.class);
    phoneClearView = view;
    // DebouncingOnClickListener collapses rapid repeat taps into one call to click.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    target.code = Utils.findRequiredViewAsType(source, R.id.code, "field 'code'", EditText.class);
    view = Utils.findRequiredView(source, R.id.next, "field 'nextBtn' and method 'click'");
    target.nextBtn = Utils.castView(view, R.id.next, "field 'nextBtn'", TextView.class);
    nextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    target.codeProgressBar = Utils.findRequiredViewAsType(source, R.id.codeProgressBar, "field 'codeProgressBar'", ProgressBar.class);
    target.timerCode = Utils.findRequiredViewAsType(source, R.id.timerCode, "field 'timerCode'", TextView.class);
    target.codeDefaultTxt = Utils.findRequiredViewAsType(source, R.id.codeDefault, "field 'codeDefaultTxt'", TextView.class);
    target.etImageCode = Utils.findRequiredViewAsType(source, R.id.et_img_code, "field 'etImageCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.img_code, "field 'imgCode' and method 'click'");
    target.imgCode = Utils.castView(view, R.id.img_code, "field 'imgCode'", ImageView.class);
    imgCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    // back has no field in the activity, so only its click listener is bound.
    view = Utils.findRequiredView(source, R.id.back, "method 'click'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    // codeValueLayout is also bound for clicks only; in the activity, a click on it calls
    // requestSmsCode.
    view = Utils.findRequiredView(source, R.id.codeValueLayout, "method 'click'");
    codeValueLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
  }

  /**
   * Clears the activity's view fields and the click listeners so no view keeps a reference to the
   * activity. A second call throws IllegalStateException.
   */
  @Override
  @CallSuper
  public void unbind() {
    ForgetActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.phone = null;
    target.phoneClear = null;
    target.code = null;
    target.nextBtn = null;
    target.codeProgressBar = null;
    target.timerCode = null;
    target.codeDefaultTxt = null;
    target.etImageCode = null;
    target.imgCode = null;

    phoneClearView.setOnClickListener(null);
    phoneClearView = null;
    nextView.setOnClickListener(null);
    nextView = null;
    imgCodeView.setOnClickListener(null);
    imgCodeView = null;
    backView.setOnClickListener(null);
    backView = null;
    codeValueLayoutView.setOnClickListener(null);
    codeValueLayoutView = null;
  }
}
