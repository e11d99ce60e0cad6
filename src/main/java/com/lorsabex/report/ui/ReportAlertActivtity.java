/*
 * Shows a real-time health report for the current wearer as a centered dialog-style window.
 * onCreate sizes the window, binds the views, shows the loading panel and requests the report. The
 * observer's result then either binds the report into eight indicator tiles and a description
 * list, revealed one second later, or switches to a no-data panel with a message. Request failures
 * either close the activity with a toast or, for code _10000, show the worn-too-briefly panel.
 * Each show method makes one of linReportLoading, linHealth and linReportNoData visible and hides
 * the other two, and the descriptions field is shared between bindReport and the list adapter.
 */
package com.lorsabex.report.ui;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.lorsabex.App;
import com.lorsabex.R;
import com.lorsabex.constants.DataCode;
import com.lorsabex.model.bean.RealtimeReport;
import com.lorsabex.model.bean.RealtimeReportBody;
import com.lorsabex.model.bean.RealtimeReportDesc;
import com.lorsabex.model.bean.RealtimeReportStatus;
import com.lorsabex.model.http.exception.ApiException;
import com.lorsabex.model.http.params.DataParam;
import com.lorsabex.utils.DateUtils;
import com.lorsabex.utils.RxSchedulers;
import com.lorsabex.utils.StringUtils;
import com.lorsabex.utils.ToastUtils;
import com.lorsabex.widget.HopLoadingView;

import io.reactivex.disposables.Disposable;
import io.reactivex.observers.DisposableObserver;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import retrofit2.HttpException;

public class ReportAlertActivtity extends Activity {
    /**
     * Filled by ButterKnife.bind in onCreate, so none of these views can be used before
     * setContentView and bind have run.
     */
    @BindView(R.id.hoploading) HopLoadingView hoploading;
    @BindView(R.id.lin_report_loading) LinearLayout linReportLoading;
    @BindView(R.id.img_empty) ImageView imgEmpty;
    @BindView(R.id.txt_empty_title) TextView txtEmptyTitle;
    @BindView(R.id.lin_report_no_data) LinearLayout linReportNoData;
    @BindView(R.id.lin_health) LinearLayout linHealth;
    @BindView(R.id.btn_img1) ImageView btnImg1;
    @BindView(R.id.btn_img2) ImageView btnImg2;
    @BindView(R.id.btn_img3) ImageView btnImg3;
    @BindView(R.id.btn_img4) ImageView btnImg4;
    @BindView(R.id.btn_img5) ImageView btnImg5;
    @BindView(R.id.btn_img6) ImageView btnImg6;
    @BindView(R.id.btn_img7) ImageView btnImg7;
    @BindView(R.id.btn_img8) ImageView btnImg8;
    @BindView(R.id.title_doctor) ImageView titleDoctor;
    @BindView(R.id.btn_txt1) TextView btnTxt1;
    @BindView(R.id.btn_txt2) TextView btnTxt2;
    @BindView(R.id.btn_txt3) TextView btnTxt3;
    @BindView(R.id.btn_txt4) TextView btnTxt4;
    @BindView(R.id.btn_txt5) TextView btnTxt5;
    @BindView(R.id.btn_txt6) TextView btnTxt6;
    @BindView(R.id.btn_txt7) TextView btnTxt7;
    @BindView(R.id.btn_txt8) TextView btnTxt8;
    @BindView(R.id.unit_txt1) TextView unitTxt1;
    @BindView(R.id.unit_txt2) TextView unitTxt2;
    @BindView(R.id.unit_txt3) TextView unitTxt3;
    @BindView(R.id.unit_txt4) TextView unitTxt4;
    @BindView(R.id.unit_txt5) TextView unitTxt5;
    @BindView(R.id.unit_txt8) TextView unitTxt8;
    @BindView(R.id.listview) ListView listview;
    @BindView(R.id.alert_report_jump) TextView alert_report_jump;
    @BindView(R.id.title_time) TextView title_time;
    @BindView(R.id.title_equname) TextView titleEquname;


