/*
 * Edits an existing medical history record that arrives in the intent extra medicalHistory, and
 * returns it through the event bus. setupToolbar sets the layout, reads the extra and fills the
 * form from the record's non-empty fields, so the intent must carry the record or setupViews fails
 * on null. The date rows open year-month-day pickers that write yyyy-MM-dd text. The save row
 * checks the same required fields as the add screen, writes every field back into the same record
 * while keeping its id, and posts it in a MedicalHistoryHolder before finishing.
 */
package com.lorsabex.bind.first.ui;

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
import com.lorsabex.bind.first.contract.BindViewContract;
import com.lorsabex.bind.first.presenter.BindSettingPresenter;
import com.lorsabex.event.MedicalHistoryHolder;
import com.lorsabex.model.bean.WearerMedicalHistory;
import com.lorsabex.utils.DateUtils;
import com.lorsabex.utils.KeyboardUtils;
import com.lorsabex.utils.StringUtils;

import java.util.Calendar;
import java.util.Date;

import org.greenrobot.eventbus.EventBus;

public class AddMoreMedicalHistoryEditActivity extends BaseMvpActivity<BindSettingPresenter> implements BindViewContract {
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



  private TimePickerView  startTimePicker;
  private TimePickerView  endTimePicker;
  /**
   * The record being edited; it changes only in saveHistory, so until then it still holds the
   * values the screen opened with.
   */
  private WearerMedicalHistory medicalHistory;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setupToolbar();
  }

  private void setupToolbar() {
    setContentLayout(R.layout.activity_wearer_medical_history_edit);
    setToolbarTitle(getResources().getString(R.string.wearer_medical_history_edit_title));

    medicalHistory  = (WearerMedicalHistory)getIntent().getSerializableExtra("medicalHistory");
    setupViews();
  }

  private void setupViews() {
    // Only non-empty strings are copied into the form, so blank stored values leave the hint or
    // layout text in place.
    if (!StringUtils.isEmpty(medicalHistory.disease)) {
      disease.setText(medicalHistory.disease);
    }
    if (!StringUtils.isEmpty(medicalHistory.hospital)) {
      hospital.setText(medicalHistory.hospital);
    }
    // startDate and endDate are compared with null, so a missing date leaves its text empty; a
    // present one is shown through the same yyyy-MM-dd pattern that saveHistory parses.
    if (medicalHistory.startDate != null) {
      startTime.setText(DateUtils.format(new Date(medicalHistory.startDate), "yyyy-MM-dd"));
    }
    if (medicalHistory.endDate != null) {
      endTime.setText(DateUtils.format(new Date(medicalHistory.endDate), "yyyy-MM-dd"));
    }

    if (!StringUtils.isEmpty(medicalHistory.info)) {
      info.setText(medicalHistory.info);
    }
  }

  @OnClick({R.id.rel_save, R.id.rel_startTime, R.id.rel_endTime})
  public void click(View view) {
    // The keyboard is hidden on every handled click before a picker opens or the record is saved.
    KeyboardUtils.hideKeyboard(view);
    switch (view.getId()) {
      case R.id.rel_save:
        saveHistory();
        break;
      case R.id.rel_startTime:
        showStartTimePicker();
        break;
      case R.id.rel_endTime:
        showEndTimePicker();
        break;
      default:
        break;
    }
  }


  private void saveHistory() {
    // Trimmed lengths are checked, so spaces alone count as empty; the disease check runs first
    // and wins when both are blank.
    if (disease.getText().toString().trim().length() <= 0) {
      onError("病症名称不允许为空");
    } else if (info.getText().toString().trim().length() <= 0) {
      onError("检查详情不允许为空");
    } else {
      // Unlike the add screen, cleared optional fields are written as null, so blank date or
      // hospital text erases the stored value; the id is left as it was.
      medicalHistory.setDisease(disease.getText().toString().trim());
      medicalHistory.setInfo(info.getText().toString().trim());
      if (startTime.getText().toString().trim().length() > 0) {
        medicalHistory.setStartDate(DateUtils.parse(startTime.getText().toString().trim(), "yyyy-MM-dd").getTime());
      } else {
        medicalHistory.setStartDate(null);
      }
      if (endTime.getText().toString().trim().length() > 0) {
        medicalHistory.setEndDate(DateUtils.parse(endTime.getText().toString().trim(), "yyyy-MM-dd").getTime());
      } else {
        medicalHistory.setEndDate(null);
      }
      medicalHistory.setHospital(hospital.getText().toString().trim().length() > 0 ?
          hospital.getText().toString().trim() : null);
      // Subscribers receive the same record object that was edited in place.
      EventBus.getDefault().post(new MedicalHistoryHolder(medicalHistory));
      finish();
    }
  }

  private void showStartTimePicker() {
    Calendar selectedDate = Calendar.getInstance();
    Calendar startDate = Calendar.getInstance();
    // Zero-based months: the range is 23 January 1900 to today.
    startDate.set(1900,0,23);
    Calendar endDate = Calendar.getInstance();

    TimePickerView.Builder builder = new TimePickerView.Builder(context, new TimePickerView.OnTimeSelectListener() {
      @Override
      public void onTimeSelect(Date date, View v) {//选中事件回调
        // The text is the only place the choice is held until saveHistory parses it with the same
        // pattern.
        String timeString = DateUtils.format(date, "yyyy-MM-dd");
        startTime.setText(timeString);
      }
    })
        .setType(new boolean[]{true, true, true, false, false, false})
        .setLabel("年", "月", "日", "", "", "")
        .isCenterLabel(false)
        .setDividerColor(Color.DKGRAY)
        .setContentSize(18)
        .setDate(selectedDate)
        .setRangDate(startDate,endDate)
        .setBackgroundId(0x00FFFFFF)
        .setDecorView((ViewGroup) null);

    // A saved start date replaces today as the preselected date. It comes from the record, not
    // from the text, so a date picked earlier on this screen is not the one the picker reopens on.
    if (medicalHistory.startDate != null) {
      Calendar selectedCalendar = Calendar.getInstance();
      selectedCalendar.setTime(new Date(medicalHistory.startDate));
      builder.setDate(selectedCalendar);
    }

    startTimePicker = builder.build();
    startTimePicker.show();
  }


  private void showEndTimePicker() {
    Calendar selectedDate = Calendar.getInstance();
    Calendar startDate = Calendar.getInstance();
    // The end picker shares the fixed range and does not depend on the start date.
    startDate.set(1900,0,23);
    Calendar endDate = Calendar.getInstance();

    TimePickerView.Builder builder = new TimePickerView.Builder(context, new TimePickerView.OnTimeSelectListener() {
      @Override
      public void onTimeSelect(Date date, View v) {//选中事件回调
        String timeString = DateUtils.format(date, "yyyy-MM-dd");
        endTime.setText(timeString);
      }
    })
        .setType(new boolean[]{true, true, true, false, false, false})
        .setLabel("年", "月", "日", "", "", "")
        .isCenterLabel(false)
        .setDividerColor(Color.DKGRAY)
        .setContentSize(18)
        .setDate(selectedDate)
        .setRangDate(startDate,endDate)
        .setBackgroundId(0x00FFFFFF)
        .setDecorView((ViewGroup) null);

    // The end date uses the same preselection rule, again read from the record rather than the
    // text.
    if (medicalHistory.endDate != null) {
      Calendar selectedCalendar = Calendar.getInstance();
      selectedCalendar.setTime(new Date(medicalHistory.endDate));
      builder.setDate(selectedCalendar);
    }

    endTimePicker = builder.build();
    endTimePicker.show();
  }

  @Override
  protected void injectDependencies() {
    buildComponent().injectAddMoreMedicalHistoryEdit(this);
  }

}
