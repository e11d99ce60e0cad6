/*
 * Connects ServiceFeeActivity to its layout. Five fields are filled with required views, and five
 * clickable views forward taps to onViewClicked through debouncing listeners. Each clickable view
 * is kept in its own field so unbind can later detach its listener, and unbind also clears the
 * activity's view fields.
 */
package com.lorsabex.recharge.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorsabex.R;

public class ServiceFeeActivity_ViewBinding implements Unbinder {
  private ServiceFeeActivity target;

  private View viewMin;

  private View viewPlus;

  private View viewNext;

  private View viewRelAlipay;

  private View viewRelWechat;

  @UiThread
  public ServiceFeeActivity_ViewBinding(final ServiceFeeActivity target, View source) {
    this.target = target;

    View view;
    // Each findRequired call fails when its id is absent from the layout, and the message names
    // the field or method.
    target.listView = Utils.findRequiredViewAsType(source, R.id.listView, "field 'listView'", ListView.class);
    target.imgAlipay = Utils.findRequiredViewAsType(source, R.id.img_alipay, "field 'imgAlipay'", ImageView.class);
    target.imgWehat = Utils.findRequiredViewAsType(source, R.id.img_wehat, "field 'imgWehat'", ImageView.class);
    target.txtTotalPrice = Utils.findRequiredViewAsType(source, R.id.txt_total_price, "field 'txtTotalPrice'", TextView.class);
    target.txtNumber = Utils.findRequiredViewAsType(source, R.id.number, "field 'txtNumber'", TextView.class);
    // The local view variable is reused for each clickable view, while a dedicated field keeps the
    // reference for unbind.
    view = Utils.findRequiredView(source, R.id.min, "method 'onViewClicked'");
    viewMin = view;
    // DebouncingOnClickListener drops a tap that arrives before the previous one has been
    // processed.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.plus, "method 'onViewClicked'");
    viewPlus = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rel_alipay, "method 'onViewClicked'");
    viewRelAlipay = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rel_wechat, "method 'onViewClicked'");
    viewRelWechat = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.next, "method 'onViewClicked'");
    viewNext = view;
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
    ServiceFeeActivity target = this.target;
    // Calling unbind twice throws, because the first call clears the target reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.listView = null;
    target.imgAlipay = null;
    target.imgWehat = null;
    target.txtTotalPrice = null;
    target.txtNumber = null;

    // Listeners are removed before the references are dropped, so the views no longer call into
    // the activity.
    viewMin.setOnClickListener(null);
    viewMin = null;
    viewPlus.setOnClickListener(null);
    viewPlus = null;
    viewRelAlipay.setOnClickListener(null);
    viewRelAlipay = null;
    viewRelWechat.setOnClickListener(null);
    viewRelWechat = null;
    viewNext.setOnClickListener(null);
    viewNext = null;
  }
}