    /**
     * Assigned in onCreate by casting the application context, which must therefore be an App.
     */
    public App app;
    /**
     * Holds the report subscription so onDestroy can dispose it and stop callbacks from touching
     * views of a destroyed activity.
     */
    private Disposable disposable;
    /**
     * Maps a status value to a text color with the same three-way split the tile icons use: normal
     * and mild share grey, somewhat gets amber, and every other value falls to red, including
     * values outside the known statuses.
     */
    private int statusColor(int status) {
        if (RealtimeReportStatus.normal.getValue() == status || RealtimeReportStatus.mild.getValue() == status)
            return Color.parseColor("#686868");
        else if (RealtimeReportStatus.somewhat.getValue() == status)
            return Color.parseColor("#fdb237");
        else
            return Color.parseColor("#ff4100");
    }

    /**
     * Glide is given the application context, so the load is tied to the application's lifecycle
     * rather than to this activity's.
     */
    private void loadStatusIcon(int statusIcon, ImageView imageView) {
        Glide.with(getApplicationContext()).load(statusIcon).into(imageView);
    }

    private void hideView(View view) {
        view.setVisibility(View.GONE);
    }
    private void showView(View view){
        view.setVisibility(View.VISIBLE);
    }
    /**
     * Starts as an empty list and is replaced by the body's list in bindReport; the adapter reads
     * this field on every call, so whatever it holds at draw time is what the list shows.
     */
    private  List<RealtimeReportDesc> descriptions=new ArrayList<>();
    /**
     * Fills the header and the eight tiles from one report body, then fills the description list
     * if the body has one; the panel itself stays hidden until showReport runs.
     */
    private void bindReport(final RealtimeReportBody body) {

        // The response can arrive after finish has begun, for example after the user closed the
        // dialog, and binding is skipped in that case.
        if (this.isFinishing()) return;
        // Only normal counts as healthy for the header icon, while the tiles below also treat mild
        // as green.
        loadStatusIcon(RealtimeReportStatus.normal.getValue() == body.getReportStatus()
                ? R.mipmap.alert_health : R.mipmap.alert_no_health, titleDoctor);
        titleEquname.setText(body.getTitle());
        // Each tile icon uses the same mapping as statusColor: normal or mild gives the green
        // icon, somewhat the yellow one, and anything else the red one.
        loadStatusIcon(RealtimeReportStatus.normal.getValue() == body.getHrStatus() || RealtimeReportStatus.mild.getValue() == body.getHrStatus()
                ? R.mipmap.green_xinlv : (RealtimeReportStatus.somewhat.getValue() == body.getHrStatus()
                ? R.mipmap.yellow_xinlv : R.mipmap.red_xinlv), btnImg1);
        loadStatusIcon(RealtimeReportStatus.normal.getValue() == body.getBpStatus() || RealtimeReportStatus.mild.getValue() == body.getBpStatus()
                ? R.mipmap.green_xueya : (RealtimeReportStatus.somewhat.getValue() == body.getBpStatus()
                ? R.mipmap.yellow_xueya : R.mipmap.red_xueya), btnImg2);
        loadStatusIcon(RealtimeReportStatus.normal.getValue() == body.getRrStatus() || RealtimeReportStatus.mild.getValue() == body.getRrStatus()
                ? R.mipmap.green_huxi : (RealtimeReportStatus.somewhat.getValue() == body.getRrStatus()
                ? R.mipmap.yellow_huxi : R.mipmap.red_huxi), btnImg3);
        loadStatusIcon(RealtimeReportStatus.normal.getValue() == body.getSpo2Status() || RealtimeReportStatus.mild.getValue() == body.getSpo2Status()
                ? R.mipmap.green_xueyang : (RealtimeReportStatus.somewhat.getValue() == body.getSpo2Status()
                ? R.mipmap.yellow_xueyang : R.mipmap.red_xueyang), btnImg4);
        loadStatusIcon(RealtimeReportStatus.normal.getValue() == body.getSedentaryStatus() || RealtimeReportStatus.mild.getValue() == body.getSedentaryStatus()
                ? R.mipmap.green_jiuzuo : (RealtimeReportStatus.somewhat.getValue() == body.getSedentaryStatus()
                ? R.mipmap.yellow_jiuzuo : R.mipmap.red_jiuzuo), btnImg5);
        // Fatigue status is checked for null first, so a null is treated as normal and the
        // short-circuit stops the later comparisons from unboxing it.
        loadStatusIcon(null == body.getFatigueStatus() || RealtimeReportStatus.normal.getValue() == body.getFatigueStatus() || RealtimeReportStatus.mild.getValue() == body.getFatigueStatus()
                ? R.mipmap.green_pilao : (RealtimeReportStatus.somewhat.getValue() == body.getFatigueStatus()
                ? R.mipmap.yello_pilao : R.mipmap.red_pilao), btnImg6);
        loadStatusIcon(RealtimeReportStatus.normal.getValue() == body.getMoodStatus() || RealtimeReportStatus.mild.getValue() == body.getMoodStatus()
                ? R.mipmap.green_qingxu : (RealtimeReportStatus.somewhat.getValue() == body.getMoodStatus()
                ? R.mipmap.yellow_qingxu : R.mipmap.red_qingxu), btnImg7);
        loadStatusIcon(RealtimeReportStatus.normal.getValue() == body.getStepsStatus() || RealtimeReportStatus.mild.getValue() == body.getStepsStatus()
                ? R.mipmap.green_yundong : (RealtimeReportStatus.somewhat.getValue() == body.getStepsStatus()
                ? R.mipmap.yellow_yundong : R.mipmap.red_yundong), btnImg8);
        // Concatenating with an empty string passes a String to setText; an int argument would
        // instead select the overload that takes a resource id.
        btnTxt1.setText(body.getHr() + "");
        btnTxt1.setTextColor(statusColor(body.getHrStatus()));
        unitTxt1.setTextColor(statusColor(body.getHrStatus()));
        // Systolic and diastolic values are joined with a slash, for example 120 and 80 display as
        // 120/80, and both the value and unit take the blood-pressure status color.
        btnTxt2.setText(body.getSbp() + "/" + body.getDbp());
        btnTxt2.setTextColor(statusColor(body.getBpStatus()));
        unitTxt2.setTextColor(statusColor(body.getBpStatus()));
        btnTxt3.setText(body.getRr() + "");
        btnTxt3.setTextColor(statusColor(body.getRrStatus()));
        unitTxt3.setTextColor(statusColor(body.getRrStatus()));
        btnTxt4.setText(body.getSpo2() + "");
        btnTxt4.setTextColor(statusColor(body.getSpo2Status()));
        unitTxt4.setTextColor(statusColor(body.getSpo2Status()));
        // The sedentary value is split by 60 into whole hours and the remainder: 45 gives hour 0
        // and shows 45 with unit 分, 120 gives 2 and 0 and shows 2 with 小时, and 135 gives 2 and 15
        // and shows 2 with 时15分.
        int hour=body.getSedentary()/60;
        int min=body.getSedentary()%60;
        if(hour==0){
            btnTxt5.setText(body.getSedentary() + "");
            unitTxt5.setText("分");
        }else if(min==0){
            btnTxt5.setText(hour+"");
            unitTxt5.setText("小时");
        }else{
            btnTxt5.setText(hour+"");
            unitTxt5.setText("时"+min+"分");
        }
        btnTxt5.setTextColor(statusColor(body.getSedentaryStatus()));
        unitTxt5.setTextColor(statusColor(body.getSedentaryStatus()));
        // With no fatigue tip the placeholder == is shown and the text keeps its layout color;
        // with a tip, a null status is colored as normal, matching the icon logic above.
        if (!StringUtils.isEmpty(body.getFatigueTip())){
            btnTxt6.setText(body.getFatigueTip());
            btnTxt6.setTextColor(statusColor(null == body.getFatigueStatus()
                    ? RealtimeReportStatus.normal.getValue() : body.getFatigueStatus()));
        }else {
            btnTxt6.setText("==");
        }
        // The mood tile follows the same rule as fatigue, but its status is compared without a
        // null check.
        if (!StringUtils.isEmpty(body.getMoodTip())){
            btnTxt7.setText(body.getMoodTip());
            btnTxt7.setTextColor(statusColor(body.getMoodStatus()));
        }else {
            btnTxt7.setText("==");
        }

        btnTxt8.setText(body.getSteps() + "");
        btnTxt8.setTextColor(statusColor(body.getStepsStatus()));
        unitTxt8.setTextColor(statusColor(body.getStepsStatus()));
        // A null list skips setupAdapter, so the list view keeps no adapter and the field is not
        // read while null.
        descriptions=body.getDescriptions();
        if(descriptions!=null){
            setupAdapter();
        }

        // ButterKnife's click listener made this view clickable in onCreate; turning that off
        // after a report is bound stops taps on it from reaching onClick and closing the dialog.
        alert_report_jump.setClickable(false);
    }
    /**
     * A fresh adapter is created per bind; it holds no copy of the data and reads the outer
     * descriptions field directly.
     */
    private void setupAdapter(){
        AlertAdapter adapter=new AlertAdapter();
        listview.setAdapter(adapter);
        adapter.notifyDataSetChanged();

    }


