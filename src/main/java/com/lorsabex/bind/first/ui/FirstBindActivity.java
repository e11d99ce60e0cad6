/*
 * Collects the details needed to bind a watch for the first time, validates them, and asks
 * BindWearerPresenter to bind the wearer using the imei and pin from the launching Intent's
 * extras. Picking a relation or a sex opens a list dialog that fills the label and stores a
 * 1-based id. Pressing bind validates the fields, raises the submitting flag, shows loading and
 * calls the presenter. The presenter answers through showMemberWearRef on success or onError on
 * failure, and onError lowers the flag so the user can try again.
 */
package com.lorsabex.bind.first.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.afollestad.materialdialogs.MaterialDialog;
import com.lorsabex.R;
import com.lorsabex.base.activity.BaseMvpActivity;
import com.lorsabex.bind.first.contract.MemberWearRefContract;
import com.lorsabex.bind.first.presenter.BindWearerPresenter;
import com.lorsabex.event.MemberWearRefHolder;
import com.lorsabex.main.activity.MainActivity;
import com.lorsabex.model.bean.MemberWearRef;
import com.lorsabex.utils.KeyboardUtils;
import com.lorsabex.utils.NetworkUtils;
import com.lorsabex.utils.SnackbarUtils;

public class FirstBindActivity extends BaseMvpActivity<BindWearerPresenter> implements MemberWearRefContract.MemberWearRefView {

    @BindView(R.id.eq_name)
    EditText eqName;
    @BindView(R.id.txt_wearer_relation)
    TextView txtWearerRelation;
    @BindView(R.id.txt_wearer_name)
    EditText txtWearerName;
    @BindView(R.id.txt_wearer_phone)
    EditText txtWearerPhone;
    @BindView(R.id.txt_wearer_sex)
    TextView txtWearerSex;
    @BindView(R.id.contacts_name)
    EditText contactsName;
    @BindView(R.id.contacts_phone)
    EditText contactsPhone;

    /**
     * Guards against double submission: 1 while a bind request is pending, 0 otherwise; it is set
     * in onViewClicked and cleared only by onError.
     */
    private int submitting = 0;

    /**
     * 1-based ids from the dialogs, null until the user picks an item; both are sent unchanged to
     * the presenter.
     */
    private Integer relationId;
    private Integer sexId;

    /**
     * Intent extras read in onCreate; they supply imei, pin and dataFromCode, and are forwarded,
     * with wearerId added, to the next screen.
     */
    private Bundle extras;


    /**
     * On success the bound record is broadcast on EventBus, then dataFromCode picks the next
     * screen. Only 0 goes to MainActivity and sets the registerbind flag; a missing key defaults
     * to 1 and leads to AddMoreAlertActivity.
     */
    @Override
    public void showMemberWearRef(MemberWearRef memberWearRef) {
        hideLoading2();
        org.greenrobot.eventbus.EventBus.getDefault().post(new MemberWearRefHolder(memberWearRef));///发送会员手表绑定数据

        Intent intent;
        if (extras.getInt("dataFromCode", 1) == 0) {
            app.getHelper().put("registerbind", true);
            intent = new Intent(activity, MainActivity.class);
        } else {
            intent = new Intent(activity, AddMoreAlertActivity.class);
        }
        // The new wearer id travels with the original extras, so the next screen also receives
        // imei and pin.
        extras.putString("wearerId", memberWearRef.getWearerId());
        intent.putExtras(extras);
        startActivity(intent);
        finish();
    }
    /**
     * Checks the fields top to bottom and stops at the first failure, reporting it through
     * onError. Names and labels only need non-blank trimmed text, while both phone numbers must
     * pass NetworkUtils.isMobileNumber.
     */
    public boolean validateInputs() {
        if (eqName.getText().toString().trim().length() <= 0) {
            onError(getResources().getString(R.string.error_first_bind_eqname));

            return false;
        }

        if (txtWearerRelation.getText().toString().trim().length() <= 0) {
            onError(getResources().getString(R.string.error_first_bind_relation));
            return false;
        }

        if (txtWearerName.getText().toString().trim().length() <= 0) {
            onError(getResources().getString(R.string.error_first_bind_wearer_name));
            return false;
        }

        if (!NetworkUtils.isMobileNumber(txtWearerPhone.getText().toString().trim())) {
            onError(getResources().getString(R.string.error_first_bind_wearer_phone));
            return false;
        }

        if (txtWearerSex.getText().toString().trim().length() <= 0) {
            onError(getResources().getString(R.string.error_first_bind_wearer_sex));
            return false;
        }

        if (contactsName.getText().toString().trim().length() <= 0) {
            onError(getResources().getString(R.string.error_first_bind_contact_name));
            return false;
        }

        if (!NetworkUtils.isMobileNumber(contactsPhone.getText().toString().trim())) {
            onError(getResources().getString(R.string.error_first_bind_contact_phone));
            return false;
        }

        return true;
    }

    @Override
    public void onError(String message) {
        super.onError(message);
        // Resetting the flag here makes the bind button usable again after a validation or request
        // failure.
        submitting = 0;
        SnackbarUtils.show(eqName, message, 3);

    }

    @Override
    protected void injectDependencies() {
        buildComponent().injectFirstBind(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentLayout(R.layout.activity_first_bind);
        setToolbarTitle("填写基本信息");

        // Kept for the whole lifecycle, because later reads of imei, pin and dataFromCode depend
        // on it.
        extras = getIntent().getExtras();
    }


    @OnClick({R.id.rel_wearer_relation, R.id.rel_wearer_sex, R.id.bind})
    public void onViewClicked(View view) {
        // Every handled click hides the soft keyboard first.
        KeyboardUtils.hideKeyboard(view);
        switch (view.getId()) {
            case R.id.rel_wearer_relation:
                new MaterialDialog.Builder(this)
                        .title("关系")
                        .items(R.array.guanxi)
                        .itemsCallback(new MaterialDialog.ListCallback() {
                            @Override
                            public void onSelection(MaterialDialog dialog, View view,
                                              int which, CharSequence text) {
                                txtWearerRelation.setText(text);
                                // The dialog index is zero-based, so the first item (which = 0)
                                // becomes relationId 1.
                                relationId = which + 1;
                            }

                        })
                        .positiveText(android.R.string.cancel)
                        .show();
                break;
            case R.id.rel_wearer_sex:
                new MaterialDialog.Builder(this)
                        .title("性别")
                        .items(R.array.sex)
                        .itemsCallback(new MaterialDialog.ListCallback() {
                            @Override
                            public void onSelection(MaterialDialog dialog, View view,
                                              int which, CharSequence text) {
                                txtWearerSex.setText(text);
                                // Same shift as for relationId: which = 1 gives sexId 2.
                                sexId = which + 1;
                            }
                        })
                        .show();
                break;
            case R.id.bind:
                // While a request is pending, further taps are ignored until onError resets the
                // flag or the activity finishes.
                if (submitting == 1) {
                    return;
                }
                if (validateInputs()) {
                    // Set only after validation passes, so a rejected form leaves the button
                    // usable.
                    submitting = 1;
                    //loading
                    showLoading2();
                    // imei and pin come from the launch extras; the other arguments come from
                    // trimmed field text and the dialog ids.
                    presenter.bindWearer(extras.getString("imei"),
                            extras.getString("pin"),
                            eqName.getText().toString().trim(),
                            relationId,
                            txtWearerName.getText().toString().trim(),
                            txtWearerPhone.getText().toString().trim(),
                            sexId,
                            contactsName.getText().toString().trim(),
                            contactsPhone.getText().toString().trim());
                }

                break;
        }
    }
}
