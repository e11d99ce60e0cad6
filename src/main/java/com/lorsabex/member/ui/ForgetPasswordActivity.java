/*
 * Handles the second screen of password recovery. It takes the phone, SMS code and image code from
 * the Intent and has the user type a new password twice, with eye toggles to show or hide each
 * one. Submit is enabled only when both trimmed fields have at least 6 characters, and it requires
 * them to match before calling presenter.resetPassword. On success it shows a toast, posts
 * ForgetEvent so ForgetActivity closes, and then finishes itself.
 */
package com.lorsabex.member.ui;

import android.os.Bundle;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.gyf.barlibrary.ImmersionBar;
import com.lorsabex.R;
import com.lorsabex.base.activity.BaseMvpActivity;
import com.lorsabex.event.ForgetEvent;
import com.lorsabex.member.contract.ResetPasswordContract;
import com.lorsabex.member.presenter.ResetPasswordPresenter;
import com.lorsabex.utils.KeyboardUtils;
import com.lorsabex.utils.SnackbarUtils;
import com.lorsabex.utils.ToastUtils;

import org.greenrobot.eventbus.EventBus;

public class ForgetPasswordActivity extends BaseMvpActivity<ResetPasswordPresenter>
    implements ResetPasswordContract.View2 {

  /**
   * These fields are filled from Intent extras in initListeners and are null if the caller left an
   * extra out.
   */
  private String phone;
  private String code;
  private String imgCode;
  private ImmersionBar immersionBar;
  @BindView(R.id.pwdEye)
  ImageView pwdEye;
  @BindView(R.id.password)
  EditText password;
  @BindView(R.id.pwdEyeLayout)
  LinearLayout pwdEyeLayout;

  @BindView(R.id.pwdConfirmEyeLayout)
  LinearLayout pwdConfirmEyeLayout;
  @BindView(R.id.pwdConfirmEye)
  ImageView pwdConfirmEye;
  @BindView(R.id.submit)
  TextView submitBtn;
  @BindView(R.id.passwordConfirm)
  EditText passwordConfirm;

  @OnClick({R.id.pwdEyeLayout, R.id.pwdConfirmEyeLayout, R.id.submit,R.id.back})
  public void click(View view) {
    switch (view.getId()) {
      case R.id.pwdEyeLayout:
        togglePasswordVisibility();
        break;
      case R.id.pwdConfirmEyeLayout:
        toggleConfirmVisibility();
        break;
      case R.id.submit:
        submit();
        break;
      case R.id.back:
        finish();
        break;
      default:
        break;
    }
  }

  @Override protected void injectDependencies() {
    buildComponent().injectForgetPassword(this);
  }

  private void toggleConfirmVisibility() {
    // Only the exact TEXT plus PASSWORD combination counts as hidden. If the field holds any other
    // type, a tap switches it to hidden.
    if (passwordConfirm.getInputType() == (InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD)) {
      passwordConfirm.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
      pwdConfirmEye.setImageResource(R.drawable.login_password_eye_open);
    } else {
      passwordConfirm.setInputType(
          InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
      pwdConfirmEye.setImageResource(R.drawable.login_password_eye_close);
    }
    // Puts the cursor back at the end of the text after the input type changes.
    passwordConfirm.setSelection(passwordConfirm.getText().toString().length());
  }

  /**
   * Hides the keyboard so the snackbar anchored to the password field can be seen.
   */
  @Override public void onError(String error) {
    super.onError(error);
    KeyboardUtils.hideKeyboard(password);
    SnackbarUtils.show(password,error, 3);
  }

  private void togglePasswordVisibility() {
    if (password.getInputType() == (InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD)) {
      password.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
      pwdEye.setImageResource(R.drawable.login_password_eye_open);
    } else {
      password.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
      pwdEye.setImageResource(R.drawable.login_password_eye_close);
    }
    password.setSelection(password.getText().toString().length());
  }

  /**
   * 初始化监听器
   */
  private void initListeners() {
    titleBar.setVisibility(View.GONE);
    // The extras are read here, so submit depends on initListeners having run from onCreate.
    phone = getIntent().getStringExtra("phone");
    code = getIntent().getStringExtra("code");
    imgCode = getIntent().getStringExtra("imgCode");
    password.addTextChangedListener(new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {

      }

      @Override
      public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
        updateSubmitButtonState();
        // The eye toggle appears only when the trimmed password text is not empty.
        pwdEyeLayout.setVisibility( password.getText().toString().trim().length() > 0 ? View.VISIBLE : View.GONE);
      }

      @Override
      public void afterTextChanged(Editable editable) {

      }
    });
    passwordConfirm.addTextChangedListener(new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {

      }

      @Override
      public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
        updateSubmitButtonState();
        pwdConfirmEyeLayout.setVisibility(passwordConfirm.getText().toString().trim().length() > 0 ? View.VISIBLE : View.GONE);
      }

      @Override
      public void afterTextChanged(Editable editable) {

      }
    });
    // Runs once with the fields empty, so Submit starts out disabled.
    updateSubmitButtonState();
  }

  /**
   * 判断 新密码、确认密码参数是否都已输入。
   */
  public void updateSubmitButtonState() {
    // Both fields need at least 6 characters after trimming. For example, "abc12" in either field
    // keeps Submit disabled.
    if (password.getText().toString().trim().length() >= 6 && passwordConfirm.getText().toString().trim().length() >= 6) {
      submitBtn.setBackgroundResource(R.drawable.common_btn_seletor);
      submitBtn.setClickable(true);
    } else {
      submitBtn.setBackgroundResource(R.drawable.common_btn_no_seletor);
      submitBtn.setClickable(false);
    }
  }

  /**
   * 提交修改密码信息之前先对用户填入的数据进行校验，只有校验通过才能提交
   */
  private void submit() {
    // The clickable flag from updateSubmitButtonState acts as the length gate.
    if (!submitBtn.isClickable()) {
      return;
    }
    KeyboardUtils.hideKeyboard(password);
    if (checkPasswordsMatch()) {//表示密码校验通过
      showLoading2();
      //把此用户的手机号，验证码，密码传给后台服务进行密码重置
      presenter.resetPassword(phone, code, password.getText().toString().trim(),imgCode);
    }
  }

  /**
   * 判断输入的密码是否和确认密码一致
   */
  public boolean checkPasswordsMatch() {
    // Compares the trimmed texts, so a trailing space in one field still counts as a match.
    if (!password.getText().toString().trim().equals(passwordConfirm.getText().toString().trim())) {
      SnackbarUtils.show(password, getResources().getString(R.string.forget_password_confirm_error), 3);
      return false;
    }
    return true;
  }

  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    immersionBar = ImmersionBar.with(this)
        .statusBarDarkFont(true, 0.2f)
        .fitsSystemWindows(true)
        .statusBarColor(R.color.white);
    immersionBar.init();

    setContentLayout(R.layout.activity_forget_pwd);
    initListeners();
  }

  @Override
  public void onResetSuccess() {
    ToastUtils.show(this, "修改成功，请重新登录");
    // The event is posted before finish, so ForgetActivity closes too and the user lands back
    // before the recovery flow.
    EventBus.getDefault().post(new ForgetEvent());
    finish();
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    // immersionBar is set in onCreate; the null check covers a destroy that comes before it was
    // set.
    if (immersionBar != null)
      immersionBar.destroy();
  }

}
