/*
 * Finds each view BuyThreeActivity needs in the source view, assigns it to the matching field, and
 * puts a click listener on the next view that calls onViewClicked. Every lookup is required, so a
 * layout that lacks any of these ids fails at bind time with the description naming the field.
 * unbind undoes this once: it nulls every field and the stored view, and a second call throws
 * IllegalStateException.
 */
package com.lorsabex.buy.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorsabex.R;

public class BuyThreeActivity_ViewBinding implements Unbinder {
  private BuyThreeActivity target;

  private View nextButtonView;

  @UiThread
  public BuyThreeActivity_ViewBinding(final BuyThreeActivity target, View source) {
    this.target = target;

    target.productImg = Utils.findRequiredViewAsType(source, R.id.product_img, "field 'productImg'", ImageView.class);
    target.productNumber = Utils.findRequiredViewAsType(source, R.id.product_number, "field 'productNumber'", TextView.class);
    target.productService = Utils.findRequiredViewAsType(source, R.id.product_service, "field 'productService'", TextView.class);
    target.productDesc = Utils.findRequiredViewAsType(source, R.id.product_desc, "field 'productDesc'", TextView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.phone = Utils.findRequiredViewAsType(source, R.id.phone, "field 'phone'", TextView.class);
    target.address = Utils.findRequiredViewAsType(source, R.id.address, "field 'address'", TextView.class);
    target.payName = Utils.findRequiredViewAsType(source, R.id.pay_name, "field 'payName'", TextView.class);
    target.payImg = Utils.findRequiredViewAsType(source, R.id.pay_img, "field 'payImg'", ImageView.class);
    target.orderNumber = Utils.findRequiredViewAsType(source, R.id.order_number, "field 'orderNumber'", TextView.class);
    target.payNumber = Utils.findRequiredViewAsType(source, R.id.pay_number, "field 'payNumber'", TextView.class);
    target.createTime = Utils.findRequiredViewAsType(source, R.id.create_time, "field 'createTime'", TextView.class);
    target.totalPrice = Utils.findRequiredViewAsType(source, R.id.total_price, "field 'totalPrice'", TextView.class);
    target.relReceiptTitle = Utils.findRequiredViewAsType(source, R.id.rel_receipt_title, "field 'relReceiptTitle'", RelativeLayout.class);
    target.relReceiptNumber = Utils.findRequiredViewAsType(source, R.id.rel_receipt_number, "field 'relReceiptNumber'", RelativeLayout.class);
    target.textReceiptTitle = Utils.findRequiredViewAsType(source, R.id.txt_receipt_title, "field 'textReceiptTitle'", TextView.class);
    target.textReceiptNumber = Utils.findRequiredViewAsType(source, R.id.txt_receipt_number, "field 'textReceiptNumber'", TextView.class);
    View view;
    // The next view gets no field; only its reference is kept, in nextButtonView, so unbind can
    // detach the listener.
    view = Utils.findRequiredView(source, R.id.next, "method 'onViewClicked'");
    nextButtonView = view;
    // DebouncingOnClickListener drops rapid repeat clicks, so a fast double tap starts payment
    // only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is not passed on, since onViewClicked takes no parameter.
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    BuyThreeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so a repeated unbind fails the null check above.
    this.target = null;

    target.productImg = null;
    target.productNumber = null;
    target.productService = null;
    target.productDesc = null;
    target.name = null;
    target.phone = null;
    target.address = null;
    target.payName = null;
    target.payImg = null;
    target.orderNumber = null;
    target.payNumber = null;
    target.createTime = null;
    target.totalPrice = null;
    target.relReceiptTitle = null;
    target.relReceiptNumber = null;
    target.textReceiptTitle = null;
    target.textReceiptNumber = null;

    // Detaching the listener keeps later clicks from reaching the unbound activity.
    nextButtonView.setOnClickListener(null);
    nextButtonView = null;
  }
}
