/*
 * Connects the views of a layout to the fields of a ReportAlertActivtity and later releases them.
 * The constructor looks up each view by id, stores it in the matching field of the target, and
 * attaches a click listener to four views that forwards every click to target.onClick. Those four
 * views are also kept in this object so that unbind can later detach their listeners. The expected
 * order is one construction followed by at most one unbind. A second unbind throws because target
 * has already been cleared.
 */
package com.lorsabex.report.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorsabex.R;
import com.lorsabex.widget.HopLoadingView;

public class ReportAlertActivtity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind. unbind relies on it being null to detect a repeated
   * call.
   */
  private ReportAlertActivtity target;

  /**
   * This view is also stored in target.alert_report_jump, but that field is nulled in unbind. The
   * copy here keeps the view reachable so its listener can still be removed afterwards.
   */
  private View viewAlertReportJump;

  private View viewClose;

  private View viewNoDataClose;

  private View viewAlertReportKnow;

  @UiThread
  public ReportAlertActivtity_ViewBinding(final ReportAlertActivtity target, View source) {
    this.target = target;

    // Reused as a scratch slot for each view that needs both a lookup and a listener.
    View view;
    target.linReportLoading = Utils.findRequiredViewAsType(source, R.id.lin_report_loading, "field 'linReportLoading'", LinearLayout.class);
    target.linReportNoData = Utils.findRequiredViewAsType(source, R.id.lin_report_no_data, "field 'linReportNoData'", LinearLayout.class);
    target.linHealth = Utils.findRequiredViewAsType(source, R.id.lin_health, "field 'linHealth'", LinearLayout.class);
    // A single lookup feeds both the typed field and the click listener. castView then checks that
    // the view really is a TextView.
    view = Utils.findRequiredView(source, R.id.alert_report_jump, "field 'alert_report_jump' and method 'onClick'");
    target.alert_report_jump = Utils.castView(view, R.id.alert_report_jump, "field 'alert_report_jump'", TextView.class);
    viewAlertReportJump = view;
    // The debouncing listener drops repeated taps that come in before the previous click has
    // settled. A rapid double tap therefore reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // The same target.onClick receives clicks from all four views. That method must branch on
        // v's id to tell jump, close, no-data close and know apart.
        target.onClick(v);
      }
    });
    target.hoploading = Utils.findRequiredViewAsType(source, R.id.hoploading, "field 'hoploading'", HopLoadingView.class);
    target.titleDoctor = Utils.findRequiredViewAsType(source, R.id.title_doctor, "field 'titleDoctor'", ImageView.class);
    target.titleEquname = Utils.findRequiredViewAsType(source, R.id.title_equname, "field 'titleEquname'", TextView.class);
    target.title_time = Utils.findRequiredViewAsType(source, R.id.title_time, "field 'title_time'", TextView.class);
    target.btnImg1 = Utils.findRequiredViewAsType(source, R.id.btn_img1, "field 'btnImg1'", ImageView.class);
    target.btnTxt1 = Utils.findRequiredViewAsType(source, R.id.btn_txt1, "field 'btnTxt1'", TextView.class);
    target.btnImg2 = Utils.findRequiredViewAsType(source, R.id.btn_img2, "field 'btnImg2'", ImageView.class);
    target.btnTxt2 = Utils.findRequiredViewAsType(source, R.id.btn_txt2, "field 'btnTxt2'", TextView.class);
    target.btnImg3 = Utils.findRequiredViewAsType(source, R.id.btn_img3, "field 'btnImg3'", ImageView.class);
    target.btnTxt3 = Utils.findRequiredViewAsType(source, R.id.btn_txt3, "field 'btnTxt3'", TextView.class);
    target.btnImg4 = Utils.findRequiredViewAsType(source, R.id.btn_img4, "field 'btnImg4'", ImageView.class);
    target.btnTxt4 = Utils.findRequiredViewAsType(source, R.id.btn_txt4, "field 'btnTxt4'", TextView.class);
    target.btnImg5 = Utils.findRequiredViewAsType(source, R.id.btn_img5, "field 'btnImg5'", ImageView.class);
    target.btnTxt5 = Utils.findRequiredViewAsType(source, R.id.btn_txt5, "field 'btnTxt5'", TextView.class);
    target.btnImg6 = Utils.findRequiredViewAsType(source, R.id.btn_img6, "field 'btnImg6'", ImageView.class);
    target.btnTxt6 = Utils.findRequiredViewAsType(source, R.id.btn_txt6, "field 'btnTxt6'", TextView.class);
    target.btnImg7 = Utils.findRequiredViewAsType(source, R.id.btn_img7, "field 'btnImg7'", ImageView.class);
    target.btnTxt7 = Utils.findRequiredViewAsType(source, R.id.btn_txt7, "field 'btnTxt7'", TextView.class);
    target.btnImg8 = Utils.findRequiredViewAsType(source, R.id.btn_img8, "field 'btnImg8'", ImageView.class);
    target.btnTxt8 = Utils.findRequiredViewAsType(source, R.id.btn_txt8, "field 'btnTxt8'", TextView.class);
    target.listview = Utils.findRequiredViewAsType(source, R.id.listview, "field 'listview'", ListView.class);
    target.unitTxt1 = Utils.findRequiredViewAsType(source, R.id.unit_txt1, "field 'unitTxt1'", TextView.class);
    target.unitTxt2 = Utils.findRequiredViewAsType(source, R.id.unit_txt2, "field 'unitTxt2'", TextView.class);
    target.unitTxt3 = Utils.findRequiredViewAsType(source, R.id.unit_txt3, "field 'unitTxt3'", TextView.class);
    target.unitTxt4 = Utils.findRequiredViewAsType(source, R.id.unit_txt4, "field 'unitTxt4'", TextView.class);
    target.unitTxt5 = Utils.findRequiredViewAsType(source, R.id.unit_txt5, "field 'unitTxt5'", TextView.class);
    target.unitTxt8 = Utils.findRequiredViewAsType(source, R.id.unit_txt8, "field 'unitTxt8'", TextView.class);
    target.txtEmptyTitle = Utils.findRequiredViewAsType(source, R.id.txt_empty_title, "field 'txtEmptyTitle'", TextView.class);
    target.imgEmpty = Utils.findRequiredViewAsType(source, R.id.img_empty, "field 'imgEmpty'", ImageView.class);
    // The close button has no field in the target, only a click listener. It is kept in viewClose
    // purely so unbind can detach that listener.
    view = Utils.findRequiredView(source, R.id.close, "method 'onClick'");
    viewClose = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.no_data_close, "method 'onClick'");
    viewNoDataClose = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.alert_report_know, "method 'onClick'");
    viewAlertReportKnow = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ReportAlertActivtity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before any other work. Any later unbind call then hits the check above and
    // throws instead of running twice.
    this.target = null;

    // After this block every bound field in the activity is null. Activity code that touches these
    // views after unbind will throw a NullPointerException.
    target.linReportLoading = null;
    target.linReportNoData = null;
    target.linHealth = null;
    target.alert_report_jump = null;
    target.hoploading = null;
    target.titleDoctor = null;
    target.titleEquname = null;
    target.title_time = null;
    target.btnImg1 = null;
    target.btnTxt1 = null;
    target.btnImg2 = null;
    target.btnTxt2 = null;
    target.btnImg3 = null;
    target.btnTxt3 = null;
    target.btnImg4 = null;
    target.btnTxt4 = null;
    target.btnImg5 = null;
    target.btnTxt5 = null;
    target.btnImg6 = null;
    target.btnTxt6 = null;
    target.btnImg7 = null;
    target.btnTxt7 = null;
    target.btnImg8 = null;
    target.btnTxt8 = null;
    target.listview = null;
    target.unitTxt1 = null;
    target.unitTxt2 = null;
    target.unitTxt3 = null;
    target.unitTxt4 = null;
    target.unitTxt5 = null;
    target.unitTxt8 = null;
    target.txtEmptyTitle = null;
    target.imgEmpty = null;

    // Each anonymous listener holds a reference to target. Removing the listeners stops the four
    // views from reaching the activity once it has been unbound.
    viewAlertReportJump.setOnClickListener(null);
    viewAlertReportJump = null;
    viewClose.setOnClickListener(null);
    viewClose = null;
    viewNoDataClose.setOnClickListener(null);
    viewNoDataClose = null;
    viewAlertReportKnow.setOnClickListener(null);
    viewAlertReportKnow = null;
  }
}
