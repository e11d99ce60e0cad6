/*
 * Screen for changing the member's phone number. It loads the current member to show a masked
 * number and remember the original, lets the user request an SMS code for a new number using their
 * password, and submits number, password and code to the presenter. The get-code control cycles
 * through three states (default text, progress bar and countdown text), driven by sendCode and by
 * the contract callbacks showCountdown and onCountdownFinished. Every showError call resets that
 * control to its default state. A successful update broadcasts the new member on EventBus before
 * the screen closes.
 */
package com.lorsabex.member.ui;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lorsabex.R;
import com.lorsabex.base.activity.BaseMvpActivity;
import com.lorsabex.event.MemberHolder;
import com.lorsabex.member.contract.ChangePhoneContract;
import com.lorsabex.member.presenter.ChangePhonePresenter;
import com.lorsabex.model.bean.Member;
import com.lorsabex.utils.KeyboardUtils;
import com.lorsabex.utils.NetworkUtils;
import com.lorsabex.utils.SnackbarUtils;
import com.lorsabex.utils.StringUtils;
import com.lorsabex.utils.ToastUtils;

import org.greenrobot.eventbus.EventBus;

public class MemberPhoneActivity extends BaseMvpActivity<ChangePhonePresenter> implements ChangePhoneContract.View2 {

  /**
   * Set by showMember. Until then it is null, and the identical-number check in sendCode never
   * matches.
   */
  private String originalPhone;

  @BindView(R.id.currPhone) TextView currPhone;
  @BindView(R.id.phone) EditText phone;
  @BindView(R.id.password) EditText password;
  @BindView(R.id.code) EditText code;

  @BindView(R.id.submit) RelativeLayout submitBtn;

  @BindView(R.id.codeProgressBar) ProgressBar codeProgressBar;
  @BindView(R.id.timerCode) TextView timerCode;
  @BindView(R.id.getCodeDefaultTxt) TextView codeDefaultTxt;
  @BindView(R.id.getCode) RelativeLayout getCode;


  private void initViews() {
    setToolbarTitle(getResources().getString(R.string.member_phone_title));

    // 电话
    phone.addTextChangedListener(new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

      }

      @Override
      public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
        updateSubmitButton();
      }

