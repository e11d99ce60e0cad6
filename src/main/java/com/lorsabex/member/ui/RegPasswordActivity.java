/*
 * Second step of registration: the user enters a password twice, it is checked, and it is sent to
 * the injected RegisterPresenter with the phone number, verification code and image code. Those
 * three values come from the launching Intent's extras. Text watchers on both fields keep the
 * register button's background and clickability, and each eye toggle's visibility, in step with
 * the typed text. click(View) dispatches the four bound views. onRefreshed moves on to
 * CheckBandActivity and onError shows the message on this screen.
 */
package com.lorsabex.member.ui;

import android.content.Intent;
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
import com.lorsabex.bind.check.ui.CheckBandActivity;
import com.lorsabex.constants.BindFromCode;
import com.lorsabex.event.LoginRegFinishEvent;
import com.lorsabex.member.contract.ProfileRefreshContract;
import com.lorsabex.member.presenter.RegisterPresenter;
import com.lorsabex.utils.KeyboardUtils;
import com.lorsabex.utils.SnackbarUtils;
import com.lorsabex.utils.ToastUtils;

import org.greenrobot.eventbus.EventBus;

public class RegPasswordActivity extends BaseMvpActivity<RegisterPresenter> implements ProfileRefreshContract.View2 {


    @BindView(R.id.password)
    EditText password;
    @BindView(R.id.pwdEyeLayout)
    LinearLayout pwdEyeLayout;
    @BindView(R.id.pwdEye)
    ImageView pwdEye;
    @BindView(R.id.passwordConfirm)
    EditText passwordConfirm;
    @BindView(R.id.pwdConfirmEyeLayout)
    LinearLayout pwdConfirmEyeLayout;
    @BindView(R.id.pwdConfirmEye)
    ImageView pwdConfirmEye;
    @BindView(R.id.reg)
    TextView regBtn;

    private ImmersionBar immersionBar;
    /**
     * Carried over from the previous step and forwarded unchanged to presenter.register.
     */
    private String phoneNumber;
    private String verifyCode;
    private String imageCode;

