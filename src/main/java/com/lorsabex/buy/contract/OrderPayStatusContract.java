/*
 * Pairs the order payment status screen with its presenter. The view receives the order returned
 * by a status check.
 */
package com.lorsabex.buy.contract;

import com.lorsabex.base.view.MvpView;
import com.lorsabex.model.bean.store.Order;

public interface OrderPayStatusContract {
    interface View2 extends MvpView {
        void showOrder(Order order);
    }

    interface Presenter extends com.lorsabex.base.presenter.Presenter<View2> {
    }
}