      @Override
      public void afterTextChanged(Editable editable) {

      }
    });

    // 密码
    password.addTextChangedListener(new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

      }

      @Override
      public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
        updateSubmitButton();
      }

      @Override
      public void afterTextChanged(Editable editable) {

      }
    });

    // 验证码
    code.addTextChangedListener(new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

      }

      @Override
      public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
        updateSubmitButton();
      }

      @Override
      public void afterTextChanged(Editable editable) {

      }
    });

    // showMember is the callback that fills the current-number text and originalPhone.
    presenter.loadMember();
  }

  // 发送手机验证码
  private void sendCode() {
    // Hidden default text means a request or countdown is in progress, so repeat taps are ignored.
    if (codeDefaultTxt.getVisibility() == View.GONE) {
      return;
    }
    // Checks stop at the first failure, each reported via showError, which also restores the
    // default get-code state. The order is: number under 11 characters or rejected by
    // isMobileNumber, empty password, password under 6, then a number equal to the current one.
    if (phone.getText().toString().trim().length() < 11) {
      showError(getResources().getString(R.string.login_phone_error));
      return;
    }
    if (!NetworkUtils.isMobileNumber(phone.getText().toString().trim())) {
      showError(getResources().getString(R.string.login_phone_error));
      return;
    }
    if (password.getText().toString().trim().length() <= 0) {
      showError(getResources().getString(R.string.member_phone_password_null));
      return;
    }
    if (password.getText().toString().trim().length() < 6) {
      showError(getResources().getString(R.string.member_phone_password_error));
      return;
    }
    if (phone.getText().toString().trim().equals(originalPhone)) {
      showError(getResources().getString(R.string.member_phone_identical));
      return;
    }
    // Switches the control to the progress bar. The get-code view is made unclickable after the
    // request, and onCountdownFinished makes it clickable again.
    codeDefaultTxt.setVisibility(View.GONE);
    codeProgressBar.setVisibility(View.VISIBLE);
    timerCode.setVisibility(View.GONE);
    presenter.sendPhoneSms(phone.getText().toString().trim(), password.getText().toString().trim());
    getCode.setClickable(false);
  }

  private void submit() {
    if (!submitBtn.isClickable()) {
      return;
    }
    KeyboardUtils.hideKeyboard(phone);
    // validateInput covers only number and password; the 4-character code is required solely
    // through the submit button's clickable state.
    if (!validateInput()) {
      return;
    }
    showLoading2();
    presenter.updatePhone(phone.getText().toString().trim(), password.getText().toString().trim(), code.getText().toString().trim());
  }

  @Override
  public void onCountdownFinished() {
    codeDefaultTxt.setVisibility(View.VISIBLE);
    codeProgressBar.setVisibility(View.GONE);
    timerCode.setVisibility(View.GONE);
    getCode.setClickable(true);
  }

  @Override
  public void showMember(Member member) {
    // Displays the masked number but stores the unmasked one for the comparison in sendCode.
    currPhone.setText(getResources().getString(R.string.member_phone_prefix) + StringUtils.maskPhone(member.getPhone()));
    originalPhone = member.getPhone();
  }

  @Override
  public void onError(String message) {
    super.onError(message);
    KeyboardUtils.hideKeyboard(phone);
    SnackbarUtils.show(phone, message, 3);
  }

  @Override
  protected void injectDependencies() {
    buildComponent().injectMemberPhone(this);
  }

  @Override
  public void onPhoneUpdated(Member member) {
    // Broadcasts the updated member as a MemberHolder on the default bus before closing.
    EventBus.getDefault().post(new MemberHolder(member));
    finish();
    ToastUtils.show(this, "修改成功");
  }

  @Override
  public void showCountdown(Integer value) {
    codeDefaultTxt.setVisibility(View.GONE);
    codeProgressBar.setVisibility(View.GONE);
    timerCode.setVisibility(View.VISIBLE);
    // The Integer becomes text by concatenation, so 42 is shown as "42".
    timerCode.setText(value + "");
  }

  @Override
  public void showError(String message) {
    KeyboardUtils.hideKeyboard(phone);
    SnackbarUtils.show(phone, message, 3);
    // Reusing onCountdownFinished makes every showError call restore the default text and
    // re-enable get-code.
    onCountdownFinished();
  }

  public void updateSubmitButton() {
    // Enabled only for a trimmed number of 11 or more characters, a password of 6 or more and a
    // code of exactly 4, so a 5-digit code keeps it disabled.
    if (phone.getText().toString().trim().length() >= 11
        && password.getText().toString().trim().length() >= 6
        && code.getText().toString().trim().length() == 4) {
      submitBtn.setBackgroundResource(R.drawable.common_btn_seletor);
      submitBtn.setClickable(true);
    } else {
      submitBtn.setBackgroundResource(R.drawable.common_btn_no_seletor);
      submitBtn.setClickable(false);
    }
  }

  @OnClick({R.id.submit, R.id.getCode}) public void click(View view) {
    // Both bound views share this handler and are told apart by id.
    switch (view.getId()) {
      case R.id.submit:
        submit();
        break;
      case R.id.getCode:
        sendCode();
        break;
    }
  }

  public boolean validateInput() {

    // Uses the same number rules as sendCode, but messages go straight to a snackbar without
    // resetting the get-code control.
    if (phone.getText().toString().trim().length() < 11
        || !NetworkUtils.isMobileNumber(phone.getText().toString().trim())) {
      SnackbarUtils.show(phone, getResources().getString(R.string.login_phone_error), 3);
      return false;
    }
    if (password.getText().toString().trim().length() < 6) {
      SnackbarUtils.show(phone, getResources().getString(R.string.login_password_hint), 3);
      return false;
    }

    return true;
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentLayout(R.layout.activity_member_phone);
    initViews();
  }
}
