/*
 * Connects the views of ServiceDetailActivity's layout to its fields and sends clicks on the
 * cancel and pay views to its onClick, then undoes all of it in unbind. The constructor looks up
 * each view by id under source. unbind clears the same fields and the two listeners the
 * constructor set, and it can succeed only once per binding.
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

public class ServiceDetailActivity_ViewBinding implements Unbinder {
    private ServiceDetailActivity target;

    private View viewCancleOrder;

    private View viewOrderPay;

    @UiThread
    public ServiceDetailActivity_ViewBinding(final ServiceDetailActivity target, View source) {
        this.target = target;

        View view;
        target.serviceSn = Utils.findRequiredViewAsType(source, R.id.service_sn, "field 'serviceSn'", TextView.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
        target.mPayStatus = Utils.findRequiredViewAsType(source, R.id.pay_status, "field 'mPayStatus'", TextView.class);
        target.mPayImg = Utils.findRequiredViewAsType(source, R.id.pay_img, "field 'mPayImg'", ImageView.class);
        target.mOrderId = Utils.findRequiredViewAsType(source, R.id.order_id, "field 'mOrderId'", TextView.class);
        target.mOrderTime = Utils.findRequiredViewAsType(source, R.id.order_time, "field 'mOrderTime'", TextView.class);
        target.mLinContent = Utils.findRequiredViewAsType(source, R.id.lin_content, "field 'mLinContent'", LinearLayout.class);
        target.mTotalPrice = Utils.findRequiredViewAsType(source, R.id.total_price, "field 'mTotalPrice'", TextView.class);
        view = Utils.findRequiredView(source, R.id.cancle_order, "field 'mCancleOrder' and method 'onClick'");
        target.mCancleOrder = Utils.castView(view, R.id.cancle_order, "field 'mCancleOrder'", TextView.class);
        // The click views are also kept here so that unbind can still clear their listeners after
        // the target's fields are nulled.
        viewCancleOrder = view;
        // DebouncingOnClickListener drops a click that arrives before it has re-enabled after the
        // previous one, so a fast double tap reaches onClick only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.order_pay, "field 'mOrderPay' and method 'onClick'");
        target.mOrderPay = Utils.castView(view, R.id.order_pay, "field 'mOrderPay'", TextView.class);
        viewOrderPay = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.lin_bottom = Utils.findRequiredViewAsType(source, R.id.lin_bottom, "field 'lin_bottom'", LinearLayout.class);
        target.order_status = Utils.findRequiredViewAsType(source, R.id.order_status, "field 'order_status'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // A second call throws, because the first call sets target to null.
        ServiceDetailActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.serviceSn = null;
        target.mRecyclerView = null;
        target.mPayStatus = null;
        target.mPayImg = null;
        target.mOrderId = null;
        target.mOrderTime = null;
        target.mLinContent = null;
        target.mTotalPrice = null;
        target.mCancleOrder = null;
        target.mOrderPay = null;
        target.lin_bottom = null;
        target.order_status = null;

        // Each listener holds the target activity, so removing them keeps the views from holding
        // on to it after unbinding.
        viewCancleOrder.setOnClickListener(null);
        viewCancleOrder = null;
        viewOrderPay.setOnClickListener(null);
        viewOrderPay = null;
    }
}
