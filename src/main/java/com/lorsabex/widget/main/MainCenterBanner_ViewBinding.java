/*
 * Binds the views of the MainCenterBanner layout to the fields of a MainCenterBanner instance, and
 * releases them again. The constructor looks up each field's view by resource id under the given
 * root view and assigns it straight into the target's fields. unbind must be called at most once
 * after that; it detaches the target and nulls every field it assigned.
 */
package com.lorsabex.widget.main;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorsabex.R;
import com.lorsabex.widget.main.center.BloodOxygenView;
import com.lorsabex.widget.main.center.BloodPressureView;
import com.lorsabex.widget.main.center.BreathingRateView;
import com.lorsabex.widget.main.center.FallView;
import com.lorsabex.widget.main.center.FatigueView;
import com.lorsabex.widget.main.center.HeartRateView;
import com.lorsabex.widget.main.center.MoodView;
import com.lorsabex.widget.main.center.MovementView;
import com.lorsabex.widget.main.center.SedentaryView;
import com.lorsabex.widget.main.center.SleepView;
import com.lorsabex.widget.main.center.TemperatureView;
import com.youth.banner.Banner;

/**
 * The instance that created this binding holds the target until unbind, which makes this object
 * single-use.
 */
public class MainCenterBanner_ViewBinding implements Unbinder {
  /**
   * Becomes null on unbind, which is how a second unbind call is detected.
   */
  private MainCenterBanner target;

  @UiThread
  public MainCenterBanner_ViewBinding(MainCenterBanner target, View source) {
    this.target = target;

    // findRequiredViewAsType fails with an exception that names the field in the quoted text if
    // the id is missing from source or the view has another type, so a layout change surfaces here
    // at bind time rather than as a later null.
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
    target.fun_layout = Utils.findRequiredViewAsType(source, R.id.fun_layout, "field 'fun_layout'", LinearLayout.class);
    target.imgMore = Utils.findRequiredViewAsType(source, R.id.img_more, "field 'imgMore'", ImageView.class);
    target.linErrorView = Utils.findRequiredViewAsType(source, R.id.lin_error_view, "field 'linErrorView'", LinearLayout.class);
    target.servererror_txt = Utils.findRequiredViewAsType(source, R.id.servererror_txt, "field 'servererror_txt'", TextView.class);
    // The resource id lin_charging_view feeds the field lin_charge_view, so renaming either one
    // means editing this pair together.
    target.lin_charge_view = Utils.findRequiredViewAsType(source, R.id.lin_charging_view, "field 'lin_charge_view'", LinearLayout.class);
    // From this line onward, each custom center view (heart rate, pressure, oxygen and so on) is
    // bound by the same id-to-type lookup, and each must exist in the layout.
    target.heartReatView = Utils.findRequiredViewAsType(source, R.id.heartview, "field 'heartReatView'", HeartRateView.class);
    target.bloodPressureView = Utils.findRequiredViewAsType(source, R.id.bloodPressure, "field 'bloodPressureView'", BloodPressureView.class);
    target.bloodOxygenView = Utils.findRequiredViewAsType(source, R.id.bloodOxygen, "field 'bloodOxygenView'", BloodOxygenView.class);
    target.breathingRateView = Utils.findRequiredViewAsType(source, R.id.breathingView, "field 'breathingRateView'", BreathingRateView.class);
    target.movementView = Utils.findRequiredViewAsType(source, R.id.movementview, "field 'movementView'", MovementView.class);
    target.sleepView = Utils.findRequiredViewAsType(source, R.id.sleepview, "field 'sleepView'", SleepView.class);
    target.temperatureView = Utils.findRequiredViewAsType(source, R.id.temperatureview, "field 'temperatureView'", TemperatureView.class);
    target.moodView = Utils.findRequiredViewAsType(source, R.id.moodView, "field 'moodView'", MoodView.class);
    target.fatigueView = Utils.findRequiredViewAsType(source, R.id.fatigueView, "field 'fatigueView'", FatigueView.class);
    target.sedentaryView = Utils.findRequiredViewAsType(source, R.id.sedentaryView, "field 'sedentaryView'", SedentaryView.class);
    target.fallView = Utils.findRequiredViewAsType(source, R.id.fallview, "field 'fallView'", FallView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MainCenterBanner target = this.target;
    // Refuses a repeated unbind so that a double release in the owner shows up as an error.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is detached before its fields are cleared, so this binding keeps no reference to
    // the host view afterwards.
    this.target = null;

    // The fields are nulled in the same order as they were bound; any field added to the
    // constructor needs a matching line here.
    target.banner = null;
    target.fun_layout = null;
    target.imgMore = null;
    target.linErrorView = null;
    target.servererror_txt = null;
    target.lin_charge_view = null;
    target.heartReatView = null;
    target.bloodPressureView = null;
    target.bloodOxygenView = null;
    target.breathingRateView = null;
    target.movementView = null;
    target.sleepView = null;
    target.temperatureView = null;
    target.moodView = null;
    target.fatigueView = null;
    target.sedentaryView = null;
    target.fallView = null;
  }
}
