/*
 * Collects a four-character verification code and a relation choice, then asks the presenter to
 * add a sub-account to the wearer named by the "wearerId" and "phone" intent extras. The presenter
 * drives a countdown through onCountdownTick and onCountdownFinished, which switch the code button
 * between a timer and its default label and lock or unlock it. The confirm control is unlocked
 * only while the relation text is non-empty and the trimmed code has exactly four characters. On
 * success the new Binder is posted on EventBus as a BinderHolder and the screen closes; errors
 * hide the loading state and show a snackbar.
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
import com.lorsabex.band.contract.BinderContract;
import com.lorsabex.band.presenter.BinderPresenterImpl;
import com.lorsabex.base.activity.BaseMvpActivity;
import com.lorsabex.event.BinderHolder;
import com.lorsabex.model.bean.Binder;
import com.lorsabex.utils.KeyboardUtils;
import com.lorsabex.utils.SnackbarUtils;
import com.lorsabex.utils.StringUtils;

import org.greenrobot.eventbus.EventBus;

/**
 * 功能：添加子账户
 */
public class AddBinderActivity extends BaseMvpActivity<BinderPresenterImpl> implements BinderContract.View2 {


    @BindView(R.id.code)
    EditText code;//验证码
    @BindView(R.id.getCodeDefaultTxt)
    TextView codeDefaultTxt;
    @BindView(R.id.codeProgressBar)
    ProgressBar codeProgressBar;
    @BindView(R.id.getCode)
    RelativeLayout getCode;

    @BindView(R.id.txt_relation)
    Button txtRelation;

    @BindView(R.id.rel_confirm)
    RelativeLayout relConfirm;

    @BindView(R.id.timerCode)
    TextView timerCode;
    /**
     * One-based index of the relation picked in the dialog; it stays null until a choice is made.
     */
    private Integer relationId;
    /**
     * Intent extras, read at the end of onCreate; the click handlers take "wearerId" and "phone"
     * from them.
     */
    private Bundle extras;


    @Override
    protected void injectDependencies() {
        buildComponent().injectAddBinder(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentLayout(R.layout.activity_add_binder);
        setToolbarTitle(activity.getResources().getString(R.string.add_binder));
        // The code button stays locked while the countdown started on the next line runs, and only
        // onCountdownFinished unlocks it again.
        getCode.setClickable(false);
        presenter.startCountdown();
        addTextWatchers();
        // Run once here so the confirm control starts in the state that matches the initial
        // fields, before any text is typed.
        updateConfirmButton();
        extras = getIntent().getExtras();
    }

    @OnClick({R.id.getCode, R.id.rel_confirm, R.id.txt_relation})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.getCode://获取验证码
                // Requests a new code for the wearer and phone, then locks the button until the
                // next onCountdownFinished.
                presenter.checkMember(extras.getString("wearerId"), extras.getString("phone"));
                getCode.setClickable(false);
                break;
            case R.id.rel_confirm://确认
                KeyboardUtils.hideKeyboard(code);
                // The code is sent as typed, while the confirm check trims it first.
                presenter.addBinder(extras.getString("wearerId"), extras.getString("phone"), code.getText()
                        .toString(), relationId);
                // The loading state is cleared in onError; on success the activity finishes
                // instead.
                showLoading2();
                break;
            case R.id.txt_relation://关系
                new MaterialDialog.Builder(this).title("关系").items(R.array.guanxi).itemsCallback(new MaterialDialog.ListCallback() {
                    @Override
                    public void onSelection(MaterialDialog dialog, View itemView, int position, CharSequence text) {
                        txtRelation.setText(text);
                        // Dialog positions start at 0, so picking the first relation gives
                        // relationId 1 and the third gives 3.
                        relationId = position + 1;
                        updateConfirmButton();
                    }
                }).positiveText(android.R.string.cancel).show();
                break;

        }
    }

    /**
     * Shows the default label again, hides the timer and progress views, and unlocks the code
     * button.
     */
    @Override
    public void onCountdownFinished() {
        codeDefaultTxt.setVisibility(View.VISIBLE);
        codeProgressBar.setVisibility(View.GONE);
        timerCode.setVisibility(View.GONE);
        getCode.setClickable(true);
    }

    @Override
    public void onBindSuccess(Binder binder) {

        EventBus.getDefault().post(new BinderHolder(binder));
        finish();
    }

    /**
     * Shows the remaining seconds as plain text, so 42 is shown as "42".
     */
    @Override
    public void onCountdownTick(Integer seconds) {
        codeDefaultTxt.setVisibility(View.GONE);
        codeProgressBar.setVisibility(View.GONE);
        timerCode.setVisibility(View.VISIBLE);
        timerCode.setText(seconds + "");
    }

    @Override
    public void onError(String msg) {
        super.onError(msg);
        hideLoading2();
        SnackbarUtils.show(code, msg, 3);

    }

    /**
     * Re-checks the confirm rule on every edit of the code field.
     */
    private void addTextWatchers() {
        code.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                updateConfirmButton();
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });


    }

    /**
     * The code rule trims only the ends, so " 1234 " passes but "123" and "12345" do not; the
     * relation rule reads the button's text, not relationId.
     */
    private void updateConfirmButton() {
        if (!StringUtils.isEmpty(txtRelation.getText().toString().trim()) && code.getText().toString().trim().length() == 4) {
            relConfirm.setBackgroundResource(R.drawable.common_btn_seletor);
            relConfirm.setClickable(true);
        } else {
            relConfirm.setBackgroundResource(R.drawable.common_btn_no_seletor);
            relConfirm.setClickable(false);
        }
    }
}
