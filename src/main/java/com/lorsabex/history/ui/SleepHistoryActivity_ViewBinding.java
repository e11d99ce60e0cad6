/*
 * Binds SleepHistoryActivity's layout views to its fields and sends clicks on the two arrow images
 * to its onViewClicked, then undoes all of it in unbind. The constructor looks up each required
 * view in source by resource id and casts it to the field's type. unbind clears those same fields
 * and both listeners. Construct once, then unbind once; a second unbind throws.
 */
package com.lorsabex.history.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorsabex.R;
import com.lorsabex.widget.main.center.anim.MainSleepView;

public class SleepHistoryActivity_ViewBinding implements Unbinder {
  /**
   * Held only until unbind; its null value afterwards marks the bindings as cleared, which is how
   * a second unbind is detected.
   */
  private SleepHistoryActivity target;

  /**
   * Kept so unbind can remove the click listener set on the img_left view.
   */
  private View viewImgLeft;

  /**
   * Same role as viewImgLeft, for the img_right view.
   */
  private View viewImgRight;

  @UiThread
  public SleepHistoryActivity_ViewBinding(final SleepHistoryActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing from source or the view is not of the given class;
    // the quoted text names the field in that error.
    target.time = Utils.findRequiredViewAsType(source, R.id.time, "field 'time'", TextView.class);
    target.txtDesc = Utils.findRequiredViewAsType(source, R.id.txt_desc, "field 'txtDesc'", TextView.class);
    target.txtSelectVal = Utils.findRequiredViewAsType(source, R.id.txt_select_val, "field 'txtSelectVal'", TextView.class);
    target.sleepview = Utils.findRequiredViewAsType(source, R.id.sleepview, "field 'sleepview'", MainSleepView.class);
    target.txtStarTime = Utils.findRequiredViewAsType(source, R.id.txt_star_time, "field 'txtStarTime'", TextView.class);
    target.txtEndTime = Utils.findRequiredViewAsType(source, R.id.txt_end_time, "field 'txtEndTime'", TextView.class);
    target.txtAllHours = Utils.findRequiredViewAsType(source, R.id.txt_all_hours, "field 'txtAllHours'", TextView.class);
    target.linAll = Utils.findRequiredViewAsType(source, R.id.lin_all, "field 'linAll'", LinearLayout.class);
    target.txtAllMin = Utils.findRequiredViewAsType(source, R.id.txt_all_min, "field 'txtAllMin'", TextView.class);
    target.linDeep = Utils.findRequiredViewAsType(source, R.id.lin_deep, "field 'linDeep'", LinearLayout.class);
    target.txtDeepHour = Utils.findRequiredViewAsType(source, R.id.txt_deep_hour, "field 'txtDeepHour'", TextView.class);
    target.txtDeepMin = Utils.findRequiredViewAsType(source, R.id.txt_deep_min, "field 'txtDeepMin'", TextView.class);
    target.linShallow = Utils.findRequiredViewAsType(source, R.id.lin_shallow, "field 'linShallow'", LinearLayout.class);
    target.txtShallowHour = Utils.findRequiredViewAsType(source, R.id.txt_shallow_hour, "field 'txtShallowHour'", TextView.class);
    target.txtShallowMin = Utils.findRequiredViewAsType(source, R.id.txt_shallow_min, "field 'txtShallowMin'", TextView.class);
    target.txtSleepstartime = Utils.findRequiredViewAsType(source, R.id.txt_sleepstartime, "field 'txtSleepstartime'", TextView.class);
    target.txtSleependtime = Utils.findRequiredViewAsType(source, R.id.txt_sleependtime, "field 'txtSleependtime'", TextView.class);
    target.linSober = Utils.findRequiredViewAsType(source, R.id.lin_sober, "field 'linSober'", LinearLayout.class);
    target.txtSoberHour = Utils.findRequiredViewAsType(source, R.id.txt_sober_hour, "field 'txtSoberHour'", TextView.class);
    target.txtSoberMin = Utils.findRequiredViewAsType(source, R.id.txt_sober_min, "field 'txtSoberMin'", TextView.class);
    // Click-only views are found without a cast, since they are stored as plain View here and
    // never assigned to the activity.
    view = Utils.findRequiredView(source, R.id.img_left, "method 'onViewClicked'");
    viewImgLeft = view;
    // DebouncingOnClickListener drops rapid repeat clicks, so one tap reaches onViewClicked once;
    // the clicked view is passed on so the activity can switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_right, "method 'onViewClicked'");
    viewImgRight = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SleepHistoryActivity target = this.target;
    // A second call fails here instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are nulled so the check above catches any later call.
    this.target = null;

    // Nulling every bound field stops the activity from referencing the views once the layout is
    // gone.
    target.time = null;
    target.txtDesc = null;
    target.txtSelectVal = null;
    target.sleepview = null;
    target.txtStarTime = null;
    target.txtEndTime = null;
    target.txtAllHours = null;
    target.linAll = null;
    target.txtAllMin = null;
    target.linDeep = null;
    target.txtDeepHour = null;
    target.txtDeepMin = null;
    target.linShallow = null;
    target.txtShallowHour = null;
    target.txtShallowMin = null;
    target.txtSleepstartime = null;
    target.txtSleependtime = null;
    target.linSober = null;
    target.txtSoberHour = null;
    target.txtSoberMin = null;

    // Removing the listeners drops the anonymous classes that capture target, so neither arrow
    // view keeps the activity reachable.
    viewImgLeft.setOnClickListener(null);
    viewImgLeft = null;
    viewImgRight.setOnClickListener(null);
    viewImgRight = null;
  }
}
