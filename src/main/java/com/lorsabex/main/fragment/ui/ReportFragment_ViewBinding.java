/*
 * Connects ReportFragment's fields to the views in its inflated layout and routes clicks on the
 * next and scanCode views to its click method. The constructor looks up each view by id, failing
 * if a required view is missing or has the wrong type. It keeps the two clickable views so that
 * unbind can detach their listeners. unbind clears every field and listener and may run only once
 * per binding.
 */
package com.lorsabex.main.fragment.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.SegmentTabLayout;
import com.lorsabex.R;

public class ReportFragment_ViewBinding implements Unbinder {
  /**
   * Held until unbind sets it to null, so a second unbind call throws.
   */
  private ReportFragment target;

  private View nextView;

  private View scanCodeView;

  @UiThread
  public ReportFragment_ViewBinding(final ReportFragment target, View source) {
    this.target = target;

    View view;
    target.linNoBand = Utils.findRequiredViewAsType(source, R.id.lin_no_band, "field 'linNoBand'", LinearLayout.class);
    target.linHaveBand = Utils.findRequiredViewAsType(source, R.id.lin_have_band, "field 'linHaveBand'", LinearLayout.class);
    target.segmentTabLayout = Utils.findRequiredViewAsType(source, R.id.segmentTabLayout, "field 'segmentTabLayout'", SegmentTabLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'mViewPager'", ViewPager.class);
    target.imei = Utils.findRequiredViewAsType(source, R.id.imei, "field 'imei'", EditText.class);
    target.pin = Utils.findRequiredViewAsType(source, R.id.pin, "field 'pin'", EditText.class);
    // A single lookup serves both the nextBtn field and the click handler, and the found view is
    // then cast to RelativeLayout.
    view = Utils.findRequiredView(source, R.id.next, "field 'nextBtn' and method 'click'");
    target.nextBtn = Utils.castView(view, R.id.next, "field 'nextBtn'", RelativeLayout.class);
    nextView = view;
    // The debouncing listener drops rapid repeat clicks before it calls target.click.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.click(clicked);
      }
    });
    // scanCode has no field on the fragment, so only its view is kept here for unbinding.
    view = Utils.findRequiredView(source, R.id.scanCode, "method 'click'");
    scanCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.click(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ReportFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.linNoBand = null;
    target.linHaveBand = null;
    target.segmentTabLayout = null;
    target.mViewPager = null;
    target.imei = null;
    target.pin = null;
    target.nextBtn = null;

    // Removing the listeners drops their references to the fragment.
    nextView.setOnClickListener(null);
    nextView = null;
    scanCodeView.setOnClickListener(null);
    scanCodeView = null;
  }
}
