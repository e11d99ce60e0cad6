/*
 * Binds AboutAsActivity's title bar and web view fields from a source view, and clears them again
 * on unbind. The constructor throws through findRequiredViewAsType if either id is missing or has
 * the wrong type.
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

public class AboutAsActivity_ViewBinding implements Unbinder {
  private AboutAsActivity target;

  @UiThread
  public AboutAsActivity_ViewBinding(AboutAsActivity target, View source) {
    this.target = target;

    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", TitleBarView.class);
    target.webview = Utils.findRequiredViewAsType(source, R.id.webview, "field 'webview'", WebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AboutAsActivity target = this.target;
    // A second unbind throws, because target was nulled by the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.webview = null;
  }
}
