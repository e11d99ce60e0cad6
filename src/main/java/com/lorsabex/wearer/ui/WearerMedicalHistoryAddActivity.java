/*
 * Screen that collects one medical-history entry for the wearer whose id arrives in the "wearerId"
 * intent extra. Taps on the three rows go through click, which hides the keyboard and then opens
 * the start or end date picker or submits the form. submitHistory checks the two required fields,
 * shows a loading state and hands the trimmed values to the injected presenter. On success the
 * presenter calls onHistoryAdded, which announces the new entry on the default EventBus and closes
 * the screen; failures and validation errors both go through onError.
 */
package com.lorsabex.wearer.ui;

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
import com.lorsabex.utils.ToastUtils;
import com.lorsabex.wearer.contract.MedicalHistoryAddContract;
import com.lorsabex.wearer.presenter.MedicalHistoryAddPresenterImpl;

import java.util.Calendar;
import java.util.Date;

import org.greenrobot.eventbus.EventBus;

/**
 * 添加病史
 */
public class WearerMedicalHistoryAddActivity extends BaseMvpActivity<MedicalHistoryAddPresenterImpl> implements MedicalHistoryAddContract.MedicalHistoryAddView {


    /**
     * These views are filled in by the matching binding class once the content layout is set, so
     * they are null before onCreate sets the layout.
     */
    @BindView(R.id.disease) EditText disease;
    @BindView(R.id.hospital) EditText hospital;
    @BindView(R.id.startTime) TextView startTime;
    @BindView(R.id.endTime) TextView endTime;
    @BindView(R.id.info) EditText info;

    private TimePickerView startTimePicker;
    private TimePickerView endTimePicker;
    /**
     * Read from the intent in onCreate; if the extra is absent this stays null and is passed to
     * the presenter unchanged.
     */
    private String wearerId;


    private void initTitle(){
        setToolbarTitle(getResources().getString(R.string.wearer_medical_history_add_title));
    }

    /**
     * Only disease and info are required, and trimming first makes whitespace-only input count as
     * empty. Hospital and both dates are sent as trimmed strings even when empty, so an unpicked
     * date sends whatever text its TextView holds.
     */
    private void submitHistory(){
        if(disease.getText().toString().trim().length()<=0){
            onError("\u75c5\u75c7\u540d\u79f0\u4e0d\u5141\u8bb8\u4e3a\u7a7a");
            return;
        }
        if(info.getText().toString().trim().length()<=0){
            onError("\u68c0\u67e5\u8be6\u60c5\u4e0d\u5141\u8bb8\u4e3a\u7a7a");
            return;
        }
        showLoading2();
        presenter.addMedicalHistory(wearerId,disease.getText().toString().trim(),hospital.getText().toString().trim(),
                startTime.getText().toString().trim(),endTime.getText().toString().trim(),info.getText().toString().trim());

    }

    /**
     * Builds a new picker on every tap, opened at today and limited to dates up to today. A chosen
     * day is written into startTime as yyyy-MM-dd, and the type array shows only the year, month
     * and day columns.
     */
    private void showStartTimePicker(){
        Calendar selectedDate = Calendar.getInstance();
        Calendar startDate = Calendar.getInstance();
        // Calendar months start at zero, so this sets 23 January 1900, and the end is today.
        // Only the date is set, so both bounds keep the current time of day.
        startDate.set(1900,0,23);
        Calendar endDate = Calendar.getInstance();
        //时间选择器
        startTimePicker = new TimePickerView.Builder(activity, new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {

                String time = DateUtils.format(date, "yyyy-MM-dd");
                startTime.setText(time);
            }
        }).setType(new boolean[]{true, true, true, false, false, false})//年月日时分秒 的显示与否
                .setLabel("\u5e74", "\u6708", "\u65e5", "", "", "")
                .isCenterLabel(false)
                .setDividerColor(0xFF444444)
                .setContentSize(18)
                .setDate(selectedDate).setRangDate(startDate, endDate).setBackgroundId(0x00FFFFFF)
                .setDecorView((ViewGroup) null).build();
        startTimePicker.show();
    }

    /**
     * Uses the same range, columns and format as the start picker, but writes into endTime; each
     * picker is built from its own copies of the bounds.
     */
    private void showEndTimePicker(){
        Calendar selectedDate = Calendar.getInstance();
        Calendar startDate = Calendar.getInstance();
        startDate.set(1900,0,23);
        Calendar endDate = Calendar.getInstance();
        //时间选择器
        endTimePicker = new TimePickerView.Builder(activity, new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {

                String time = DateUtils.format(date, "yyyy-MM-dd");
                endTime.setText(time);
            }
        }).setType(new boolean[]{true, true, true, false, false, false})//年月日时分秒 的显示与否
                .setLabel("\u5e74", "\u6708", "\u65e5", "", "", "")
                .isCenterLabel(false)
                .setDividerColor(0xFF444444)
                .setContentSize(18)
                .setDate(selectedDate).setRangDate(startDate, endDate).setBackgroundId(0x00FFFFFF)
                .setDecorView((ViewGroup) null).build();
        endTimePicker.show();
    }

    /**
     * Posts the new entry wrapped in a MedicalHistoryHolder before finishing, so any screen
     * subscribed on the default EventBus can show it without reloading.
     */
    @Override
    public void onHistoryAdded(WearerMedicalHistory bean) {
        ToastUtils.show(this, "\u6dfb\u52a0\u6210\u529f");
        EventBus.getDefault().post(new MedicalHistoryHolder(bean));
        finish();
    }

    /**
     * The snackbar is anchored on the disease field for every error, whether it came from
     * validation or from the presenter.
     */
    @Override
    public void onError(String msg) {
        super.onError(msg);
        SnackbarUtils.show(disease, msg, 3);
    }


    @OnClick({R.id.rel_startTime, R.id.rel_endTime, R.id.rel_add})
    public void click(View view) {
        // The keyboard is hidden for all three rows before branching, so it is not left open over
        // a picker or the snackbar.
        KeyboardUtils.hideKeyboard(view);
        switch (view.getId()) {
            case R.id.rel_startTime://开始时间
                showStartTimePicker();
                break;
            case R.id.rel_endTime://结束时间
                showEndTimePicker();
                break;
            case R.id.rel_add:
                submitHistory();
                break;
        }
    }


    @Override
    protected void injectDependencies() {
        buildComponent().injectWearerMedicalHistoryAdd(this);
    }

    /**
     * setContentLayout has to come before anything that touches the bound views; the wearer id is
     * read right after it.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentLayout(R.layout.activity_wearer_medical_history_add);
        wearerId = getIntent().getStringExtra("wearerId");
        initTitle();
    }
}
