/*
 * Lets the user enter a new medical history record and hands it back through the event bus. Clicks
 * on the add row, the start-date row and the end-date row all arrive at click, which hides the
 * keyboard and dispatches by id. The two date rows open a year-month-day picker whose choice is
 * written into the startTime or endTime text as yyyy-MM-dd. The add row runs saveHistory, which
 * requires a disease name and details, reads the date texts back, builds a WearerMedicalHistory,
 * posts it wrapped in MedicalHistoryHolder on the default EventBus and closes the activity.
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
import com.lorsabex.bind.first.contract.FirstBindView;
import com.lorsabex.bind.first.presenter.BindDetailPresenter;
import com.lorsabex.event.MedicalHistoryHolder;
import com.lorsabex.model.bean.WearerMedicalHistory;
import com.lorsabex.utils.DateUtils;
import com.lorsabex.utils.KeyboardUtils;
import com.lorsabex.utils.SnackbarUtils;
import com.lorsabex.utils.StringUtils;

import java.util.Calendar;
import java.util.Date;

import org.greenrobot.eventbus.EventBus;

public class AddMoreMedicalHistoryActivity extends BaseMvpActivity<BindDetailPresenter> implements FirstBindView {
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



  /**
   * Each picker field holds the picker built most recently; a new one is created on every click
   * rather than reused.
   */
  private TimePickerView  startTimePicker;
  private TimePickerView  endTimePicker;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setupTitle();
  }

  private void setupTitle() {
    setContentLayout(R.layout.activity_wearer_medical_history_add);
    setToolbarTitle(getResources().getString(R.string.wearer_medical_history_add_title));
  }

  @OnClick({R.id.rel_add, R.id.rel_startTime, R.id.rel_endTime})
  public void click(View view) {
    // The keyboard is hidden on every handled click, including add, before any picker or error
    // message appears.
    KeyboardUtils.hideKeyboard(view);
    switch (view.getId()) {
      case R.id.rel_add:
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
    // Trimmed lengths are checked, so text made only of spaces counts as empty. The disease name
    // is checked first, so with both fields blank only the disease message is shown.
    if (disease.getText().toString().trim().length() <= 0) {
      onError("病症名称不允许为空");
    } else if (info.getText().toString().trim().length() <= 0) {
      onError("检查详情不允许为空");
    } else {
      WearerMedicalHistory medicalHistory = new WearerMedicalHistory();
      medicalHistory.setId(StringUtils.generateId());
      medicalHistory.setDisease(disease.getText().toString().trim());
      medicalHistory.setInfo(info.getText().toString().trim());
      // Dates are optional: an empty text leaves the date unset. Otherwise the yyyy-MM-dd text the
      // picker wrote is parsed back and stored as epoch milliseconds from Date.getTime.
      if (startTime.getText().toString().trim().length() > 0) {
        medicalHistory.setStartDate(DateUtils.parse(startTime.getText().toString().trim(), "yyyy-MM-dd").getTime());
      }
      if (endTime.getText().toString().trim().length() > 0) {
        medicalHistory.setEndDate(DateUtils.parse(endTime.getText().toString().trim(), "yyyy-MM-dd").getTime());
      }
      // Hospital is left unset rather than set to an empty string when its text is blank.
      if (hospital.getText().toString().trim().length() > 0) {
        medicalHistory.setHospital(hospital.getText().toString().trim());
      }
      // The record leaves this screen only through this post, and finish follows at once.
      EventBus.getDefault().post(new MedicalHistoryHolder(medicalHistory));
      finish();
    }
  }


  private void showStartTimePicker() {
    Calendar selectedDate = Calendar.getInstance();
    Calendar startDate = Calendar.getInstance();
    // Calendar months are zero-based, so this is 23 January 1900, and the end below is today.
    // The time of day stays at now.
    startDate.set(1900,0,23);
    Calendar endDate = Calendar.getInstance();

    // The six setType flags and the labels cover year, month, day, hour, minute and second in that
    // order; only the first three are shown, and the picker opens on today.
    startTimePicker = new TimePickerView.Builder(context, new TimePickerView.OnTimeSelectListener() {
      @Override
      public void onTimeSelect(Date date, View v) {//选中事件回调
        // The choice is kept only as text, and saveHistory parses it again with the same pattern,
        // so the two patterns must stay equal.
        String mTimeYear = DateUtils.format(date, "yyyy-MM-dd");
        startTime.setText(mTimeYear);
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
        .setDecorView((ViewGroup) null)
        .build();
    startTimePicker.show();
  }


  private void showEndTimePicker() {
    Calendar selectedDate = Calendar.getInstance();
    Calendar startDate = Calendar.getInstance();
    // The end picker uses the same fixed range as the start picker, independent of any chosen
    // start date.
    startDate.set(1900,0,23);
    Calendar endDate = Calendar.getInstance();

    endTimePicker = new TimePickerView.Builder(context, new TimePickerView.OnTimeSelectListener() {
      @Override
      public void onTimeSelect(Date date, View v) {//选中事件回调
        String mTimeYear = DateUtils.format(date, "yyyy-MM-dd");
        endTime.setText(mTimeYear);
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
        .setDecorView((ViewGroup) null)
        .build();
    endTimePicker.show();
  }


  @Override
  protected void injectDependencies() {
    buildComponent().injectAddMoreMedicalHistory(this);
  }

  @Override
  public void onError(String error) {
    super.onError(error);
    // After the base handling, the message also shows in a snackbar anchored to the disease field.
    SnackbarUtils.show(disease, error, 3);
  }

}
