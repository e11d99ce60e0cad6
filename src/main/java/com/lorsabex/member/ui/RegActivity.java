/*
 * First registration step. The user enters a phone number, an image code fetched from the API and
 * an SMS code, then proceeds to RegPasswordActivity carrying all three. The image is loaded at
 * creation and reloaded on tap, and the SMS-code control swaps between default text, progress bar
 * and countdown as the contract callbacks direct. Submit re-validates, shows loading and asks the
 * presenter to verify; onCodeSent then opens the password step. The activity is subscribed to
 * EventBus between onCreate and onDestroy and finishes itself when a LoginRegFinishEvent arrives.
 */
package com.lorsabex.member.ui;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.gyf.barlibrary.ImmersionBar;
import com.lorsabex.R;
import com.lorsabex.base.activity.BaseMvpActivity;
import com.lorsabex.event.LoginRegFinishEvent;
import com.lorsabex.member.contract.RegisterSmsContract;
import com.lorsabex.member.presenter.SmsCodePresenter;
import com.lorsabex.setting.ui.UserAgreeActivity;
import com.lorsabex.utils.KeyboardUtils;
import com.lorsabex.utils.NetworkUtils;
import com.lorsabex.utils.SnackbarUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 注册时手机验证码
 */
public class RegActivity extends BaseMvpActivity<SmsCodePresenter> implements RegisterSmsContract.View2 {
  /**
   * Status bar setup, kept so that onDestroy can release it.
   */
  private ImmersionBar immersionBar;

  @BindView(R.id.reg) TextView regBtn;
  @BindView(R.id.phone) EditText phone;
  @BindView(R.id.phoneClear) LinearLayout phoneClear;
  @BindView(R.id.code) EditText code;
  @BindView(R.id.codeProgressBar) ProgressBar codeProgressBar;
  @BindView(R.id.timerCode) TextView timerCode;
  @BindView(R.id.codeDefault) TextView codeDefaultTxt;
  @BindView(R.id.reg_code_img)
  ImageView regImageCode;
  @BindView(R.id.reg_code)
  EditText etImageCode;

  /**
   * Register is enabled only with a phone of at least 11 characters, a 4-character SMS code and a
   * 4-character image code. It is refreshed on phone, SMS-code and image-code edits and once at
   * setup.
   */
  private void updateRegButton() {
    if (phone.getText().toString().trim().length() >= 11 && code.getText().toString().trim().length() == 4 && etImageCode.getText().toString().trim().length() == 4) {
      regBtn.setBackgroundResource(R.drawable.common_btn_seletor);
      regBtn.setClickable(true);
    } else {
      regBtn.setBackgroundResource(R.drawable.common_btn_no_seletor);
      regBtn.setClickable(false);
    }
  }

  private void submit() {
    // Guards against taps while updateRegButton marks the button not clickable.
    if (!regBtn.isClickable()) {
      return;
    }
    KeyboardUtils.hideKeyboard(phone);
    if (!isInputValid()) {
      return;
    }
    showLoading2();
    // Verification sends the phone, SMS code and image code, all trimmed.
    presenter.verifySms(phone.getText().toString().trim(), code.getText().toString().trim(), etImageCode.getText().toString().trim());
  }

  private void sendImageCode() {
    // Hidden default text means a request or countdown is active, so repeated taps are ignored.
    if (codeDefaultTxt.getVisibility() == View.GONE) {
      return;
    }
    // Checks run in order, each reported via showError: number under 11 characters, number
    // rejected by isMobileNumber, then image code under 4 characters. showError also restores the
    // default text.
    if (phone.getText().toString().trim().length() < 11) {
      showError(getResources().getString(R.string.login_phone_error));
      return;
    }
    if (!NetworkUtils.isMobileNumber(phone.getText().toString().trim())) {
      showError(getResources().getString(R.string.login_phone_error));
      return;
    }
    if (etImageCode.getText().toString().trim().length() < 4) {
      showError(getResources().getString(R.string.login_img_code));
      return;
    }
    codeDefaultTxt.setVisibility(View.GONE);
    codeProgressBar.setVisibility(View.VISIBLE);
    timerCode.setVisibility(View.GONE);
    // The SMS request carries the typed image code along with the phone number.
    presenter.sendSms(phone.getText().toString().trim(), etImageCode.getText().toString().trim());
  }

  @Override
  public void onCountdownFinished() {
    codeDefaultTxt.setVisibility(View.VISIBLE);
    codeProgressBar.setVisibility(View.GONE);
    timerCode.setVisibility(View.GONE);
  }

  @Override
  public void onError(String message) {
    super.onError(message);
    SnackbarUtils.show(phone, message, 3);
  }