    /**
     * Reached both from report status 2 and from handleResultCode when the request fails with code
     * _10000.
     */
    public void showWearTooShort() {
        hoploading.stopAnimation();
        linHealth.setVisibility(View.GONE);
        hideView(linReportLoading);
        showView(linReportNoData);
        txtEmptyTitle.setText("佩戴时间过短\n\n请正确佩戴守护仪后获取当前报告");
        imgEmpty.setImageResource(R.mipmap.cal_step2_1);
    }

    /**
     * Only _10000 has an effect; any other code leaves the screen unchanged.
     */
    public void handleResultCode(Integer code) {
        if (code == DataCode._10000.key()) {
            showWearTooShort();
        }
    }

    /**
     * finish runs before the toast, and the toast uses the application context so it can still
     * appear after the activity closes.
     */
    public void handleErrorMessage(String message) {
        hoploading.stopAnimation();
        finish();
        ToastUtils.show(getApplicationContext(), message);
    }

    public void showWearAbnormal() {
        hoploading.stopAnimation();
        linHealth.setVisibility(View.GONE);
        hideView(linReportLoading);
        showView(linReportNoData);
        txtEmptyTitle.setText("佩戴异常\n\n请正确佩戴守护仪后获取当前报告");
        imgEmpty.setImageResource(R.mipmap.cal_step2_1);
    }

