/*
 * First step of adding a binder to a wearer. The user enters a phone number, and the result code
 * from the presenter's checkMember decides the next screen. Code _10000 leads to AddBinderActivity
 * and code _1005 leads to RegBinderActivity; each receives the incoming extras plus the phone. The
 * activity finishes when a BinderHolder event arrives, so it closes once a later screen completes
 * the bind.
 */
package com.lorsabex.band.ui;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.lorsabex.R;
import com.lorsabex.band.contract.BinderView;
import com.lorsabex.band.presenter.BinderCheckPresenter;
import com.lorsabex.base.activity.BaseMvpActivity;
import com.lorsabex.constants.DataCode;
import com.lorsabex.event.BinderHolder;
import com.lorsabex.utils.KeyboardUtils;
import com.lorsabex.utils.NetworkUtils;
import com.lorsabex.utils.SnackbarUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class CheckBinderActivity extends BaseMvpActivity<BinderCheckPresenter>
  implements BinderView {

  /**
   * Extras from the starting intent; wearerId is read from them when the check is sent, and phone
   * is added before either next screen starts.
   */
  private Bundle extras;
  @BindView(R.id.phone) EditText phone;
  @BindView(R.id.rel_next) RelativeLayout relNext;

  private void updateNextButton() {
    // The next button turns active only at exactly 11 characters after trimming; 10 or 12
    // characters leave it disabled.
    if (phone.getText().toString().trim().length() == 11) {
      relNext.setBackgroundResource(R.drawable.common_btn_seletor);
      relNext.setClickable(true);
    } else {
      relNext.setBackgroundResource(R.drawable.common_btn_no_seletor);
      relNext.setClickable(false);
    }
  }

  public void navigateToAddBinder() {
    extras.putString("phone", phone.getText().toString());
    Intent intent = new Intent(activity, AddBinderActivity.class);
    intent.putExtras(extras);
    startActivity(intent);
  }

  @Override public void onResultCode(Integer code) {
    super.onResultCode(code);
    hideLoading();
    // For any other code the base class runs and the loading indicator is hidden, with no
    // navigation.
    if (code == DataCode._10000.key()) {
      navigateToAddBinder();
    } else if (code == DataCode._1005.key()) {
      navigateToRegBinder();
    }
  }

  @Override public void onError(String message) {
    super.onError(message);
    hideLoading();
    SnackbarUtils.show(phone, message, 3);
  }

  @Override protected void injectDependencies() {
    buildComponent().injectCheckBinder(this);
  }

  public void navigateToRegBinder() {
    extras.putString("phone", phone.getText().toString());
    Intent intent = new Intent(activity, RegBinderActivity.class);
    intent.putExtras(extras);
    startActivity(intent);
  }

  @OnClick(R.id.rel_next) public void onViewClicked() {
    // Invalid input stops here with the error shown by validatePhone, so no request or loading
    // indicator starts.
    if (validatePhone()) {
        showLoading();
        presenter.checkMember(extras.getString("wearerId"), phone.getText().toString());
        KeyboardUtils.hideKeyboard(phone);
    }
  }

  public boolean validatePhone() {
    // This checks the untrimmed text, while the button state uses the trimmed length.
    if (!NetworkUtils.isMobileNumber(phone.getText().toString())) {
      onError(getResources().getString(R.string.reg_phone_error));
      return false;
    }
    return true;
  }

  /**
   * RegBinderActivity posts this event after a successful bind; finishing here also closes this
   * check screen.
   */
  @Subscribe public void onAddBinderEvent(BinderHolder binder) {
    finish();
  }

  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    EventBus.getDefault().register(this);
    setToolbarTitle(activity.getResources().getString(R.string.add_binder));
    setContentLayout(R.layout.activity_check_binder);
    // Read after the layout is set; the watcher below rechecks the button on every edit of the
    // phone field.
    extras = getIntent().getExtras();
    phone.addTextChangedListener(new TextWatcher() {
      @Override public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override public void onTextChanged(CharSequence s, int start, int before, int count) {
        updateNextButton();
      }

      @Override public void afterTextChanged(Editable s) {
      }
    });
  }

  @Override protected void onDestroy() {
    super.onDestroy();
    EventBus.getDefault().unregister(this);
  }
}
