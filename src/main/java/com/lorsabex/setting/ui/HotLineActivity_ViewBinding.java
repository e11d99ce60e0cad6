/*
 * Binds the hotline screen's error text and web view into the target activity's fields, and nulls
 * both again in unbind, which throws if called a second time.
 */
package com.lorsabex.setting.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorsabex.R;

public class HotLineActivity_ViewBinding implements Unbinder {
  private HotLineActivity target;

  @UiThread
  public HotLineActivity_ViewBinding(HotLineActivity target, View source) {
    this.target = target;

    target.error_txt = Utils.findRequiredViewAsType(source, R.id.error_txt, "field 'error_txt'", TextView.class);
    target.webView = Utils.findRequiredViewAsType(source, R.id.webview, "field 'webView'", WebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HotLineActivity target = this.target;
    // Clearing target first makes any later unbind fail fast instead of touching a released
    // activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.error_txt = null;
    target.webView = null;
  }
}
