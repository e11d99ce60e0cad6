/*
 * Declares the recharge screen contract: a presenter bound to View2, and a view that lists goods,
 * launches payment for a created order, and shows that order's pay status.
 */
package com.lorsabex.recharge.contract;

import com.lorsabex.base.view.MvpView;
import com.lorsabex.model.bean.store.Good;
import com.lorsabex.model.bean.store.Order;

import java.util.List;

public interface RechargeContract {

    interface Presenter extends com.lorsabex.base.presenter.Presenter<View2> {
    }

    interface View2 extends MvpView {
        // 启动第三方支付
        void startPayment(Order order);

        // 显示商品列表
        void showGoods(List<Good> goods);

        void showPayStatus(Order order);
    }
}
