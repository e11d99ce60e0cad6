/*
 * Handles the first screen of password recovery. The user types a phone number and the characters
 * of a captcha image loaded from the server, then requests an SMS code. The code area switches
 * between a default label, a progress bar and a seconds countdown. Next verifies all three values
 * through the presenter, and showResetPasswordPage passes them on to ForgetPasswordActivity. A
 * ForgetEvent on EventBus finishes this screen once the reset succeeds.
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
import com.lorsabex.event.ForgetEvent;
import com.lorsabex.member.contract.ForgetPasswordContract;
import com.lorsabex.member.presenter.ForgetPasswordPresenter;
import com.lorsabex.utils.KeyboardUtils;
import com.lorsabex.utils.NetworkUtils;
import com.lorsabex.utils.SnackbarUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ForgetActivity extends BaseMvpActivity<ForgetPasswordPresenter>
    implements ForgetPasswordContract.View2 {

  private ImmersionBar immersionBar;
  @BindView(R.id.phone)
  EditText phone;
  @BindView(R.id.phoneClear)
  LinearLayout phoneClear;
  @BindView(R.id.code)
  EditText code;
  @BindView(R.id.codeProgressBar)
  ProgressBar codeProgressBar;
  /**
   * codeDefaultTxt, codeProgressBar and timerCode form the SMS button state. Each handler here
   * leaves exactly one of them visible.
   */
  @BindView(R.id.timerCode)
  TextView timerCode;
  @BindView(R.id.codeDefault)
  TextView codeDefaultTxt;
  @BindView(R.id.next)
  TextView nextBtn;
  @BindView(R.id.et_img_code)
  EditText etImageCode;
  @BindView(R.id.img_code)
  ImageView imgCode;

  @Override protected void injectDependencies() {
    buildComponent().injectForget(this);
  }

  @Override
  public void showCountdown(Integer time) {
    codeDefaultTxt.setVisibility(View.GONE);
    codeProgressBar.setVisibility(View.GONE);
    timerCode.setVisibility(View.VISIBLE);
    timerCode.setText(time + "");
  }

  /**
   * Calling onCountdownFinished puts the default label back, so a failed send or a validation
   * error leaves the user able to request again.
   */
  @Override public void showError(String error) {
    KeyboardUtils.hideKeyboard(phone);
    SnackbarUtils.show(phone,error, 3);
    onCountdownFinished();
  }

  @Override
  public void onCountdownFinished() {
    codeDefaultTxt.setVisibility(View.VISIBLE);
    codeProgressBar.setVisibility(View.GONE);
    timerCode.setVisibility(View.GONE);
  }

  @OnClick({R.id.phoneClear, R.id.codeValueLayout, R.id.next, R.id.back,R.id.img_code})
  public void click(View view) {
    switch (view.getId()) {
      case R.id.phoneClear:
        phone.setText("");
        break;
      case R.id.codeValueLayout:
        requestSmsCode();
        break;
      case R.id.next:
        submit();
        break;
      case R.id.back:
        finish();
        break;
      case R.id.img_code:
        // The URL keys the captcha on the stored "paramImei" value and appends the current time.
        // Each tap therefore makes a different URL, and Glide loads a new image instead of reusing
        // a cached one.
        String url = getString(R.string.api_base_url) + "member/forget/img/code?key="+app.getHelper().getString("paramImei")+"&+"+System.currentTimeMillis();
        Glide.with(activity).load(url).into(imgCode);//加载验证码
        break;
      default:
        break;
    }
  }

  private void initListeners() {
    // titleBar comes from the base activity and is hidden because this layout has its own back
    // control.
    titleBar.setVisibility(View.GONE);
    phone.addTextChangedListener(new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {

      }

      @Override
      public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
        updateNextButtonState();
        // The clear button appears only when the trimmed phone text is not empty.
        phoneClear.setVisibility(phone.getText().toString().trim().length() > 0 ? View.VISIBLE : View.GONE);
      }

      @Override
      public void afterTextChanged(Editable editable) {

      }
    });
    code.addTextChangedListener(new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {

      }

      @Override
      public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
        updateNextButtonState();
      }

      @Override
      public void afterTextChanged(Editable editable) {

      }
    });
    etImageCode.addTextChangedListener(new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {

      }

      @Override
      public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
        updateNextButtonState();
      }

      @Override
      public void afterTextChanged(Editable editable) {

      }
    });
    // Runs once with the fields empty, so Next starts out disabled.
    updateNextButtonState();
  }

  private void requestSmsCode() {
    // The default label is hidden while a request is pending or the countdown runs, so repeat taps
    // are ignored until onCountdownFinished.
    if (codeDefaultTxt.getVisibility() == View.GONE) {
      return;
    }
    // Length is checked before the number format, and both failures show the same phone error
    // message.
    if (phone.getText().toString().trim().length() < 11) {//手机号限制11位
      showError(getResources().getString(R.string.login_phone_error));
      return;
    }
    if (etImageCode.getText().toString().trim().length() != 4) {//图片验证码格式错误
      showError(getResources().getString(R.string.login_img_code));
      return;
    }
    if (!NetworkUtils.isMobileNumber(phone.getText().toString().trim())) {//手机号格式错误
      showError(getResources().getString(R.string.login_phone_error));
      return;
    }
    // Shows the progress bar until the presenter answers with showCountdown or showError.
    codeDefaultTxt.setVisibility(View.GONE);
    codeProgressBar.setVisibility(View.VISIBLE);
    timerCode.setVisibility(View.GONE);
    presenter.sendForgetSms(phone.getText().toString().trim(),etImageCode.getText().toString().trim());
  }

  private void submit() {
    // The clickable flag set by updateNextButtonState works as the gate for all three length
    // rules.
    if (!nextBtn.isClickable()) {
      return;
    }
    KeyboardUtils.hideKeyboard(phone);
    // validateInputs does not check the SMS code again; its exact 4-character length was already
    // enforced through the button state.
    if (validateInputs()) {
      showLoading2();
      presenter.verifyForgetSms(phone.getText().toString().trim(),
          code.getText().toString().trim(),etImageCode.getText().toString().trim());
    }
  }

  /**
   * 手机号码和验证码是否都已输入
   */
  public void updateNextButtonState() {
    // All three must hold at once. For example, an 11-character phone with a 3-character SMS code
    // keeps Next disabled.
    if (phone.getText().toString().trim().length() >= 11 && code.getText().toString().trim().length() == 4
        && etImageCode.getText().toString().trim().length() == 4) {//手机号必须为11位，验证码必须为4位
      nextBtn.setBackgroundResource(R.drawable.common_btn_seletor);
      nextBtn.setClickable(true);
    } else {
      nextBtn.setBackgroundResource(R.drawable.common_btn_no_seletor);
      nextBtn.setClickable(false);
    }
  }

  /**
   * Checks the phone length first, then the image code length, then the phone format. stringID
   * starts as the phone error, so any failure shows one message. Unlike showError, this does not
   * reset the SMS button state.
   */
  public boolean validateInputs() {
    int _phone = phone.getText().toString().trim().length();
    int stringID = R.string.login_phone_error;
    if (_phone < 11) {//首先判断手机号码是否为11位
      stringID = R.string.login_phone_error;
    }else if(etImageCode.getText().toString().trim().length()!=4) {//图片验证码不为4位
      stringID = R.string.login_img_code;
    }else {//判断手机号码格式是否正确
      if (!NetworkUtils.isMobileNumber(phone.getText().toString().trim())) {
        stringID = R.string.login_phone_error;
      } else {//表示输入正确
        return true;
      }
    }
    SnackbarUtils.show(phone, getResources().getString(stringID), 3);
    return false;
  }

  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    immersionBar = ImmersionBar.with(this)
        .statusBarDarkFont(true, 0.2f)
        .fitsSystemWindows(true)
        .statusBarColor(R.color.white);
    immersionBar.init();

    setContentLayout(R.layout.activity_forget);
    // Registering here lets onForgetEvent receive the ForgetEvent posted by
    // ForgetPasswordActivity. onDestroy unregisters it.
    EventBus.getDefault().register(this);
    initListeners();
    // Loads the first captcha with the same URL scheme the img_code tap uses.
    String url = getString(R.string.api_base_url) + "member/forget/img/code?key="+app.getHelper().getString("paramImei")+"&+"+System.currentTimeMillis();
    Glide.with(activity).load(url).into(imgCode);//加载验证码
  }

  @Override
  public void showResetPasswordPage() {
    // Closes the loading shown by submit before the reset screen opens.
    hideLoading2();
    Intent intent = new Intent(this, ForgetPasswordActivity.class);
    intent.putExtra("phone", phone.getText().toString().trim());
    // The next screen reads "phone", "code" and "imgCode" from these extras and sends them with
    // the new password.
    intent.putExtra("code", code.getText().toString().trim());
    intent.putExtra("imgCode", etImageCode.getText().toString().trim());
    startActivity(intent);
  }

  @Override
  public void onError(String error) {
    super.onError(error);
    SnackbarUtils.show(phone, error, 3);
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    EventBus.getDefault().unregister(this);
    if (immersionBar != null)
      immersionBar.destroy();
  }

  @Subscribe(threadMode = ThreadMode.MAIN)
  public void onForgetEvent(ForgetEvent forgetEvent) {
    finish();
  }

}
