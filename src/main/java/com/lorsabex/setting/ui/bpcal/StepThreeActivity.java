/*
 * Last step of the calibration flow: the user enters heart rate, systolic and diastolic values,
 * and submit hands them with the wearerId to the injected presenter. Text watchers on the three
 * fields keep the submit button clickable only while every field has non-blank text, and
 * onViewClicked relies on that clickable flag as its validity check. On success it switches the
 * presenter to the wearer, posts a CountHolder that finishes the earlier step screens, and closes
 * itself. On error it hides the layout shown at submit and shows the message.
 */
package com.lorsabex.setting.ui.bpcal;

import android.content.Intent;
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
import com.lorsabex.event.CountHolder;
import com.lorsabex.history.ui.BpHistoryActivity;
import com.lorsabex.model.bean.BpCal;
import com.lorsabex.setting.contract.BpCalContract;
import com.lorsabex.setting.presenter.BpCalPresenterImpl;
import com.lorsabex.utils.ToastUtils;

import org.greenrobot.eventbus.EventBus;

public class StepThreeActivity extends BaseMvpActivity<BpCalPresenterImpl> implements BpCalContract.BpCalView {

    @BindView(R.id.rel_layout)
    RelativeLayout rel_layout;
    @BindView(R.id.edit_hr)
    EditText editHr;
    @BindView(R.id.edit_sbp)
    EditText editSbp;
    @BindView(R.id.edit_dbp)
    EditText editDbp;
    @BindView(R.id.rel_submit)
    RelativeLayout relSubmit;
    /**
     * Both are copied from the launching intent in onCreate; type defaults to 0 when absent.
     */
    private String wearerId;
    private int type;

    /**
     * Each field recomputes the button state on every edit, so clearing any one field disables
     * submit at once.
     */
    private void addTextWatchers() {
        editHr.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                updateSubmitState();
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
        editSbp.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                updateSubmitState();
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
        editDbp.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                updateSubmitState();
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
    }

    /**
     * Trimming means whitespace counts as empty: hr "72", sbp "120", dbp " " gives a dbp length of
     * 0, so the button gets the disabled drawable and is not clickable.
     */
    private void updateSubmitState() {
        if (editHr.getText().toString().trim().length() > 0 &&
                editSbp.getText().toString().trim().length() > 0 &&
                editDbp.getText().toString().trim().length() > 0) {
            relSubmit.setBackgroundResource(R.drawable.common_btn_seletor);
            relSubmit.setClickable(true);
        } else {
            relSubmit.setBackgroundResource(R.drawable.common_btn_no_seletor);
            relSubmit.setClickable(false);
        }
    }

    @Override
    protected void injectDependencies() {
        buildComponent().injectStepThree(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentLayout(R.layout.act_bp_step3);
        addTextWatchers();
        titleBar.setTitle("设置校准值");
        titleBar.setLeftlistener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        type = getIntent().getIntExtra("type", 0);
        wearerId = getIntent().getStringExtra("wearerId");
        // Submit starts disabled to match the empty fields; updateSubmitState turns it on after
        // edits.
        relSubmit.setClickable(false);
    }

    @OnClick(R.id.rel_submit)
    public void onViewClicked() {

        // The clickable flag doubles as the form-valid flag set by updateSubmitState.
        if (!relSubmit.isClickable()) {
            ToastUtils.show(activity, "请正确填写校准值");
            return;
        }
        // Made visible while saving; onError hides it again.
        rel_layout.setVisibility(View.VISIBLE);
        presenter.saveBpCal(wearerId, Integer.parseInt(editHr.getText().toString().trim()), Integer.parseInt(editSbp.getText().toString().trim()), Integer.parseInt(editDbp.getText().toString().trim()));

    }

    @Override
    public void onClearSuccess() {
        ToastUtils.show(activity, "设置成功");
        presenter.switchToUser(wearerId);
        // StepOneActivity and StepTwoActivity subscribe to CountHolder and finish on it, so
        // posting removes them from the back stack before this screen finishes.
        EventBus.getDefault().post(new CountHolder(type));
        // Only type 10 continues to BpHistoryActivity; any other value just returns to whatever
        // preceded step one.
        if (type==10){
            startActivity(new Intent(activity, BpHistoryActivity.class));
        }
        finish();
    }

    @Override
    public void showBpCal(BpCal bpCal) {

    }

    @Override
    public void onError(String msg) {
        rel_layout.setVisibility(View.GONE);
        ToastUtils.show(activity, msg);
    }
}
