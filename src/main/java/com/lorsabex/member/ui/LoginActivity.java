/*
 * Runs the login screen, which supports two modes: phone plus password, and phone plus SMS code
 * plus an image code. passwordLogin selects the mode, and switchToCodeLogin and
 * switchToPasswordLogin flip it. Text watchers call updateLoginButton so that loginBtn is
 * clickable only when the active mode's length rules hold. attemptLogin then rechecks those rules
 * more strictly before calling the presenter. The presenter reports back through showCountdown,
 * showError, onCountdownFinished, onLoginSuccess and onError. The codeDefault, codeProgressBar and
 * timerCode views act as a three-state SMS button, and the visibility of codeDefault is also what
 * gates requestSmsCode.
 */
package com.lorsabex.member.ui;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputType;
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
import com.tbruyelle.rxpermissions2.Permission;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.lorsabex.R;
import com.lorsabex.base.activity.BaseMvpActivity;
import com.lorsabex.base.view.FloatLabeledEditText;
import com.lorsabex.event.LoginRegFinishEvent;
import com.lorsabex.main.activity.MainActivity;
import com.lorsabex.member.contract.LoginContract;
import com.lorsabex.member.presenter.LoginPresenter;
import com.lorsabex.utils.KeyboardUtils;
import com.lorsabex.utils.NetworkUtils;
import com.lorsabex.utils.SnackbarUtils;
import com.lorsabex.utils.StringUtils;

