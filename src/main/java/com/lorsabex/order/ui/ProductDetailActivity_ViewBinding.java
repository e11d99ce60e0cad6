/*
 * Connects ProductDetailActivity's view fields to the views with matching ids under a root view,
 * and sends clicks on the cancel and pay buttons to its onClick. The constructor looks up each
 * view as required, so a missing id or a wrong type fails at bind time, and the error message
 * names the field. unbind undoes everything: it clears every field and both click listeners, and
 * may run only once.
 */
package com.lorsabex.order.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorsabex.R;

public class ProductDetailActivity_ViewBinding implements Unbinder {
	/**
	 * Null after unbind; a second unbind sees this and throws.
	 */
	private ProductDetailActivity target;
	/**
	 * Kept so unbind can remove the listeners set on these two buttons.
	 */
	private View cancleOrderView;
	private View orderPayView;

	@UiThread
	public ProductDetailActivity_ViewBinding(final ProductDetailActivity target, View source) {
		this.target = target;
		target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
		target.mTxtName = Utils.findRequiredViewAsType(source, R.id.txt_name, "field 'mTxtName'", TextView.class);
		target.mTxtPhone = Utils.findRequiredViewAsType(source, R.id.txt_phone, "field 'mTxtPhone'", TextView.class);
		target.mPayStatus = Utils.findRequiredViewAsType(source, R.id.pay_status, "field 'mPayStatus'", TextView.class);
		target.mPayImg = Utils.findRequiredViewAsType(source, R.id.pay_img, "field 'mPayImg'", ImageView.class);
		target.mOrderId = Utils.findRequiredViewAsType(source, R.id.order_id, "field 'mOrderId'", TextView.class);
		target.mOrderTime = Utils.findRequiredViewAsType(source, R.id.order_time, "field 'mOrderTime'", TextView.class);
		target.mLinContent = Utils.findRequiredViewAsType(source, R.id.lin_content, "field 'mLinContent'", LinearLayout.class);
		target.mTotalPrice = Utils.findRequiredViewAsType(source, R.id.total_price, "field 'mTotalPrice'", TextView.class);
		// The lookup is separate from the cast because this view both fills the field and gets a
		// listener; the description names both uses for the error message.
		View view = Utils.findRequiredView(source, R.id.cancle_order, "field 'mCancleOrder' and method 'onClick'");
		target.mCancleOrder = Utils.castView(view, R.id.cancle_order, "field 'mCancleOrder'", TextView.class);
		this.cancleOrderView = view;
		// The debouncing listener filters out rapid repeat taps, so a double tap does not call the
		// presenter twice.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View clicked) {
				target.onClick(clicked);
			}
		});
		view = Utils.findRequiredView(source, R.id.order_pay, "field 'mOrderPay' and method 'onClick'");
		target.mOrderPay = Utils.castView(view, R.id.order_pay, "field 'mOrderPay'", TextView.class);
		this.orderPayView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View clicked) {
				target.onClick(clicked);
			}
		});
		target.txt_address = Utils.findRequiredViewAsType(source, R.id.txt_address, "field 'txt_address'", TextView.class);
		target.lin_bottom = Utils.findRequiredViewAsType(source, R.id.lin_bottom, "field 'lin_bottom'", LinearLayout.class);
		target.txt_danhao = Utils.findRequiredViewAsType(source, R.id.txt_danhao, "field 'txt_danhao'", TextView.class);
		target.lin_receive = Utils.findRequiredViewAsType(source, R.id.lin_receive, "field 'lin_receive'", LinearLayout.class);
		target.order_status = Utils.findRequiredViewAsType(source, R.id.order_status, "field 'order_status'", TextView.class);
		target.linReceipt = Utils.findRequiredViewAsType(source, R.id.lin_receipt, "field 'linReceipt'", LinearLayout.class);
		target.receiptTitle = Utils.findRequiredViewAsType(source, R.id.receipt_title, "field 'receiptTitle'", TextView.class);
		target.receiptNumber = Utils.findRequiredViewAsType(source, R.id.receipt_number, "field 'receiptNumber'", TextView.class);
	}

	@Override
	@CallSuper
	public void unbind() {
		// The local copy lets this.target be cleared first while the old target's fields are still
		// being nulled.
		ProductDetailActivity target = this.target;
		if (target == null) {
			throw new IllegalStateException("Bindings already cleared.");
		} else {
			this.target = null;
			target.mRecyclerView = null;
			target.mTxtName = null;
			target.mTxtPhone = null;
			target.mPayStatus = null;
			target.mPayImg = null;
			target.mOrderId = null;
			target.mOrderTime = null;
			target.mLinContent = null;
			target.mTotalPrice = null;
			target.mCancleOrder = null;
			target.mOrderPay = null;
			target.txt_address = null;
			target.lin_bottom = null;
			target.txt_danhao = null;
			target.lin_receive = null;
			target.order_status = null;
			target.linReceipt = null;
			target.receiptTitle = null;
			target.receiptNumber = null;
			// Clearing the listeners drops the anonymous classes that hold a reference to the
			// target.
			this.cancleOrderView.setOnClickListener(null);
			this.cancleOrderView = null;
			this.orderPayView.setOnClickListener(null);
			this.orderPayView = null;
		}
	}
}
