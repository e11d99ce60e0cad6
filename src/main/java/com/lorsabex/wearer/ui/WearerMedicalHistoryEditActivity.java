/*
 * Edits one medical history record received as the "medicalHistory" intent extra. onCreate reads
 * the record and fills the form. The two date rows open date-only pickers that write yyyy-MM-dd
 * text into their rows, and the save row checks the form and then hands the record id and the
 * trimmed field text to the presenter. On success, onHistoryEdited posts the returned record on
 * EventBus as a MedicalHistoryHolder and closes the screen. Validation messages and presenter
 * errors both go through onError, which shows a snackbar. The record must be set before
 * populateFields or either picker runs, because they read it without null checks.
 */
package com.lorsabex.wearer.ui;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.TimePickerView;
import com.lorsabex.R;
import com.lorsabex.base.activity.BaseMvpActivity;
import com.lorsabex.event.MedicalHistoryHolder;
import com.lorsabex.model.bean.WearerMedicalHistory;
import com.lorsabex.utils.DateUtils;
import com.lorsabex.utils.KeyboardUtils;
import com.lorsabex.utils.SnackbarUtils;
import com.lorsabex.utils.StringUtils;
import com.lorsabex.utils.ToastUtils;
import com.lorsabex.wearer.contract.MedicalHistoryEditContract;
import com.lorsabex.wearer.presenter.MedicalHistoryEditPresenterImpl;

import java.util.Calendar;
import java.util.Date;

import org.greenrobot.eventbus.EventBus;

