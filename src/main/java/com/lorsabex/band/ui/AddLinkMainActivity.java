/*
 * Lets the user enter an emergency contact's name and phone for the wearer in the "wearerId"
 * extra. Text watchers on both fields unlock the add control only when the trimmed name is
 * non-empty and the trimmed phone has 11 characters. A click also checks the number with
 * NetworkUtils.isMobileNumber before calling presenter.addContact. On success the new WearContacts
 * is posted as a WearContactsHolder, which BandInfoActivity.onAddContactsEvent appends to its
 * list, and the screen closes.
 */
package com.lorsabex.band.ui;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.lorsabex.R;
import com.lorsabex.band.contract.ContactsContract;
import com.lorsabex.band.presenter.ContactsPresenter;
import com.lorsabex.base.activity.BaseMvpActivity;
import com.lorsabex.event.WearContactsHolder;
import com.lorsabex.model.bean.WearContacts;
import com.lorsabex.utils.KeyboardUtils;
import com.lorsabex.utils.NetworkUtils;
import com.lorsabex.utils.SnackbarUtils;

import org.greenrobot.eventbus.EventBus;

public class AddLinkMainActivity extends BaseMvpActivity<ContactsPresenter> implements ContactsContract.View2 {


    @BindView(R.id.name)
    EditText name;

    @BindView(R.id.phone)
    EditText phone;

    @BindView(R.id.rel_add)
    RelativeLayout add;//添加


    @OnClick(R.id.rel_add)
    public void onViewClicked() {
        KeyboardUtils.hideKeyboard(name);

        // When the number fails the check, isPhoneValid has already reported it through onError,
        // so no request is sent and no loading state is shown.
        if (isPhoneValid()) {
            // Name and phone are trimmed before they are sent.
            presenter.addContact(getIntent().getExtras().getString("wearerId"), name
                    .getText().toString().trim(), phone.getText().toString().trim());
            showLoading2();
        }
    }

    @Override
    protected void injectDependencies() {
        buildComponent().injectAddLinkMain(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentLayout(R.layout.activity_add_link_main);
        setToolbarTitle("添加紧急联系人");

        addTextWatchers();
    }

    @Override
    public void onContactAdded(WearContacts contacts) {
        EventBus.getDefault().post(new WearContactsHolder(contacts));
        finish();
    }

    /**
     * Reports an invalid number through onError, which also clears any loading state and shows a
     * snackbar on the phone field.
     */
    public boolean isPhoneValid() {
        if (!NetworkUtils.isMobileNumber(phone.getText().toString())) {
            onError(getResources().getString(R.string.reg_phone_error));
            return false;
        }
        return true;
    }

    @Override
    public void onError(String msg) {
        super.onError(msg);
        hideLoading2();
        SnackbarUtils.show(phone, msg, 3);

    }


    /**
     * Both fields re-check the add rule on every edit, so a change to either one can lock or
     * unlock the control.
     */
    private void addTextWatchers() {
        name.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                updateAddButton();
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        phone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                updateAddButton();
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

    }


    /**
     * For example, the name "Li" with the phone "13800000000" (11 characters) unlocks the control,
     * but a 10-digit phone or a blank name locks it.
     */
    private void updateAddButton() {
        if (name.getText().toString().trim().length() > 0 && phone.getText().toString().trim().length() ==
                11) {
            add.setBackgroundResource(R.drawable.common_btn_seletor);
            add.setClickable(true);
        } else {
            add.setBackgroundResource(R.drawable.common_btn_no_seletor);
            add.setClickable(false);
        }
    }
}
