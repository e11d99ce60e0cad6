/*
 * Edits the member's display name. The field starts with the "name" intent extra, and a text
 * watcher enables submit only while the trimmed text is non-empty. A click sends the trimmed name
 * to the presenter. onNameUpdated posts a MemberHolder event, which
 * MemberInfoActivity.onEditMember uses to redraw the profile, then closes the screen. Presenter
 * failures go through onError.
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
import com.lorsabex.member.contract.NicknameContract;
import com.lorsabex.member.presenter.NicknamePresenter;
import com.lorsabex.model.bean.Member;
import com.lorsabex.utils.KeyboardUtils;
import com.lorsabex.utils.SnackbarUtils;
import com.lorsabex.utils.ToastUtils;

import org.greenrobot.eventbus.EventBus;

public class MemberNameActivity extends BaseMvpActivity<NicknamePresenter> implements NicknameContract.View2 {

    @BindView(R.id.name) EditText name;
    @BindView(R.id.submit) RelativeLayout submit;

    private void initView() {
        setToolbarTitle(getResources().getString(R.string.member_name_title));
        // Registered before setText so that filling in the initial name also sets the button's
        // enabled state.
        name.addTextChangedListener(new TextWatcher() {
            @Override public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {}
            @Override public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                updateSubmitButton();
            }
            @Override public void afterTextChanged(Editable editable) {}
        });
        name.setText(getIntent().getStringExtra("name"));
        // Places the cursor at the end of the prefilled name.
        name.setSelection(name.getText().toString().length());

    }

    /**
     * A name of only spaces trims to length 0 and disables the button.
     */
    public void updateSubmitButton() {
        if (name.getText().toString().trim().length() > 0) {
            submit.setBackgroundResource(R.drawable.common_btn_seletor);
            submit.setClickable(true);
        } else {
            submit.setBackgroundResource(R.drawable.common_btn_no_seletor);
            submit.setClickable(false);
        }
    }

    @OnClick(R.id.submit)
    public void click(View view) {
        // Does nothing while the button is marked unclickable.
        if (!submit.isClickable()) return;
        if (validateName()) {
            showLoading2();
            // The name is sent trimmed. For example, "  Ann " becomes "Ann".
            presenter.updateName(name.getText().toString().trim());
        }
    }

    /**
     * Shows its message directly on a snackbar rather than through onError, so the keyboard stays
     * open in this case.
     */
    public boolean validateName() {
        if (name.getText().toString().trim().length() <= 0) {
            SnackbarUtils.show(name, getResources().getString(R.string.member_name_no_null), 3);
            return false;
        }
        return true;
    }

    @Override
    public void onNameUpdated(Member member) {
        // Posted before finish so the profile screen already has the new name when it comes back
        // into view.
        EventBus.getDefault().post(new MemberHolder(member));
        finish();
        ToastUtils.show(MemberNameActivity.this, "修改成功");
    }

    @Override
    public void onError(String message) {
        super.onError(message);
        KeyboardUtils.hideKeyboard(name);
        SnackbarUtils.show(name, message, 3);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentLayout(R.layout.activity_member_name);
        initView();
    }

    @Override
    protected void injectDependencies() {
        buildComponent().injectMemberName(this);
    }

}