public class WearerMedicalHistoryEditActivity extends BaseMvpActivity<MedicalHistoryEditPresenterImpl>
        implements MedicalHistoryEditContract.MedicalHistoryEditView {
    @BindView(R.id.disease)
    EditText disease;
    @BindView(R.id.hospital)
    EditText hospital;
    @BindView(R.id.startTime)
    TextView startTime;
    @BindView(R.id.endTime)
    TextView endTime;
    @BindView(R.id.info)
    EditText info;

    private TimePickerView startPicker;
    private TimePickerView endPicker;

    /**
     * The record being edited. Its id goes with every save, and its stored start and end
     * timestamps seed the pickers.
     */
    private WearerMedicalHistory medicalHistory;

    /**
     * Sets only the fields that have values, so empty strings and null dates leave the layout's
     * own text in place. Dates are millisecond timestamps and are formatted as yyyy-MM-dd, the
     * same format the pickers write, so the date text sent on save has one format whichever path
     * filled it.
     */
    private void populateFields() {
        setToolbarTitle(getResources().getString(R.string.wearer_medical_history_edit_title));

        if (!StringUtils.isEmpty(medicalHistory.disease))
            disease.setText(medicalHistory.disease);
        if (!StringUtils.isEmpty(medicalHistory.hospital))
            hospital.setText(medicalHistory.hospital);
        if (medicalHistory.startDate != null)
            startTime.setText(DateUtils.format(new Date(medicalHistory.startDate), "yyyy-MM-dd"));
        if (medicalHistory.endDate != null)
            endTime.setText(DateUtils.format(new Date(medicalHistory.endDate), "yyyy-MM-dd"));
        if (!StringUtils.isEmpty(medicalHistory.info))
            info.setText(medicalHistory.info);
    }

    private void saveHistory() {
        // Only the disease and detail text are required after trimming. Hospital and both dates
        // may be blank and are then sent as empty strings. A failed check reports through onError
        // and returns before the presenter is called.
        if (disease.getText().toString().trim().length() <= 0) {
            onError("病症名称不允许为空");
            return;
        }

        if (info.getText().toString().trim().length() <= 0) {
            onError("检查详情不允许为空");
            return;
        }

        // Dates are sent as the displayed yyyy-MM-dd text, not as the timestamps held in
        // medicalHistory.
        presenter.editMedicalHistory(medicalHistory.id,
                disease.getText().toString().trim(),
                hospital.getText().toString().trim(),
                startTime.getText().toString().trim(),
                endTime.getText().toString().trim(),
                info.getText().toString().trim());
    }

    /**
     * 选择开始时间
     */
    private void showStartTimePicker() {
        // The wheel defaults to today unless the record has a start date. The range ends at the
        // current moment, so no future date can be picked.
        Calendar selectedDate = Calendar.getInstance();
        Calendar startDate = Calendar.getInstance();
        // Calendar months are zero-based, so 0 is January; the range ends today.
        startDate.set(1900, 0, 23);
        Calendar endDate = Calendar.getInstance();
        TimePickerView.Builder builder = new TimePickerView.Builder(activity, new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                String selectYear = DateUtils.format(date, "yyyy-MM-dd");
                startTime.setText(selectYear);
            }
        })
                .setType(new boolean[]{true, true, true, false, false, false})
                .setLabel("年", "月", "日", "", "", "")
                .isCenterLabel(false)
                .setDividerColor(Color.DKGRAY).setContentSize(18)
                .setDate(selectedDate)
                .setRangDate(startDate, endDate)
                .setBackgroundId(0xFFFFFF)
                .setDecorView((ViewGroup) null);
        // Seeds the wheel from the stored timestamp, not from the text view, so a date picked
        // earlier in this session is not preselected when the picker reopens.
        if (medicalHistory.startDate != null) {
            Calendar startTime = Calendar.getInstance();
            startTime.setTime(new Date(medicalHistory.startDate));
            builder.setDate(startTime);
        }
        // A new picker is built on each tap; the field only keeps the latest one.
        startPicker = builder.build();
        startPicker.show();
    }

    /**
     * Built the same way as showStartTimePicker, but it writes to endTime and seeds from the
     * record's endDate. Nothing here compares the end date with the start date.
     */
    private void showEndTimePicker() {
        Calendar selectedDate = Calendar.getInstance();
        Calendar startDate = Calendar.getInstance();
        startDate.set(1900, 0, 23);
        Calendar endDate = Calendar.getInstance();
        TimePickerView.Builder builder = new TimePickerView.Builder(activity, new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                String selectYear = DateUtils.format(date, "yyyy-MM-dd");
                endTime.setText(selectYear);
            }
        })
                .setType(new boolean[]{true, true, true, false, false, false})
                .setLabel("年", "月", "日", "", "", "")
                .isCenterLabel(false)
                .setDividerColor(Color.DKGRAY).setContentSize(18)
                .setDate(selectedDate)
                .setRangDate(startDate, endDate)
                .setBackgroundId(0xFFFFFF)
                .setDecorView((ViewGroup) null);
        if (medicalHistory.endDate != null) {
            Calendar endTime = Calendar.getInstance();
            endTime.setTime(new Date(medicalHistory.endDate));
            builder.setDate(endTime);
        }
        endPicker = builder.build();
        endPicker.show();
    }

    @Override
    protected void injectDependencies() {
        buildComponent().injectWearerMedicalHistoryEdit(this);
    }

    @OnClick({R.id.rel_save, R.id.rel_startTime, R.id.rel_endTime})
    public void click(View v) {
        // Closes the soft keyboard before any action, so it is down before a picker opens or a
        // save message appears.
        KeyboardUtils.hideKeyboard(v);
        switch (v.getId()) {
            case R.id.rel_startTime:
                showStartTimePicker();
                break;
            case R.id.rel_endTime:
                showEndTimePicker();
                break;
            case R.id.rel_save:
                saveHistory();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentLayout(R.layout.activity_wearer_medical_history_edit);

        // populateFields reads this object right away, so the caller must always supply this
        // extra.
        medicalHistory = (WearerMedicalHistory) getIntent().getSerializableExtra("medicalHistory");

        populateFields();
    }


    @Override
    public void onHistoryEdited(WearerMedicalHistory history) {
        ToastUtils.show(this, "保存成功");
        EventBus.getDefault().post(new MedicalHistoryHolder(history));
        finish();
    }

    @Override
    public void onError(String message) {
        // The snackbar is anchored on the disease field, and 3 is passed through to SnackbarUtils
        // unchanged.
        super.onError(message);
        SnackbarUtils.show(disease, message, 3);
    }
}
