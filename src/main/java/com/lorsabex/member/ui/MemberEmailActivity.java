/*
 * Edits the member's email address. The field starts with the "email" intent extra, and a text
 * watcher enables the submit button only while the trimmed text is non-empty. A click validates
 * the text and passes it to the presenter. On success, onEmailUpdated posts a MemberHolder event,
 * which MemberInfoActivity.onEditMember uses to redraw its profile, then closes the screen.
 * Validation and presenter failures both go through onError, which hides the keyboard and shows a
 * snackbar.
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
import com.lorsabex.event.MemberHolder;
import com.lorsabex.member.contract.ProfileEmailContract;
import com.lorsabex.member.presenter.ProfileEmailPresenter;
import com.lorsabex.model.bean.Member;
import com.lorsabex.utils.KeyboardUtils;
import com.lorsabex.utils.NetworkUtils;
import com.lorsabex.utils.SnackbarUtils;
import com.lorsabex.utils.ToastUtils;

import org.greenrobot.eventbus.EventBus;

public class MemberEmailActivity extends BaseMvpActivity<ProfileEmailPresenter> implements ProfileEmailContract.View2 {

    @BindView(R.id.email) EditText email;
    @BindView(R.id.submit) RelativeLayout submit;

    private void initView() {
        setToolbarTitle(getResources().getString(R.string.member_email_title));
        // The watcher is attached before setText so that filling in the initial value also runs
        // updateSubmitButton. The button's state therefore matches the prefilled email from the
        // start.
        email.addTextChangedListener(new TextWatcher() {
            @Override public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {}
            @Override public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                updateSubmitButton();
            }
            @Override public void afterTextChanged(Editable editable) {}
        });
        email.setText(getIntent().getStringExtra("email"));
        // Puts the cursor after the last character so the user can type straight on. It uses the
        // text actually in the field, which is empty when the extra was absent.
        email.setSelection(email.getText().toString().length());

    }

    /**
     * Whitespace-only input counts as empty. For example, "  " trims to length 0, which greys the
     * button and makes it unclickable.
     */
    public void updateSubmitButton() {
        if (email.getText().toString().trim().length() > 0) {
            submit.setBackgroundResource(R.drawable.common_btn_seletor);
            submit.setClickable(true);
        } else {
            submit.setBackgroundResource(R.drawable.common_btn_no_seletor);
            submit.setClickable(false);
        }
    }

    @OnClick(R.id.submit)
    public void click(View view) {
        // Ignores the tap while updateSubmitButton has marked the button unclickable.
        if (!submit.isClickable()) return;
        if (validateEmail()) {
            showLoading2();
            presenter.updateEmail(email.getText().toString().trim());
        }
    }

    /**
     * Checks emptiness first and format second, so only one message appears. The empty message
     * wins over the format message. Both failures report through onError.
     */
    public boolean validateEmail() {
        if (email.getText().toString().trim().length() <= 0) {
            onError(getResources().getString(R.string.member_email_no_null));
            return false;
        } else if (!NetworkUtils.isEmail(email.getText().toString().trim())) {
            onError(getResources().getString(R.string.member_email_error));
            return false;
        }
        return true;
    }

    @Override
    public void onEmailUpdated(Member member) {
        // The event is posted before finish(), so the profile screen below already holds the new
        // data when it becomes visible again.
        EventBus.getDefault().post(new MemberHolder(member));
        finish();
        ToastUtils.show(MemberEmailActivity.this, "修改成功");
    }

    @Override
    public void onError(String message) {
        super.onError(message);
        KeyboardUtils.hideKeyboard(email);
        SnackbarUtils.show(email, message, 3);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentLayout(R.layout.activity_member_email);
        initView();
    }

    @Override
    protected void injectDependencies() {
        buildComponent().injectMemberEmail(this);
    }

}