    @Override
    protected void injectDependencies() {
        buildComponent().injectRegPassword(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        immersionBar = ImmersionBar.with(this)
                .statusBarDarkFont(true, 0.2f)//状态栏字体是深色，不写默认为亮色, 并指定状态栏透明度。
                .fitsSystemWindows(true)//解决状态栏和布局重叠问题
                .statusBarColor(R.color.white);
        immersionBar.init();
        super.onCreate(savedInstanceState);
        // initListeners must follow setContentLayout, as it touches the layout's views.
        setContentLayout(R.layout.activity_reg_pwd);
        initListeners();
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The null check covers the case where immersionBar was never assigned.
        if (immersionBar != null)
            immersionBar.destroy();
    }


    private void initListeners() {
        // Extras are read by the keys "phone", "code" and "imgCode". Bundle.getString returns null
        // for a missing key, and that null is passed on to register as is.
        phoneNumber = getIntent().getExtras().getString("phone");
        verifyCode = getIntent().getExtras().getString("code");
        imageCode = getIntent().getExtras().getString("imgCode");
        titleBar.setVisibility(View.GONE);
        password.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Both the button state and the eye visibility are recomputed on every edit. A
                // field holding only spaces counts as empty after trim, so its eye stays hidden.
                updateRegButtonState();
                //判断是否显示小眼睛
                pwdEyeLayout.setVisibility(password.getText().toString().trim().length() > 0 ? View.VISIBLE : View.GONE);
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        passwordConfirm.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                updateRegButtonState();
                //判断是否显示小眼睛
                pwdConfirmEyeLayout.setVisibility(passwordConfirm.getText().toString().trim().length() > 0 ? View.VISIBLE : View.GONE);
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    /**
     * Enables the button only when both trimmed passwords have at least 6 characters. For example,
     * "12345 " trims to 5 and keeps it disabled. Whether the two match is checked later in
     * validateInput, not here.
     */
    public void updateRegButtonState() {
        if (password.getText().toString().trim().length() >= 6 && passwordConfirm.getText().toString().trim().length() >= 6) {
            regBtn.setBackgroundResource(R.drawable.common_btn_seletor);
            regBtn.setClickable(true);
        } else {
            regBtn.setBackgroundResource(R.drawable.common_btn_no_seletor);
            regBtn.setClickable(false);
        }
    }

    private void togglePasswordVisibility() {
        // Only the exact text-plus-password type counts as hidden. Any other input type, including
        // the visible-password variant, switches to hidden with the closed-eye icon.
        if (password.getInputType() == (InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD)) {
            password.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
            pwdEye.setImageResource(R.drawable.login_password_eye_open);
        } else {
            password.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
            pwdEye.setImageResource(R.drawable.login_password_eye_close);
        }
        // Changing the input type can move the cursor, so it is put back after the last character.
        password.setSelection(password.getText().toString().length());
    }

    private void togglePasswordConfirmVisibility() {
        if (passwordConfirm.getInputType() == (InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD)) {
            passwordConfirm.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
            pwdConfirmEye.setImageResource(R.drawable.login_password_eye_open);
        } else {
            passwordConfirm.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
            pwdConfirmEye.setImageResource(R.drawable.login_password_eye_close);
        }
        // Same cursor reset as for the first field.
        passwordConfirm.setSelection(passwordConfirm.getText().toString().length());
    }


    @OnClick({R.id.back, R.id.pwdEyeLayout, R.id.pwdConfirmEyeLayout, R.id.reg})
    public void click(View view) {
        // One handler serves the four ids wired in the view binding. Any other id matches no case
        // and does nothing.
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.pwdEyeLayout:
                togglePasswordVisibility();
                break;
            case R.id.pwdConfirmEyeLayout:
                togglePasswordConfirmVisibility();
                break;
            case R.id.reg:
                attemptRegister();
                break;
        }
    }

    /**
     * Returns early while the button is disabled. Otherwise it hides the keyboard, validates
     * again, shows the loading state and sends the trimmed password. The confirm field is only
     * compared, never sent.
     */
    private void attemptRegister() {
        // 密码长度不足时按钮不可点击
        if (!regBtn.isClickable())
            return;
        KeyboardUtils.hideKeyboard(password);
        if (!validateInput())
            return;
        showLoading();
        presenter.register(phoneNumber,
                verifyCode,
                password.getText().toString().trim(),
                imageCode);
    }

    /**
     * Checks the password length, then the confirm length, then whether the trimmed values are
     * equal, and stops at the first failure with a snackbar anchored to the field at fault. For
     * example, "123456" and "123465" pass both length checks but differ, so reg_pwd_differ is
     * shown on password and false is returned. focusView is only the anchor and is never given
     * focus.
     */
    public boolean validateInput() {
        View focusView = null;
        if (password.getText().toString().trim().length() < 6) {
            focusView = password;
            SnackbarUtils.show(focusView, getResources().getString(R.string.login_password_hint), 3);
        } else if (passwordConfirm.getText().toString().trim().length() < 6) {
            focusView = passwordConfirm;
            SnackbarUtils.show(focusView, getResources().getString(R.string.login_password_hint), 3);
        } else if (!password.getText().toString().trim().equals(passwordConfirm.getText().toString().trim())) {
            focusView = password;
            SnackbarUtils.show(focusView, getResources().getString(R.string.reg_pwd_differ), 3);
        }
        return focusView == null;
    }


    @Override
    public void onRefreshed() {
        // Hides the keyboard and opens CheckBandActivity with the registration key of BindFromCode
        // as "dataFromCode". It then shows a toast, posts LoginRegFinishEvent to any subscribers
        // and closes this screen.
        KeyboardUtils.hideKeyboard(password);
        Intent intent = new Intent(activity, CheckBandActivity.class);
        intent.putExtra("dataFromCode", BindFromCode.注册.key());
        startActivity(intent);
        ToastUtils.show(activity, "注册成功");
        EventBus.getDefault().post(new LoginRegFinishEvent());
        finish();
    }


    @Override
    public void onError(String message) {
        // Base handling runs first, then the message is shown as a snackbar anchored to the
        // password field.
        super.onError(message);
        SnackbarUtils.show(password, message, 3);
    }


}