    /**
     * Same panel switch as the other no-data states, but with a different message and image.
     */
    public void showNotWornState() {
        hoploading.stopAnimation();
        linHealth.setVisibility(View.GONE);
        hideView(linReportLoading);
        showView(linReportNoData);
        txtEmptyTitle.setText("长时间未佩戴，暂无数据");
        imgEmpty.setImageResource(R.mipmap.one_day_disconnect);

    }

    /**
     * Starts the spinner and leaves only the loading panel visible; onCreate calls it before the
     * request so the dialog never opens empty.
     */
    public void showLoading() {
        hoploading.startAnimation();
        linReportLoading.setVisibility(View.VISIBLE);
        linHealth.setVisibility(View.GONE);
        linReportNoData.setVisibility(View.GONE);
    }

    /**
     * Used for HTTP errors, timeouts, refused connections and unresolved hosts; the dialog closes
     * and only a toast remains.
     */
    public void showNetworkError() {
        hoploading.stopAnimation();
        finish();
        ToastUtils.show(getApplicationContext(), "网络异常");
    }

    /**
     * Runs one second after bindReport through the posted Runnable, so the loading animation shows
     * at least that long once data arrives.
     */
    public void showReport() {
        hoploading.stopAnimation();
        linReportNoData.setVisibility(View.GONE);
        hideView(linReportLoading);
        showView(linHealth);
    }



    /**
     * All four views close the dialog the same way, and passing 0 for both animations removes the
     * exit transition.
     */
    @OnClick({R.id.alert_report_jump,R.id.close,R.id.no_data_close,R.id.alert_report_know})
    public void onClick(View view) {
        finish();
        overridePendingTransition(0,0);
    }

