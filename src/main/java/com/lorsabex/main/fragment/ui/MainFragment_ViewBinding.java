/*
 * Connects MainFragment's view fields to the inflated layout and keeps the three clickable views
 * so their listeners can be detached later. The constructor fills the six fields by id and gives
 * each clickable view a listener that calls the same target.onClick; unbind() undoes both steps
 * and may run only once.
 */
package com.lorsabex.main.fragment.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorsabex.R;
import com.lorsabex.widget.main.MainBottomBtn;
import com.lorsabex.widget.main.MainCenterBanner;
import com.lorsabex.widget.main.MainTopEqu;
import com.lorsabex.widget.main.MainTopEquStat;

/**
 * Binds the four home widgets, the loading layout and the scroll view of MainFragment, and sends
 * clicks on the three views inside the widgets to MainFragment.onClick.
 */
public class MainFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind(); it also serves as the flag that makes a second
   * unbind() throw.
   */
  private MainFragment target;

  /**
   * Kept only so unbind() can remove the listeners set in the constructor.
   */
  private View viewServererrorButton;
  private View viewBandStatContent;
  private View viewHistoryButton;

  /**
   * Must run on the UI thread. Each lookup fails at once if the id is missing or the view has
   * another type, so a layout change shows up here rather than as a later null field.
   */
  @UiThread
  public MainFragment_ViewBinding(final MainFragment target, View source) {
    this.target = target;

    View view;
    target.mainCenterBanner = Utils.findRequiredViewAsType(source, R.id.lin_home_center, "field 'mainCenterBanner'", MainCenterBanner.class);
    target.mainBottomBtn = Utils.findRequiredViewAsType(source, R.id.lin_home_bottom_btn, "field 'mainBottomBtn'", MainBottomBtn.class);
    target.mainTopEqu = Utils.findRequiredViewAsType(source, R.id.lin_top_equipments, "field 'mainTopEqu'", MainTopEqu.class);
    target.mainTopEquStat = Utils.findRequiredViewAsType(source, R.id.lin_top_equipment_stat, "field 'mainTopEquStat'", MainTopEquStat.class);
    target.relLoading = Utils.findRequiredViewAsType(source, R.id.layout_loaging, "field 'relLoading'", RelativeLayout.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", NestedScrollView.class);
    // All three views share target.onClick, which must tell them apart by the clicked view's id;
    // the string only names the binding in the failure message.
    view = Utils.findRequiredView(source, R.id.servererror_button, "method 'onClick'");
    viewServererrorButton = view;
    // DebouncingOnClickListener drops further clicks until the main thread re-enables it, so a
    // quick double tap calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.band_stat_content, "method 'onClick'");
    viewBandStatContent = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.history_button, "method 'onClick'");
    viewHistoryButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // target is read and cleared before anything else, so a second unbind() reaches the check
    // below and throws instead of clearing fields twice.
    MainFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mainCenterBanner = null;
    target.mainBottomBtn = null;
    target.mainTopEqu = null;
    target.mainTopEquStat = null;
    target.relLoading = null;
    target.scrollView = null;

    // Each listener holds the fragment, so the listeners are removed as well as the references;
    // otherwise the views would keep the fragment reachable after unbinding.
    viewServererrorButton.setOnClickListener(null);
    viewServererrorButton = null;
    viewBandStatContent.setOnClickListener(null);
    viewBandStatContent = null;
    viewHistoryButton.setOnClickListener(null);
    viewHistoryButton = null;
  }
}
