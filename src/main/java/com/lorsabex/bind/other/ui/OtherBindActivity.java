/*
 * Lets a user confirm binding to a device bought by someone else. It shows whom to confirm with,
 * taken from the intent extras, and enables the bind button only when a relation is chosen and a
 * 4-character code is entered. Bind and code requests go to the presenter with the imei and pin
 * extras. A countdown starts at creation: while it runs the code button stays unclickable and the
 * seconds are shown, and when it ends the button works again. A successful bind posts the result
 * on EventBus and closes the screen.
 */
package com.lorsabex.bind.other.ui;

import android.content.Intent;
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

import org.greenrobot.eventbus.EventBus;

import com.afollestad.materialdialogs.MaterialDialog;
import com.lorsabex.R;
import com.lorsabex.base.activity.BaseMvpActivity;
import com.lorsabex.bind.other.contract.OtherBindContract;
import com.lorsabex.bind.other.presenter.OtherBindPresenter;
import com.lorsabex.event.MemberWearRefHolder;
import com.lorsabex.main.activity.MainActivity;
import com.lorsabex.model.bean.MemberWearRef;
import com.lorsabex.utils.KeyboardUtils;
import com.lorsabex.utils.SnackbarUtils;
import com.lorsabex.utils.StringUtils;

public class OtherBindActivity extends BaseMvpActivity<OtherBindPresenter> implements OtherBindContract.View2 {
    /**
     * Extras from the launching intent, read in onCreate and used later by the click handlers and
     * showBindResult for imei, pin and dataFromCode.
     */
    private Bundle intentExtras;
    @BindView(R.id.txt_wearer_relation)
    TextView txtWearerRelation;
    @BindView(R.id.desc)
    TextView desc;
    @BindView(R.id.auth_code)
    EditText authCode;
    @BindView(R.id.getCodeDefaultTxt)
    TextView codeDefaultTxt;
    @BindView(R.id.codeProgressBar)
    ProgressBar codeProgressBar;
    @BindView(R.id.timerCode)
    TextView timerCode;
    @BindView(R.id.bind)
    RelativeLayout bind;
    @BindView(R.id.getCode)
    RelativeLayout getCode;
    /**
     * Relation value sent to bindOtherDevice: 0 until a pick is made, then the list position plus
     * one.
     */
    private Integer relationIndex = 0;

    @Override
    protected void injectDependencies() {
        buildComponent().injectOtherBind(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentLayout(R.layout.activity_other_bind);
        // The code button starts disabled (set just below) and only onCountdownFinished makes it
        // clickable again, so no code request can go out before the first countdown ends.
        presenter.startCountdown();
        initView();
        updateBindButton();
        getCode.setClickable(false);
        // managerName falls back to an empty string when the extra is absent, so the message still
        // builds without it.
        intentExtras = getIntent().getExtras();
        desc.setText("您需要与守护仪购买人(" + intentExtras.getString("managerName", "") + intentExtras.getString("managerPhone") + ")短信确认");
    }

    private void initView() {
        setToolbarTitle("验证信息");
        authCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Re-evaluated on every keystroke so the bind button follows the code length as it
                // is typed.
                updateBindButton();
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    /**
     * Enables bind only when a relation is shown and the trimmed code is exactly 4 characters. For
     * example "1234" enables it, while "123" or "12345" disables it. Runs once at start, on every
     * code edit and after each relation pick.
     */
    private void updateBindButton() {
        if (StringUtils.isEmpty(txtWearerRelation.getText().toString().trim())
                || authCode.getText().toString().trim().length() != 4) {
            bind.setBackgroundResource(R.drawable.common_btn_no_seletor);
            bind.setClickable(false);
        } else {
            bind.setBackgroundResource(R.drawable.common_btn_seletor);
            bind.setClickable(true);
        }
    }

    @Override
    public void updateCountdown(Integer second) {
        // Each tick hides the default label and spinner and shows the remaining seconds instead.
        codeDefaultTxt.setVisibility(View.GONE);
        codeProgressBar.setVisibility(View.GONE);
        timerCode.setVisibility(View.VISIBLE);
        timerCode.setText(second + "");
    }

    @Override
    public void onCountdownFinished() {
        codeDefaultTxt.setVisibility(View.VISIBLE);
        codeProgressBar.setVisibility(View.GONE);
        timerCode.setVisibility(View.GONE);
        // The only place the code button becomes clickable again after onCreate or a click
        // disabled it.
        getCode.setClickable(true);
    }

    @Override
    public void showBindResult(MemberWearRef wearRef) {
        EventBus.getDefault().post(new MemberWearRefHolder(wearRef));
        // dataFromCode defaults to 1, so only an explicit 0 opens MainActivity before this screen
        // finishes.
        if(intentExtras.getInt("dataFromCode",1)==0){
            startActivity(new Intent(context, MainActivity.class));
        }

        finish();
    }

    @Override
    public void onError(String msg) {
        super.onError(msg);
        // The message is also shown as a snackbar anchored on the relation text view.
        SnackbarUtils.show(txtWearerRelation,msg,3);
    }

    @OnClick({R.id.bind, R.id.getCode, R.id.rel_wearer_relation})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.bind:
                // Hides the soft keyboard, then sends imei, pin, the relation number and the
                // trimmed code.
                KeyboardUtils.hideKeyboard(txtWearerRelation);
                presenter.bindOtherDevice(intentExtras.getString("imei"),
                        intentExtras.getString("pin"),
                        relationIndex,
                        authCode.getText().toString().trim());

                break;
            case R.id.getCode:
                // Disabled at once so repeated taps cannot send several checkBind requests;
                // onCountdownFinished re-enables it.
                getCode.setClickable(false);
                presenter.checkBind(intentExtras.getString("imei"),
                        intentExtras.getString("pin"));
                break;
            case R.id.rel_wearer_relation:
                new MaterialDialog.Builder(OtherBindActivity.this)
                        .title("关系")
                        .items(R.array.guanxi)
                        .itemsCallback(new MaterialDialog.ListCallback() {
                            @Override
                            public void onSelection(MaterialDialog dialog, View itemView, int position, CharSequence text) {
                                txtWearerRelation.setText(text);
                                // Stored one-based: the first item (position 0) is sent as 1,
                                // which keeps 0 for no choice.
                                relationIndex = position + 1;
                                // Re-checked because a chosen relation is one of the button's two
                                // conditions.
                                updateBindButton();
                            }
                        })
                        .negativeText(android.R.string.cancel)
                        .show();
                break;
        }
    }
}
