/*
 * Binds the settings screen's text views, logout row and two push switches into the target
 * activity, and routes clicks on the logout, map, clear-cache, update and about rows to its click
 * method through debouncing listeners. The clickable views are kept in fields so that unbind can
 * remove their listeners after nulling the target's fields. Like the other bindings, unbind throws
 * if it is called twice.
 */
package com.lorsabex.setting.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorsabex.R;
import com.lorsabex.widget.fence.SwitchButton;

public class SettingActivity_ViewBinding implements Unbinder {
  private SettingActivity target;

  /**
   * Held only so unbind can detach the click listener from each row.
   */
  private View logoutView;

  private View relMapView;

  private View relClearView;

  private View checkUpdateView;

  private View aboutUsView;

  @UiThread
  public SettingActivity_ViewBinding(SettingActivity target, View source) {
    this.target = target;

    target.map_type = Utils.findRequiredViewAsType(source, R.id.map_type, "field 'map_type'", TextView.class);
    target.txt_clear_cache = Utils.findRequiredViewAsType(source, R.id.txt_clear_cache, "field 'txt_clear_cache'", TextView.class);
    View view;
    // logout is both a field and a click source, so it is found once, cast for the field, and then
    // given the listener.
    view = Utils.findRequiredView(source, R.id.logout, "field 'logout' and method 'click'");
    target.logout = Utils.castView(view, R.id.logout, "field 'logout'", RelativeLayout.class);
    logoutView = view;
    // The debouncing listener drops further clicks until the main thread has posted its re-enable,
    // so a quick double tap calls click once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    // The switches get no click binding here; the activity sets their checked-change listener
    // itself.
    target.pushApp = Utils.findRequiredViewAsType(source, R.id.switch_push_app, "field 'pushApp'", SwitchButton.class);
    target.pushSms = Utils.findRequiredViewAsType(source, R.id.switch_push_sms, "field 'pushSms'", SwitchButton.class);
    view = Utils.findRequiredView(source, R.id.rel_map, "method 'click'");
    relMapView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rel_clear, "method 'click'");
    relClearView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.check_update, "method 'click'");
    checkUpdateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.about_us, "method 'click'");
    aboutUsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SettingActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.map_type = null;
    target.txt_clear_cache = null;
    target.logout = null;
    target.pushApp = null;
    target.pushSms = null;

    // Removing the listeners drops the anonymous classes that still refer to the activity.
    logoutView.setOnClickListener(null);
    logoutView = null;
    relMapView.setOnClickListener(null);
    relMapView = null;
    relClearView.setOnClickListener(null);
    relClearView = null;
    checkUpdateView.setOnClickListener(null);
    checkUpdateView = null;
    aboutUsView.setOnClickListener(null);
    aboutUsView = null;
  }
}