  @Override
  protected void injectDependencies() {
    buildComponent().injectReg(this);
  }

  @Override
  public void showCountdown(Integer value) {
    codeDefaultTxt.setVisibility(View.GONE);
    codeProgressBar.setVisibility(View.GONE);
    timerCode.setVisibility(View.VISIBLE);
    timerCode.setText(value + "");
  }

  @Override
  public void showError(String message) {
    SnackbarUtils.show(phone, message, 3);
    // Each showError restores the default code text, so a failed request can be retried.
    onCountdownFinished();
  }

  @Override
  public void onCodeSent() {
    // Hides the keyboard and loading, then opens the password step. The extra keys "phone", "code"
    // and "imgCode" must match what RegPasswordActivity reads.
    KeyboardUtils.hideKeyboard(phone);
    hideLoading2();
    Intent intent = new Intent(activity, RegPasswordActivity.class);
    intent.putExtra("phone", phone.getText().toString().trim());
    intent.putExtra("code", code.getText().toString().trim());
    intent.putExtra("imgCode", etImageCode.getText().toString().trim());
    startActivity(intent);
  }

  /**
   * One handler serves six views, dispatched by id; codeValueLayout triggers the SMS request, not
   * reg_code_img.
   */
  @OnClick({R.id.back, R.id.reg, R.id.phoneClear, R.id.txt_agree, R.id.reg_code_img,R.id.codeValueLayout}) public void click(View view) {
    switch (view.getId()) {
      case R.id.back:
        finish();
        break;
      case R.id.reg:
        submit();
        break;
      case R.id.codeValueLayout:
        sendImageCode();
        break;
      case R.id.phoneClear:
        // Clearing the text fires the phone watcher, which hides this clear view and disables
        // register.
        phone.setText("");
        break;
        case R.id.txt_agree:
        startActivity(new Intent(activity, UserAgreeActivity.class));
        break;
      case R.id.reg_code_img:
        // 时间戳避免图片验证码被缓存
        Glide.with(activity).load(getString(R.string.api_base_url) + "reg/img/code?key=" + app.getHelper().getString("paramImei") + "&+" + System.currentTimeMillis()).into(regImageCode);
        break;
    }
  }

  public void setupListeners() {
    // The base title bar is hidden; this screen handles its own back view in click.
    titleBar.setVisibility(View.GONE);
    phone.addTextChangedListener(new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
        updateRegButton();
        // The clear view is shown only while the trimmed number is non-empty.
        phoneClear.setVisibility(phone.getText().toString().trim().length() > 0 ? View.VISIBLE : View.GONE);
      }

      @Override
      public void afterTextChanged(Editable s) {
      }
    });

    code.addTextChangedListener(new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
        updateRegButton();
      }

      @Override
      public void afterTextChanged(Editable s) {
      }
    });

    etImageCode.addTextChangedListener(new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
        updateRegButton();
      }

      @Override
      public void afterTextChanged(Editable s) {
      }
    });

    // Initial call, so the button starts in the right state before any typing.
    updateRegButton();
  }

  public boolean isInputValid() {

    // Only the phone failure reports an error. A wrong SMS-code or image-code length returns false
    // silently, so a 3-character code just stops submit.
    if (phone.getText().toString().trim().length() < 11
        || !NetworkUtils.isMobileNumber(phone.getText().toString().trim())) {

      onError(getResources().getString(R.string.reg_phone_error));
      return false;
    }
    if (code.getText().toString().trim().length() != 4) {
      return false;
    }

    return (etImageCode.getText().toString().trim().length() == 4);
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Dark status-bar text on a white status bar, with content fitted below the system windows.
    immersionBar = ImmersionBar.with(this)
        .statusBarDarkFont(true, 0.2f)
        .fitsSystemWindows(true)
        .statusBarColor(R.color.white);
    immersionBar.init();
    setContentLayout(R.layout.activity_reg);

    setupListeners();
    // Initial image load, using the same URL as the reg_code_img tap reload.
    Glide.with(activity).load(getString(R.string.api_base_url) + "reg/img/code?key=" + app.getHelper().getString("paramImei") + "&+" + System.currentTimeMillis()).into(regImageCode);
    // Registered last and paired with unregister in onDestroy, so this subscriber is not kept
    // after destroy.
    EventBus.getDefault().register(this);
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    EventBus.getDefault().unregister(this);
    if (immersionBar != null) {
      immersionBar.destroy();
    }
  }

  @Subscribe(threadMode = ThreadMode.MAIN)
  public void onLoginRegFinishEvent(LoginRegFinishEvent event) {
    this.finish();
  }
}
