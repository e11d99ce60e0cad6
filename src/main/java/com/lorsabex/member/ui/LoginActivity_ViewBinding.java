/*
 * Wires LoginActivity's view fields to the views of an inflated layout and sends clicks on nine of
 * them to the activity's click(View), which is the same set its @OnClick lists. The constructor
 * looks up each view by id, stores a typed reference on the activity, and keeps a private
 * reference to every clickable view. unbind nulls the activity's fields, then uses those private
 * references to detach the listeners. It must run only once, after the constructor.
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
import com.lorsabex.base.view.FloatLabeledEditText;

public class LoginActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound. Its being null marks a binding that was already unbound.
   */
  private LoginActivity target;

  /**
   * The nine View fields exist only so that unbind can reach every view that holds a listener.
   * codeValueLayout, register and forget have no activity field, so these are their only
   * references.
   */
  private View loginView;

  private View pwdEyeLayoutView;

  private View phoneClearView;

  private View showCodeView;

  private View showPasswordView;

  private View imgCodeView;

  private View codeValueLayoutView;

  private View registerView;

  private View forgetView;

  /**
   * All twenty ids are required, and a missing one fails the lookup with an error naming the
   * field. The clickable views are looked up once, cast for the activity field, and then given a
   * debouncing listener that drops rapid repeat clicks before calling click.
   */
  @UiThread
  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    target.phone = Utils.findRequiredViewAsType(source, R.id.phone, "field 'phone'", EditText.class);
    target.password = Utils.findRequiredViewAsType(source, R.id.password, "field 'password'", EditText.class);
    target.code = Utils.findRequiredViewAsType(source, R.id.code, "field 'code'", EditText.class);
    target.pwdEye = Utils.findRequiredViewAsType(source, R.id.pwdEye, "field 'pwdEye'", ImageView.class);
    // The same view is both the activity's loginBtn and a click source. attemptLogin reads its
    // clickable flag, which updateLoginButton sets.
    view = Utils.findRequiredView(source, R.id.login, "field 'loginBtn' and method 'click'");
    target.loginBtn = Utils.castView(view, R.id.login, "field 'loginBtn'", TextView.class);
    loginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    // The three float-label wrappers get no listener. switchToCodeLogin and switchToPasswordLogin
    // only toggle their visibility.
    target.imgCodeLayout = Utils.findRequiredViewAsType(source, R.id.img_code_layout, "field 'imgCodeLayout'", FloatLabeledEditText.class);
    target.codeLayout = Utils.findRequiredViewAsType(source, R.id.codeLayout, "field 'codeLayout'", FloatLabeledEditText.class);
    target.passwordLayout = Utils.findRequiredViewAsType(source, R.id.passwordLayout, "field 'passwordLayout'", FloatLabeledEditText.class);
    view = Utils.findRequiredView(source, R.id.pwdEyeLayout, "field 'pwdEyeLayout' and method 'click'");
    target.pwdEyeLayout = Utils.castView(view, R.id.pwdEyeLayout, "field 'pwdEyeLayout'", LinearLayout.class);
    pwdEyeLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.phoneClear, "field 'phoneClear' and method 'click'");
    target.phoneClear = Utils.castView(view, R.id.phoneClear, "field 'phoneClear'", LinearLayout.class);
    phoneClearView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.showCode, "field 'showCode' and method 'click'");
    target.showCode = Utils.castView(view, R.id.showCode, "field 'showCode'", TextView.class);
    showCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.showPassword, "field 'showPassword' and method 'click'");
    target.showPassword = Utils.castView(view, R.id.showPassword, "field 'showPassword'", TextView.class);
    showPasswordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    // These three views form the SMS button's label, spinner and countdown states.
    // codeValueLayout, wired below, is the view whose taps reach requestSmsCode.
    target.codeDefault = Utils.findRequiredViewAsType(source, R.id.codeDefault, "field 'codeDefault'", TextView.class);
    target.codeProgressBar = Utils.findRequiredViewAsType(source, R.id.codeProgressBar, "field 'codeProgressBar'", ProgressBar.class);
    target.timerCode = Utils.findRequiredViewAsType(source, R.id.timerCode, "field 'timerCode'", TextView.class);
    target.etImgCode = Utils.findRequiredViewAsType(source, R.id.et_img_code, "field 'etImgCode'", EditText.class);
    // Taps on the image itself reload the image code.
    view = Utils.findRequiredView(source, R.id.img_code, "field 'imgCode' and method 'click'");
    target.imgCode = Utils.castView(view, R.id.img_code, "field 'imgCode'", ImageView.class);
    imgCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    // This view is bound only for its click, so no activity field receives it.
    view = Utils.findRequiredView(source, R.id.codeValueLayout, "method 'click'");
    codeValueLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.register, "method 'click'");
    registerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.forget, "method 'click'");
    forgetView = view;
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
    LoginActivity target = this.target;
    // target is cleared before the other fields, so a second unbind throws here rather than
    // failing on a listener field that is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's fields after unbind means any later use of them fails fast instead of
    // touching views from a torn-down layout.
    target.phone = null;
    target.password = null;
    target.code = null;
    target.pwdEye = null;
    target.loginBtn = null;
    target.imgCodeLayout = null;
    target.codeLayout = null;
    target.passwordLayout = null;
    target.pwdEyeLayout = null;
    target.phoneClear = null;
    target.showCode = null;
    target.showPassword = null;
    target.codeDefault = null;
    target.codeProgressBar = null;
    target.timerCode = null;
    target.etImgCode = null;
    target.imgCode = null;

    // Each listener captured the activity, so removing all nine stops the views from keeping it
    // reachable or forwarding clicks after unbind.
    loginView.setOnClickListener(null);
    loginView = null;
    pwdEyeLayoutView.setOnClickListener(null);
    pwdEyeLayoutView = null;
    phoneClearView.setOnClickListener(null);
    phoneClearView = null;
    showCodeView.setOnClickListener(null);
    showCodeView = null;
    showPasswordView.setOnClickListener(null);
    showPasswordView = null;
    imgCodeView.setOnClickListener(null);
    imgCodeView = null;
    codeValueLayoutView.setOnClickListener(null);
    codeValueLayoutView = null;
    registerView.setOnClickListener(null);
    registerView = null;
    forgetView.setOnClickListener(null);
    forgetView = null;
  }
}
