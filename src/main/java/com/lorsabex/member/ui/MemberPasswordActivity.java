/*
 * Screen for changing the member's password. Three password fields are watched, and the submit
 * button is enabled only when each trimmed entry has at least 6 characters. A tap re-validates the
 * input, shows loading and passes the old and new password to the presenter. The presenter answers
 * through onPasswordUpdated, which closes the screen, or through onError, which shows the message
 * in a snackbar. onCreate sets the layout before initViews attaches the watchers to the fields.
 */
package com.lorsabex.member.ui;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.lorsabex.R;
import com.lorsabex.base.activity.BaseMvpActivity;
import com.lorsabex.member.contract.ChangePasswordContract;
import com.lorsabex.member.presenter.ChangePasswordPresenter;
import com.lorsabex.utils.KeyboardUtils;
import com.lorsabex.utils.SnackbarUtils;
import com.lorsabex.utils.ToastUtils;

public class MemberPasswordActivity extends BaseMvpActivity<ChangePasswordPresenter> implements ChangePasswordContract.View2 {

  @BindView(R.id.password) EditText password;
  @BindView(R.id.newPassword) EditText newPassword;
  @BindView(R.id.confirmPassword) EditText confirmPassword;
  @BindView(R.id.submit) RelativeLayout submitBtn;

  private void initViews() {
    setToolbarTitle(getResources().getString(R.string.member_password_title));
    // 旧密码
    password.addTextChangedListener(new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Each of the three watchers re-runs the same check on every keystroke, so the button
        // state reflects all fields, not only the one being edited.
        updateSubmitButton();
      }

      @Override
      public void afterTextChanged(Editable s) {
      }
    });
    // 新密码
    newPassword.addTextChangedListener(new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
        updateSubmitButton();
      }

      @Override
      public void afterTextChanged(Editable s) {
      }
    });
    // 确认密码
    confirmPassword.addTextChangedListener(new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
        updateSubmitButton();
      }

      @Override
      public void afterTextChanged(Editable s) {
      }
    });
  }

  @Override
  public void onPasswordUpdated() {
    finish();
    ToastUtils.show(this, "修改成功");
  }

  @Override
  public void onError(String message) {
    super.onError(message);
    SnackbarUtils.show(password, message, 3);
  }

  @Override
  protected void injectDependencies() {
    buildComponent().injectMemberPassword(this);
  }

  public void updateSubmitButton() {
    // Lengths are counted after trim, so "  12345 " counts as 5 and keeps the button disabled. The
    // confirmation only needs 6 characters here; its equality with the new password is checked
    // later in validateInput.
    if (password.getText().toString().trim().length() >= 6
        && newPassword.getText().toString().trim().length() >= 6
        && confirmPassword.getText().toString().trim().length() >= 6) {
      submitBtn.setBackgroundResource(R.drawable.common_btn_seletor);
      submitBtn.setClickable(true);
    } else {
      submitBtn.setBackgroundResource(R.drawable.common_btn_no_seletor);
      submitBtn.setClickable(false);
    }
  }

  @OnClick({R.id.submit}) public void click(View view) {
    // Drops taps while updateSubmitButton has the button marked not clickable.
    if (!submitBtn.isClickable()) {
      return;
    }
    KeyboardUtils.hideKeyboard(password);
    // Only valid input shows loading and reaches the presenter, and both passwords are sent
    // trimmed.
    if (validateInput()) {
      showLoading2();
      presenter.updatePassword(password.getText().toString().trim(), newPassword.getText().toString().trim());
    }
  }

  /**
   * Checks run in order and stop at the first failure with a snackbar: old password under 6, new
   * password under 6, then new password not equal to the confirmation. For example, "abcdef"
   * against "abcdeg" fails the last check, and the message is anchored to the new-password field.
   */
  public boolean validateInput() {
    if (password.getText().toString().trim().length() < 6) {
      SnackbarUtils.show(password, getResources().getString(R.string.member_password_error), 3);
      return false;
    }

    if (newPassword.getText().toString().trim().length() < 6) {
      SnackbarUtils.show(newPassword, getResources().getString(R.string.member_password_min_error), 3);
      return false;
    }

    if (!newPassword.getText().toString().trim().equals(confirmPassword.getText().toString().trim())) {
      SnackbarUtils.show(newPassword, getResources().getString(R.string.member_password_confirm_error), 3);
      return false;
    }

    return true;
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentLayout(R.layout.activity_member_password);
    initViews();
  }

}