import io.reactivex.functions.Consumer;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class LoginActivity extends BaseMvpActivity<LoginPresenter> implements LoginContract.View2 {

	@BindView(R.id.phone)
	EditText phone;
	@BindView(R.id.password)
	EditText password;
	@BindView(R.id.code)
	EditText code;
	@BindView(R.id.pwdEye)
	ImageView pwdEye;
	@BindView(R.id.login)
	TextView loginBtn;
	@BindView(R.id.img_code_layout)
	FloatLabeledEditText imgCodeLayout;
	@BindView(R.id.codeLayout)
	FloatLabeledEditText codeLayout;
	@BindView(R.id.passwordLayout)
	FloatLabeledEditText passwordLayout;
	@BindView(R.id.pwdEyeLayout)
	LinearLayout pwdEyeLayout;
	@BindView(R.id.phoneClear)
	LinearLayout phoneClear;
	@BindView(R.id.showCode)
	TextView showCode;
	@BindView(R.id.showPassword)
	TextView showPassword;

	@BindView(R.id.codeDefault)
	TextView codeDefault;
	@BindView(R.id.codeProgressBar)
	ProgressBar codeProgressBar;
	@BindView(R.id.timerCode)
	TextView timerCode;
	@BindView(R.id.et_img_code)
	EditText etImgCode;
	@BindView(R.id.img_code)
	ImageView imgCode;

	/**
	 * True selects phone plus password, false selects phone plus SMS code plus image code. It
	 * starts in password mode, matching the layout shown before any switch.
	 */
	private boolean passwordLogin = true; // 是否为密码登录

    @Override
    protected void injectDependencies() {
        buildComponent().injectLogin(this);
    }

	/**
	 * 显示计时倒计时
	 *
	 * @param seconds 显示的剩余秒数
	 */
	@Override
	public void showCountdown(Integer seconds) {
		codeDefault.setVisibility(View.GONE);
		codeProgressBar.setVisibility(View.GONE);
		timerCode.setVisibility(View.VISIBLE);
		// Hides the request label and the spinner so that only the remaining seconds show. While
		// codeDefault is hidden, requestSmsCode ignores taps.
		timerCode.setText(seconds + "");
	}

	/**
	 * 显示错误提示，并恢复获取验证码按钮。
	 *
	 * @param message 错误信息
	 */
	@Override
	public void showError(String message) {
		SnackbarUtils.show(phone, message, 3);
		// Restoring the default label re-enables requestSmsCode after a failed request.
		onCountdownFinished();
	}

	/**
	 * 倒计时结束
	 */
	@Override
	public void onCountdownFinished() {
		codeDefault.setVisibility(View.VISIBLE);
		codeProgressBar.setVisibility(View.GONE);
		timerCode.setVisibility(View.GONE);
	}

	/**
	 * 获取短信验证码
	 */
	private void requestSmsCode() {
		// The default label is hidden both while a request is in flight and during a countdown, so
		// this blocks duplicate SMS requests until a callback brings it back.
		if (codeDefault.getVisibility() != View.VISIBLE) {
			return;
		}
		// Fewer than 11 trimmed characters gets the same message as a failed isMobileNumber check
		// below.
		if (phone.getText().toString().trim().length() < 11) {
			SnackbarUtils.show(phone, getResources().getString(R.string.login_phone_error), 3);
			return;
		}

		// The image code must be exactly 4 trimmed characters. A value like "12" shows
		// login_img_code and sends nothing.
		if (etImgCode.getText().toString().trim().length() != 4) {
			SnackbarUtils.show(phone, getResources().getString(R.string.login_img_code), 3);
			return;
		}

		if (!NetworkUtils.isMobileNumber(phone.getText().toString().trim())) {
			SnackbarUtils.show(phone, getResources().getString(R.string.login_phone_error), 3);
			return;
		}
		if (!NetworkUtils.isConnected()) {
			SnackbarUtils.show(phone, getResources().getString(R.string.common_network_null), 3);
			return;
		}
		// Switches to the spinner state before the request, so a second tap returns early at the
		// visibility check above.
		codeDefault.setVisibility(View.GONE);
		codeProgressBar.setVisibility(View.VISIBLE);
		timerCode.setVisibility(View.GONE);
		presenter.quickLoginSms(phone.getText().toString().trim(), etImgCode.getText().toString().trim());
	}

	@OnClick({R.id.phoneClear, R.id.pwdEyeLayout, R.id.login, R.id.showCode, R.id.showPassword, R.id.codeValueLayout, R.id.register, R.id.forget, R.id.img_code})
	public void click(View view) {
		switch (view.getId()) {
			case R.id.codeValueLayout:
				requestSmsCode();
				break;

			case R.id.showCode:
				switchToCodeLogin();
				break;

			case R.id.showPassword:
				switchToPasswordLogin();
				break;

			case R.id.pwdEyeLayout:
				togglePasswordVisibility();
				break;

			case R.id.login:
				attemptLogin();
				break;

			case R.id.register:
				startActivity(new Intent(this, RegActivity.class));
				break;

			case R.id.forget:
				startActivity(new Intent(this, ForgetActivity.class));
				break;

			// Clears the password too, not just the phone. The watchers then hide phoneClear and
			// pwdEyeLayout and disable login.
			case R.id.phoneClear:
				phone.setText("");
				password.setText("");
				break;

			case R.id.img_code:
				// The image is keyed by the stored paramImei, which requestPermissions fills in.
				// The current time makes each URL different, so a tap fetches a new image instead
				// of reusing a cached one.
				Glide.with(activity).load(getString(R.string.api_base_url) + "quicklogin/img/code?key=" + app.getHelper().getString("paramImei") + "&+" + System.currentTimeMillis()).into(imgCode);
				break;
		}
	}

	public void initViews() {
		titleBar.setVisibility(View.GONE);

		// Prefills phone and password from values kept in the app helper. This runs before the
		// watchers are added, so those setText calls trigger no watcher.
		if (!StringUtils.isEmpty(app.getHelper().getString("phone"))) {
			phone.setText(app.getHelper().getString("phone"));
		}
		if (!StringUtils.isEmpty(app.getHelper().getString("password"))) {
			password.setText(app.getHelper().getString("password"));
		}

		// 手机号输入监听
		phone.addTextChangedListener(new TextWatcher() {
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
			}

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
				updateLoginButton();
				phoneClear.setVisibility(phone.getText().toString().trim().length() > 0 ? View.VISIBLE : View.GONE);
			}

			@Override
			public void afterTextChanged(Editable s) {
			}
		});

		// 密码输入监听
		password.addTextChangedListener(new TextWatcher() {
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
			}

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
				updateLoginButton();
				if (password.getText().toString().trim().length() > 0) {
					pwdEyeLayout.setVisibility(View.VISIBLE);
					// The icon follows the current input type: closed while the text is masked,
					// open otherwise.
					pwdEye.setImageResource(password.getInputType() == (InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD)
							? R.drawable.login_password_eye_close : R.drawable.login_password_eye_open);
				} else {
					pwdEyeLayout.setVisibility(View.GONE);
				}
			}

			@Override
			public void afterTextChanged(Editable s) {
			}
		});

		// 验证码输入监听
		code.addTextChangedListener(new TextWatcher() {
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
			}

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
				updateLoginButton();
			}

			@Override
			public void afterTextChanged(Editable s) {
			}
		});

		// 图片验证码输入监听
		etImgCode.addTextChangedListener(new TextWatcher() {
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
			}

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
				updateLoginButton();
			}

			@Override
			public void afterTextChanged(Editable s) {
			}
		});

		// Moves the cursor to the end of any prefilled text.
		phone.setSelection(phone.getText().length());
		password.setSelection(password.getText().length());

		// The watchers did not see the prefill, so the button state and the clear and eye icons
		// are set here once by hand.
		updateLoginButton();

		if (phone.getText().length() > 0) {
			phoneClear.setVisibility(View.VISIBLE);
		}
		if (password.getText().length() > 0) {
			pwdEyeLayout.setVisibility(View.VISIBLE);
		}
	}

	// 切换到验证码登录
	private void switchToCodeLogin() {
		// Loads a fresh image code each time code mode opens, using the same URL scheme as the
		// img_code tap.
		Glide.with(activity).load(getString(R.string.api_base_url) + "quicklogin/img/code?key=" + app.getHelper().getString("paramImei") + "&+" + System.currentTimeMillis()).into(imgCode);
		imgCodeLayout.setVisibility(View.VISIBLE);
		codeLayout.setVisibility(View.VISIBLE);
		passwordLayout.setVisibility(View.GONE);
		showCode.setVisibility(View.GONE);
		showPassword.setVisibility(View.VISIBLE);
		// The mode changes which fields updateLoginButton checks, so the button is re-evaluated
		// right after the switch.
		passwordLogin = false;
		updateLoginButton();
	}

	// 切换到密码登录
	private void switchToPasswordLogin() {
		imgCodeLayout.setVisibility(View.GONE);
		codeLayout.setVisibility(View.GONE);
		passwordLayout.setVisibility(View.VISIBLE);
		showCode.setVisibility(View.VISIBLE);
		showPassword.setVisibility(View.GONE);
		passwordLogin = true;
		updateLoginButton();
	}

	// 切换密码显示
	private void togglePasswordVisibility() {
		// Any input type other than a masked password switches to one. The eye icon follows the
		// chosen type.
		if (password.getInputType() == (InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD)) {
			password.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
			pwdEye.setImageResource(R.drawable.login_password_eye_open);
		} else {
			password.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
			pwdEye.setImageResource(R.drawable.login_password_eye_close);
		}
		// Puts the cursor back at the end of the text after the input type change.
		password.setSelection(password.getText().toString().length());
	}

	// 更新登录按钮状态
	public void updateLoginButton() {
		// Only lengths are checked here. For example, with an 11-character phone, password mode
		// needs at least 6 password characters, while code mode needs exactly 4 in both code
		// fields; a 5-character password leaves the button disabled.
		boolean status;
		if (passwordLogin) {
			status = phone.getText().toString().trim().length() >= 11
					&& password.getText().toString().trim().length() >= 6;
		} else {
			status = phone.getText().toString().trim().length() >= 11
					&& code.getText().toString().trim().length() == 4
					&& etImgCode.getText().toString().trim().length() == 4;
		}
		if (status) {
			loginBtn.setBackgroundResource(R.drawable.common_btn_seletor);
			loginBtn.setClickable(true);
		} else {
			loginBtn.setBackgroundResource(R.drawable.common_btn_no_seletor);
			loginBtn.setClickable(false);
		}
	}

	// 尝试登录
	private void attemptLogin() {
		// Clickability set by updateLoginButton is the first gate, so taps on a disabled-looking
		// button do nothing.
		if (!loginBtn.isClickable()) {
			return;
		}

		KeyboardUtils.hideKeyboard(phone);
		if (validateLoginInput()) {
			// The loading indicator is shown only after validation passes. Mode then picks login
			// or quickLogin, and quickLogin sends the image code alongside the SMS code.
			showLoading2();
			if (passwordLogin) {
				presenter.login(phone.getText().toString().trim(), password.getText().toString().trim());
			} else {
				presenter.quickLogin(phone.getText().toString().trim(), code.getText().toString().trim(), etImgCode.getText().toString().trim());
			}
		}
	}

	// 校验输入信息
	public boolean validateLoginInput() {
		// This check is stricter than updateLoginButton: the phone must also pass isMobileNumber.
		// The first failed check picks the message: phone, then password or SMS code, then image
		// code.
		int msgId = R.string.login_phone_error;
		// Example: an 11-character phone that passes isMobileNumber in code mode, with code "1234"
		// and image code "12", sets login_img_code and returns false. If the phone fails, msgId
		// stays login_phone_error.
		if (phone.getText().toString().trim().length() >= 11 && NetworkUtils.isMobileNumber(phone.getText().toString().trim())) {
			if (passwordLogin) {
				if (password.getText().toString().trim().length() >= 6) {
					return true;
				} else {
					msgId = R.string.login_password_hint;
				}
			} else {
				if (code.getText().toString().trim().length() == 4) {
					if (etImgCode.getText().toString().trim().length() == 4) {
						return true;
					} else {
						msgId = R.string.login_img_code;
					}
				} else {
					msgId = R.string.login_code_error;
				}
			}
		}
		SnackbarUtils.show(phone, getResources().getString(msgId), 3);
		return false;
	}

	@Override
	public void onLoginSuccess() {
		// Finishing after starting MainActivity removes the login screen from the back stack.
		startActivity(new Intent(this, MainActivity.class));
		finish();
	}

	@Override
	public void onError(String message) {
		super.onError(message);
		SnackbarUtils.show(phone, message, 3);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentLayout(R.layout.activity_login);

		// logout runs on every creation, so reaching this screen always starts from a logged-out
		// state.
		presenter.logout();

		// Registration here pairs with the unregister in onDestroy. Without that pairing, the bus
		// would keep delivering to, and holding, a destroyed activity.
		EventBus.getDefault().register(this);
		initViews();
		requestPermissions();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		EventBus.getDefault().unregister(this);
	}

	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onLoginRegFinishEvent(LoginRegFinishEvent event) {
		// Any LoginRegFinishEvent on the bus closes this screen on the main thread.
		finish();
	}

	private void requestPermissions() {
		// requestEach emits one Permission per requested name, so accept runs once for each of the
		// two permissions.
		new RxPermissions(this)
				.requestEach(Manifest.permission.READ_PHONE_STATE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
				.subscribe(new Consumer<Permission>() {
							@Override
							public void accept(Permission permission) throws Exception {
								if (permission.granted) {
									// Granted!
								} else if (permission.shouldShowRequestPermissionRationale) {
									// Denied permission without ask never again
								} else {
									// Denied
								}
								// The identifier fill happens whether or not the permission was
								// granted. The empty check means only the first emission that
								// finds paramImei unset writes it. A null IMEI falls back to a
								// generated id, and null IMSI or phone number falls back to an
								// empty string.
								if (StringUtils.isEmpty(presenter.app.getHelper().getString("paramImei"))) {
									presenter.app.getHelper().put("paramImei", NetworkUtils.getImei() == null ? StringUtils.generateId() : NetworkUtils.getImei());
									presenter.app.getHelper().put("paramImsi", NetworkUtils.getImsi() == null ? "" : NetworkUtils.getImsi());
									presenter.app.getHelper().put("paramPhone", NetworkUtils.getPhoneNumber() == null ? "" : NetworkUtils.getPhoneNumber());
								}
							}
						}
				);
	}
}