    /**
     * Window attributes are set before setContentView so the dialog opens full width, as tall as
     * its content and centered.
     */
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Window window=getWindow();
        // Clearing the decor view's padding lets the MATCH_PARENT width reach the screen edges.
        window.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.gravity = Gravity.CENTER;
        window.setAttributes(lp);
        setContentView(R.layout.report_alert);
        ButterKnife.bind(this);
        app = (App) getApplicationContext();
        showLoading();
        DataParam dataParam = new DataParam();
        // The request is keyed by the wearer id taken from the app's current member wear
        // reference.
        dataParam.wearerId = app.getMemberWearRef().getWearerId();
        // subscribeWith returns the observer passed to it, a DisposableObserver, which is why the
        // cast to Disposable holds.
        disposable = (Disposable) ((App) getApplicationContext()).getComponent().getApiManager().indexApi.report(app.getToken(), dataParam)
                .compose(RxSchedulers.applySchedulers())
                .compose(RxSchedulers.handleResult())
                .subscribeWith(new DisposableObserver() {
                    @Override
                    public void onNext(Object o) {
                        // The raw Object from the untyped observer is cast to RealtimeReport, so
                        // any other emitted type would fail here.
                        handleReport((RealtimeReport) o);
                    }

                    @Override
                    public void onError(Throwable t) {
                        // Transport failures and timeouts toast and close. An ApiException with
                        // code _10000 goes to handleResultCode, and any other code closes with the
                        // server's message. Any other throwable leaves the current view as is.
                        if (t instanceof HttpException
                                || t instanceof SocketTimeoutException
                                || t instanceof ConnectException
                                || t instanceof UnknownHostException) {
                            showNetworkError();
                        } else if (t instanceof ApiException) {
                            ApiException e = (ApiException) t;
                            if (e.getCode() != DataCode._10000.key()) {
                                handleErrorMessage(t.getLocalizedMessage());
                            } else {
                                handleResultCode(e.getCode());
                            }
                        }
                    }

                    @Override
                    public void onComplete() {
                    }

                    // status 1: report ready, 2: worn too briefly, 3: worn incorrectly, 4: not worn for a long time
                    public void handleReport(RealtimeReport realtimeReport) {
                        if (realtimeReport.getStatus() == 1) {
                            bindReport(realtimeReport.getBody());
                            title_time.setVisibility(View.VISIBLE);
                            // The report time is read as epoch milliseconds and formatted to
                            // second precision; the time label is only shown for a ready report.
                            title_time.setText(DateUtils.format(new Date(realtimeReport.getTime()), "yyyy-MM-dd HH:mm:ss"));
                            // A no-argument Handler posts to the looper of the thread running
                            // onNext, and the panel is revealed after 1000 ms.
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    showReport();
                                }
                            }, 1000);
                        } else if (realtimeReport.getStatus() == 2) {
                            showWearTooShort();
                        } else if (realtimeReport.getStatus() == 3) {
                            showWearAbnormal();
                        } else if (realtimeReport.getStatus() == 4) {
                            showNotWornState();
                        }
                    }
                });
    }



    /**
     * Disposing on destroy means no onNext or onError callback reaches the views after the
     * activity is gone.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (disposable != null) {
            disposable.dispose();
        }
    }
    /**
     * Inner adapter with one row per entry in descriptions, showing its text tinted by statusColor
     * of that entry's status.
     */
    class AlertAdapter extends BaseAdapter{

        @Override
        public int getCount() {
            return descriptions.size();
        }

        @Override
        public Object getItem(int position) {
            return null;
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        /**
         * Rows are recycled: a new row is inflated only when convertView is null, and its
         * ViewHolder is stored as the tag so later reuses skip findViewById.
         */
        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder holder;
            if(convertView==null){
                holder=new ViewHolder();
                convertView= LayoutInflater.from(ReportAlertActivtity.this).inflate(R.layout.item_alert_text,null);
                holder.alertMsg=(TextView) convertView.findViewById(R.id.alert_msg);
                convertView.setTag(holder);
            }else{
                holder=(ViewHolder) convertView.getTag();
            }
            holder.alertMsg.setText(descriptions.get(position).getDesc());
            holder.alertMsg.setTextColor(statusColor(descriptions.get(position).getStatus()));
            return convertView;
        }
    }
    /**
     * Caches the row's single TextView so getView can reach it without another lookup.
     */
    class ViewHolder{
        TextView alertMsg;
    }
}
