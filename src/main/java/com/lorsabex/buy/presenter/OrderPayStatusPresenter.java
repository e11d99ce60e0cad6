/*
 * Asks the server for an order's payment status, sending the user's token and an order id, and
 * hands the returned order to the view. The call is composed through the RxSchedulers io and
 * mainThread transformers, and its disposable is kept through addDisposable.
 */
package com.lorsabex.buy.presenter;

import com.lorsabex.base.presenter.BasePresenter;
import com.lorsabex.buy.contract.OrderPayStatusContract;
import com.lorsabex.model.bean.store.Order;
import com.lorsabex.model.http.params.store.CheckOrderParam;
import com.lorsabex.utils.ApiObserver;
import com.lorsabex.utils.RxSchedulers;

import io.reactivex.disposables.Disposable;

public class OrderPayStatusPresenter extends BasePresenter<OrderPayStatusContract.View2> implements OrderPayStatusContract.Presenter {

    @SuppressWarnings("UnnecessaryLocalVariable")
    public void checkPayStatus(String orderId) {
        CheckOrderParam checkOrderParam = new CheckOrderParam();
        checkOrderParam.orderId = orderId;
        // subscribeWith returns the observer itself. It is cast to Disposable so it can be tracked
        // with the presenter's other subscriptions.
        Disposable disposable = (Disposable) apiManager.storeApi.orderPayStatus(app.getToken(), checkOrderParam)
                .compose(RxSchedulers.io())
                .compose(RxSchedulers.mainThread())
                .subscribeWith(new ApiObserver(view, false) {
                    public void onSuccess(Order order) {
                        view.showOrder(order);
                    }

                    // A payload that is not an Order makes this cast throw ClassCastException.
                    @Override
                    public void onNext(Object o) {
                        onSuccess((Order) o);
                    }
                });
        addDisposable(disposable);
    }
}
