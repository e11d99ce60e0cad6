/*
 * Binds the agreement screen's title bar and web view into the target activity's fields and nulls
 * them again in unbind, which may run only once for each binding.
 */
package com.lorsabex.setting.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorsabex.R;
import com.lorsabex.widget.title.TitleBarView;

public class UserAgreeActivity_ViewBinding implements Unbinder {
  private UserAgreeActivity target;

  @UiThread
  public UserAgreeActivity_ViewBinding(UserAgreeActivity target, View source) {
    this.target = target;

    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", TitleBarView.class);
    target.webview = Utils.findRequiredViewAsType(source, R.id.webview, "field 'webview'", WebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UserAgreeActivity target = this.target;
    // A repeated unbind finds target already cleared and throws rather than silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.webview = null;
  }
}
