/*
 * Declares the order-detail MVP pair: a marker Presenter bound to View2, with callbacks for the
 * loaded order, pay status, repay result and an order id.
 */
package com.lorsabex.order.contract;

import com.lorsabex.base.view.MvpView;
import com.lorsabex.model.bean.store.Order;

public interface OrderDetailContract {

    interface Presenter extends com.lorsabex.base.presenter.Presenter<View2> {

    }

    interface View2 extends MvpView {

        void showOrder(final Order order);

        void showPayStatus(final Order order);

        void showRePayResult(final Order order);

        void showError(final String orderId);
    }
}
