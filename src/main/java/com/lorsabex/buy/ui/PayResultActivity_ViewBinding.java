/*
 * Binds PayResultActivity's title_bar and result_img fields to their layout views and routes
 * clicks on the order view to onClick through a DebouncingOnClickListener. The order view is kept
 * so unbind can detach its listener; unbind nulls the fields and throws IllegalStateException if
 * called twice.
 */
package com.lorsabex.buy.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorsabex.R;
import com.lorsabex.widget.title.TitleBarView;

public class PayResultActivity_ViewBinding implements Unbinder {

  private PayResultActivity target;

  private View viewOrder;

  @UiThread
  public PayResultActivity_ViewBinding(final PayResultActivity target, View source) {
    this.target = target;

    View view;
    target.title_bar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'title_bar'", TitleBarView.class);
    target.result_img = Utils.findRequiredViewAsType(source, R.id.result_img, "field 'result_img'", ImageView.class);
    // A missing title_bar, result_img or order view makes this constructor fail with an
    // IllegalStateException naming the field or method.
    view = Utils.findRequiredView(source, R.id.order, "method 'onClick'");
    viewOrder = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PayResultActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title_bar = null;
    target.result_img = null;

    viewOrder.setOnClickListener(null);
    viewOrder = null;
  }
}
