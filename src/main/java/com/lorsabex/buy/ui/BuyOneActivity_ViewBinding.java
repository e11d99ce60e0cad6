/*
 * Links BuyOneActivity's annotated fields to views found in the source view, and sends clicks on
 * the next and back views to onViewClicked. The constructor fills the fields and attaches the
 * listeners. unbind clears both, and it may run only once: a second call throws
 * IllegalStateException.
 */
package com.lorsabex.buy.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorsabex.R;

public class BuyOneActivity_ViewBinding implements Unbinder {
  private BuyOneActivity target;

  private View nextButtonView;
  private View backButtonView;

  @UiThread
  public BuyOneActivity_ViewBinding(final BuyOneActivity target, View source) {
    this.target = target;

    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.error_txt = Utils.findRequiredViewAsType(source, R.id.error_txt, "field 'error_txt'", TextView.class);
    target.webView = Utils.findRequiredViewAsType(source, R.id.webview, "field 'webView'", WebView.class);
    View view;
    // The next view is both the next field and a click target, so it is looked up once, cast, and
    // kept in nextButtonView for unbind.
    view = Utils.findRequiredView(source, R.id.next, "field 'next' and method 'onViewClicked'");
    target.next = Utils.castView(view, R.id.next, "field 'next'", Button.class);
    nextButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The back view has no field, only a listener, so it is stored just so the listener can be
    // detached later.
    view = Utils.findRequiredView(source, R.id.actionbar_left, "method 'onViewClicked'");
    backButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    BuyOneActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so a repeated unbind fails the null check above.
    this.target = null;

    target.title = null;
    target.error_txt = null;
    target.webView = null;
    target.next = null;

    nextButtonView.setOnClickListener(null);
    nextButtonView = null;
    backButtonView.setOnClickListener(null);
    backButtonView = null;
  }
}
