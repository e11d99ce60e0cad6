/*
 * Wires MainActivity's views by id: the pager and four tab layouts are looked up in the given
 * root, cast to their field types and assigned. Each tab also gets a DebouncingOnClickListener
 * that forwards to onViewClicked. The tab views are kept in fields here so unbind() can detach the
 * listeners. unbind() nulls the activity's view fields and removes each listener, and it throws
 * IllegalStateException if called a second time.
 */
package com.lorsabex.main.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorsabex.R;
import com.lorsabex.widget.CustomViewPager;

public class MainActivity_ViewBinding implements Unbinder {
  private MainActivity target;

  /**
   * Held only so unbind can remove this tab's click listener; the other three view fields serve
   * the same purpose.
   */
  private View mainView;

  private View reportView;

  private View messageView;

  private View centerView;

  @UiThread
  public MainActivity_ViewBinding(final MainActivity target, View source) {
    this.target = target;

    View view;
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'mViewPager'", CustomViewPager.class);
    // The description string goes into the exception if the view is missing, naming both the field
    // and the click method that depend on it.
    view = Utils.findRequiredView(source, R.id.main, "field 'main' and method 'onViewClicked'");
    target.main = Utils.castView(view, R.id.main, "field 'main'", LinearLayout.class);
    mainView = view;
    // The debouncing listener ignores further clicks until the current one has been dispatched, so
    // a quick double tap does not call onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.report, "field 'report' and method 'onViewClicked'");
    target.report = Utils.castView(view, R.id.report, "field 'report'", LinearLayout.class);
    reportView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.message, "field 'message' and method 'onViewClicked'");
    target.message = Utils.castView(view, R.id.message, "field 'message'", LinearLayout.class);
    messageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.center, "field 'center' and method 'onViewClicked'");
    target.center = Utils.castView(view, R.id.center, "field 'center'", LinearLayout.class);
    centerView = view;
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
    MainActivity target = this.target;
    // The target is cleared before the fields, so any repeat call fails this check instead of
    // touching already-nulled views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mViewPager = null;
    target.main = null;
    target.report = null;
    target.message = null;
    target.center = null;

    // Removing the listeners drops the anonymous classes' reference to the activity through
    // target.
    mainView.setOnClickListener(null);
    mainView = null;
    reportView.setOnClickListener(null);
    reportView = null;
    messageView.setOnClickListener(null);
    messageView = null;
    centerView.setOnClickListener(null);
    centerView = null;
  }
}
