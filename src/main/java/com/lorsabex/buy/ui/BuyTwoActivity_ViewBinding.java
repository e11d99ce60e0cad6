/*
 * Connects BuyTwoActivity's annotated fields and its onViewClicked handler to the layout's views.
 * The constructor looks up each required view by id and assigns it to the matching field. It gives
 * seven clickable views a listener that forwards to onViewClicked, and keeps those views in fields
 * so unbind can later detach the listeners. unbind clears every field it set and can run only once
 * per binding.
 */
package com.lorsabex.buy.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorsabex.R;
import com.lorsabex.widget.NoScrollListView;

public class BuyTwoActivity_ViewBinding implements Unbinder {

  /**
   * Set to null by unbind; a null value marks the binding as released.
   */
  private BuyTwoActivity target;

  /**
   * This and the six view fields below are kept only so unbind can remove their click listeners.
   */
  private View viewMin;

  private View viewPlus;

  private View viewRelShengshiqu;

  private View viewRelAlipay;

  private View viewRelWechat;

  private View viewNext;

  private View viewRelReceipt;

  @UiThread
  public BuyTwoActivity_ViewBinding(final BuyTwoActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails with an IllegalStateException naming the field when the id is
    // missing from the layout or the view has another type.
    target.listView = Utils.findRequiredViewAsType(source, R.id.listView, "field 'listView'", NoScrollListView.class);
    target.txtNumber = Utils.findRequiredViewAsType(source, R.id.number, "field 'txtNumber'", TextView.class);
    target.txtName = Utils.findRequiredViewAsType(source, R.id.txt_name, "field 'txtName'", EditText.class);
    target.txtPhone = Utils.findRequiredViewAsType(source, R.id.txt_phone, "field 'txtPhone'", EditText.class);
    target.txtShengshiqu = Utils.findRequiredViewAsType(source, R.id.txt_shengshiqu, "field 'txtShengshiqu'", TextView.class);
    target.txtAddress = Utils.findRequiredViewAsType(source, R.id.txt_address, "field 'txtAddress'", EditText.class);
    target.imgAlipay = Utils.findRequiredViewAsType(source, R.id.img_alipay, "field 'imgAlipay'", ImageView.class);
    target.imgWehat = Utils.findRequiredViewAsType(source, R.id.img_wehat, "field 'imgWehat'", ImageView.class);
    target.txtTotalPrice = Utils.findRequiredViewAsType(source, R.id.txt_total_price, "field 'txtTotalPrice'", TextView.class);
    target.txtReceipt = Utils.findRequiredViewAsType(source, R.id.txt_receipt, "field 'txtReceipt'", TextView.class);
    // The description string names the handler method for the same kind of error; the view is
    // stored before its listener is attached.
    view = Utils.findRequiredView(source, R.id.min, "method 'onViewClicked'");
    viewMin = view;
    // DebouncingOnClickListener drops a click that arrives before the previous debounced click has
    // been handled, so a quick double tap on next reaches submitOrder only once.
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
    view = Utils.findRequiredView(source, R.id.rel_shengshiqu, "method 'onViewClicked'");
    viewRelShengshiqu = view;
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
    view = Utils.findRequiredView(source, R.id.rel_receipt, "method 'onViewClicked'");
    viewRelReceipt = view;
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
    BuyTwoActivity target = this.target;
    // A second call throws, because the first call already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the activity holds no references to the bound views.
    target.listView = null;
    target.txtNumber = null;
    target.txtName = null;
    target.txtPhone = null;
    target.txtShengshiqu = null;
    target.txtAddress = null;
    target.imgAlipay = null;
    target.imgWehat = null;
    target.txtTotalPrice = null;
    target.txtReceipt = null;

    // The anonymous listeners capture the activity, so removing them stops the views from keeping
    // it reachable.
    viewMin.setOnClickListener(null);
    viewMin = null;
    viewPlus.setOnClickListener(null);
    viewPlus = null;
    viewRelShengshiqu.setOnClickListener(null);
    viewRelShengshiqu = null;
    viewRelAlipay.setOnClickListener(null);
    viewRelAlipay = null;
    viewRelWechat.setOnClickListener(null);
    viewRelWechat = null;
    viewNext.setOnClickListener(null);
    viewNext = null;
    viewRelReceipt.setOnClickListener(null);
    viewRelReceipt = null;
  }
}
