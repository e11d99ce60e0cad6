/*
 * Pairs the store screen with its presenter. The view receives the goods list from loading and the
 * order produced by submitting.
 */
package com.lorsabex.buy.contract;

import com.lorsabex.base.view.MvpView;
import com.lorsabex.model.bean.store.Good;
import com.lorsabex.model.bean.store.Order;

import java.util.List;

public interface StoreContract {
    interface View2 extends MvpView {
        void showGoods(List<Good> goodList);

        void showOrder(Order order);
    }

    interface Presenter extends com.lorsabex.base.presenter.Presenter<View2> {
    }
}
