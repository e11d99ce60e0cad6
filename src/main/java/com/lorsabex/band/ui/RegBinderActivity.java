/*
 * Registers a new binder account for a wearer and binds it in one step. onCreate starts the
 * presenter's countdown, and its tick and finish callbacks switch the code button between a
 * seconds display and its default label. The confirm button is enabled only while a relation is
 * chosen, the code has four characters and both passwords have at least six. On tap the passwords
 * must match before addBinder is sent with the wearer id and phone from the extras. On success a
 * BinderHolder event is posted and the activity finishes.
 */
package com.lorsabex.band.ui;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.afollestad.materialdialogs.MaterialDialog;
import com.lorsabex.R;
import com.lorsabex.band.contract.CountdownBindContract;
import com.lorsabex.band.presenter.CountdownBindPresenter;
import com.lorsabex.base.activity.BaseMvpActivity;
import com.lorsabex.event.BinderHolder;
import com.lorsabex.model.bean.Binder;
import com.lorsabex.utils.SnackbarUtils;
import com.lorsabex.utils.StringUtils;

import org.greenrobot.eventbus.EventBus;

public class RegBinderActivity extends BaseMvpActivity<CountdownBindPresenter>
  implements CountdownBindContract.View2 {

  @BindView(R.id.getCodeDefaultTxt) TextView codeDefaultTxt;
  @BindView(R.id.timerCode) TextView timerCode;
  @BindView(R.id.codeProgressBar) ProgressBar codeProgressBar;
  @BindView(R.id.getCode) RelativeLayout getCode;
  @BindView(R.id.code) EditText code;
  @BindView(R.id.pwd) EditText pwd;
  @BindView(R.id.againpwd) EditText againpwd;
  @BindView(R.id.txt_relation) Button txtRelation;
  @BindView(R.id.rel_confirm) RelativeLayout relConfirm;
  /**
   * Extras from CheckBinderActivity, carrying wearerId and phone.
   */
  private Bundle extras;
  /**
   * One-based index into R.array.guanxi; null until a relation is picked.
   */
  private Integer selectedRelation;

  @Override public void onCountdownFinished() {
    codeDefaultTxt.setVisibility(View.VISIBLE);
    codeProgressBar.setVisibility(View.GONE);
    timerCode.setVisibility(View.GONE);
    // Turns the code button back on after the getCode click disabled it.
    getCode.setClickable(true);
  }

  @Override public void onBindSuccess(Binder binder) {
    EventBus.getDefault().post(new BinderHolder(binder));
    finish();
  }

  @Override public void onCountdownTick(Integer secondsLeft) {
    codeDefaultTxt.setVisibility(View.GONE);
    codeProgressBar.setVisibility(View.GONE);
    timerCode.setVisibility(View.VISIBLE);
    // Appending an empty string selects the CharSequence overload; an Integer alone would be
    // unboxed and taken as a string resource id.
    timerCode.setText(secondsLeft + "");
  }

  @Override public void onError(String message) {
    super.onError(message);
    hideLoading();
    SnackbarUtils.show(code, message, 3);
  }

  @Override protected void injectDependencies() {
    buildComponent().injectRegBinder(this);
  }

  @OnClick({ R.id.getCode, R.id.rel_confirm, R.id.txt_relation })
  public void onViewClicked(View view) {
    switch (view.getId()) {
      case R.id.getCode:
        // Sends checkMember for the stored wearer and phone, then blocks further taps until
        // onCountdownFinished turns the button back on.
        presenter.checkMember(extras.getString("wearerId"), extras.getString("phone"));
        getCode.setClickable(false);
        break;
      case R.id.txt_relation:
        new MaterialDialog.Builder(this).title("关系")
            .items(R.array.guanxi)
            .itemsCallback(new MaterialDialog.ListCallback() {
              @Override public void onSelection(MaterialDialog dialog, View view, int which, CharSequence text) {
                txtRelation.setText(text);
                // which is zero-based, so the first entry gives 1 and the third gives 3.
                selectedRelation = which + 1;
                // Choosing a relation can satisfy the last missing condition, so the confirm state
                // is rechecked.
                updateConfirmButton();
              }
            })
            .positiveText(android.R.string.cancel)
            .show();
        break;
      case R.id.rel_confirm:
        // Reached only while the button is enabled; mismatched passwords show a message and
        // nothing is sent.
        if (validatePasswords()) {
          // againpwd is sent as the password; after the check above it equals pwd.
          presenter.addBinder(extras.getString("wearerId"),
              extras.getString("phone"),
              againpwd.getText().toString(),
              code.getText().toString(),
              selectedRelation);
          showLoading();
        }
        break;
    }
  }

  public boolean validatePasswords() {
    // The comparison uses the raw text, so a trailing space makes otherwise equal entries differ.
    if (!pwd.getText().toString().equals(againpwd.getText().toString())) {
      SnackbarUtils.show(code, getResources().getString(R.string.reg_pwd_differ), 3);
      return false;
    }
    return true;
  }

  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentLayout(R.layout.activity_reg_binder);
    setToolbarTitle(activity.getResources().getString(R.string.add_binder));

    // The countdown starts on open, so the code button shows seconds left from the first tick.
    presenter.startCountdown();
    bindTextWatchers();
    // Sets the initial confirm state, because the watchers only react to later edits.
    updateConfirmButton();
    // Extras are read last, but they are used only in click handlers, which run after onCreate.
    extras = getIntent().getExtras();
  }

  /**
   * Every edit of the code or either password rechecks the confirm state; the relation is
   * rechecked from its dialog instead.
   */
  private void bindTextWatchers() {
    code.addTextChangedListener(new TextWatcher() {
      @Override public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override public void onTextChanged(CharSequence s, int start, int before, int count) {
        updateConfirmButton();
      }

      @Override public void afterTextChanged(Editable s) {
      }
    });

    pwd.addTextChangedListener(new TextWatcher() {
      @Override public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override public void onTextChanged(CharSequence s, int start, int before, int count) {
        updateConfirmButton();
      }

      @Override public void afterTextChanged(Editable s) {
      }
    });

    againpwd.addTextChangedListener(new TextWatcher() {
      @Override public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override public void onTextChanged(CharSequence s, int start, int before, int count) {
        updateConfirmButton();
      }

      @Override public void afterTextChanged(Editable s) {
      }
    });
  }

  private void updateConfirmButton() {
    // Lengths are taken after trimming. For example, code "1234", two six-character passwords and
    // a chosen relation enable the button, while a three-digit code or a five-character password
    // keeps it off.
    if (StringUtils.isEmpty(txtRelation.getText().toString().trim())
        || code.getText().toString().trim().length() != 4
        || pwd.getText().toString().trim().length() < 6
        || againpwd.getText().toString().trim().length() < 6) {
      relConfirm.setBackgroundResource(R.drawable.common_btn_no_seletor);
      relConfirm.setClickable(false);
    } else {
      relConfirm.setBackgroundResource(R.drawable.common_btn_seletor);
      relConfirm.setClickable(true);
    }
  }
}
