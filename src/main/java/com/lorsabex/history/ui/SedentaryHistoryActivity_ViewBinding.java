/*
 * Connects SedentaryHistoryActivity to its views: the constructor finds each required view by id,
 * casts it and stores it in the matching activity field, then sends clicks on both arrow buttons
 * to onViewClicked. unbind reverses this by nulling those fields and removing the two click
 * listeners. Each binding can be undone only once, and a second unbind throws.
 */
package com.lorsabex.history.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorsabex.R;
import com.lorsabex.widget.main.center.anim.HistorySedentaryView;

public class SedentaryHistoryActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared first in unbind; the null check on it is how a repeated
   * unbind is detected.
   */
  private SedentaryHistoryActivity target;

  /**
   * Kept so that unbind can detach this button's listener.
   */
  private View imgLeftView;

  private View imgRightView;

  @UiThread
  public SedentaryHistoryActivity_ViewBinding(final SedentaryHistoryActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws, naming the field, when the id is absent or the view has a
    // different type, so a layout missing any of these ids cannot be bound.
    target.time = Utils.findRequiredViewAsType(source, R.id.time, "field 'time'", TextView.class);
    target.selectValues = Utils.findRequiredViewAsType(source, R.id.select_values, "field 'selectValues'", TextView.class);
    target.txtDesc = Utils.findRequiredViewAsType(source, R.id.txt_desc, "field 'txtDesc'", TextView.class);
    target.historySedenaryView = Utils.findRequiredViewAsType(source, R.id.history_sedenary_view, "field 'historySedenaryView'", HistorySedentaryView.class);
    target.txtStartIme = Utils.findRequiredViewAsType(source, R.id.txt_start_ime, "field 'txtStartIme'", TextView.class);
    target.sedentaryAllTime = Utils.findRequiredViewAsType(source, R.id.sedentary_all_time, "field 'sedentaryAllTime'", TextView.class);
    target.txtEndTime = Utils.findRequiredViewAsType(source, R.id.txt_end_time, "field 'txtEndTime'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.img_left, "method 'onViewClicked'");
    imgLeftView = view;
    // ButterKnife's DebouncingOnClickListener drops rapid repeat clicks before they reach
    // onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_right, "method 'onViewClicked'");
    imgRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SedentaryHistoryActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are touched, so any later call fails the check above.
    this.target = null;

    target.time = null;
    target.selectValues = null;
    target.txtDesc = null;
    target.historySedenaryView = null;
    target.txtStartIme = null;
    target.sedentaryAllTime = null;
    target.txtEndTime = null;
    target.recyclerView = null;

    // The listeners are removed so the buttons no longer hold a reference to the activity through
    // the anonymous classes.
    imgLeftView.setOnClickListener(null);
    imgLeftView = null;
    imgRightView.setOnClickListener(null);
    imgRightView = null;
  }
}
