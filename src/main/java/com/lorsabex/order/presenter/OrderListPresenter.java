/*
 * Sends the order-list screen's requests: load orders, then check pay status, repay or cancel
 * single orders by id. Each call builds a request holder and sends it with app.getToken() through
 * the store API. It applies the RxSchedulers transformers and registers the subscription with
 * addDisposable. Callbacks differ from the detail presenter: a status check calls showOrder, a
 * repay calls showPayStatus, and a completed cancel calls showError with the id.
 */
package com.lorsabex.order.presenter;

import com.lorsabex.model.bean.store.Order;
import com.lorsabex.model.http.params.store.CheckOrderParam;
import com.lorsabex.model.http.params.store.MyOrderParam;
import com.lorsabex.model.http.params.store.PayOrderParam;
import com.lorsabex.base.presenter.BasePresenter;
import com.lorsabex.order.contract.OrderListContract;
import com.lorsabex.utils.ApiCompletableObserver;
import com.lorsabex.utils.ApiObserver;
import com.lorsabex.utils.RxSchedulers;

import java.util.List;

public class OrderListPresenter extends BasePresenter<OrderListContract.View2> implements OrderListContract.Presenter {

    /**
     * startTime is passed through unchanged and limit is fixed; for example, loadOrders(t) sends
     * startTime t with limit 100.
     */
    public void loadOrders(final String startTime) {
        final MyOrderParam param = new MyOrderParam();
        param.startTime = startTime;
        param.limit = 100;
        addDisposable(apiManager.storeApi.queryOrder(app.getToken(), param)
                .compose(RxSchedulers.applySchedulers())
                .compose(RxSchedulers.handleResult())
                .subscribeWith(new ApiObserver<List<Order>>(view, true) {
                    @Override
                    public void onNext(List<Order> result) {
                        OrderListPresenter.this.view.showOrders(result);
                    }
                }));

    }

    public void checkPayStatus(final String orderId) {
        final CheckOrderParam param = new CheckOrderParam();
        param.orderId = orderId;
        addDisposable(apiManager.storeApi.orderPayStatus(app.getToken(), param)
                .compose(RxSchedulers.applySchedulers())
                .compose(RxSchedulers.handleResult())
                .subscribeWith(new ApiObserver<Order>(view, false) {
                    @Override
                    public void onNext(Order result) {
                        // A pay-status result goes to showOrder, not showPayStatus, so the list
                        // can replace that one order.
                        OrderListPresenter.this.view.showOrder(result);
                    }
                }));
    }

    public void rePayOrder(final String orderId) {
        final PayOrderParam param = new PayOrderParam();
        param.orderId = orderId;
        addDisposable(apiManager.storeApi.rePayOrder(app.getToken(), param)
                .compose(RxSchedulers.applySchedulers())
                .compose(RxSchedulers.handleResult())
                .subscribeWith(new ApiObserver<Order>(view, false) {
                    @Override
                    public void onNext(Order result) {
                        // The repaid order is delivered through showPayStatus.
                        OrderListPresenter.this.view.showPayStatus(result);
                    }
                }));

    }

    /**
     * Cancel sends PayOrderParam with only orderId; the completable result has no payload, so the
     * view receives the captured orderId.
     */
    public void cancelOrder(final String orderId) {
        final PayOrderParam param = new PayOrderParam();
        param.orderId = orderId;
        addDisposable(apiManager.storeApi.cancelOrder(app.getToken(), param)
                .compose(RxSchedulers.applySchedulers())
                .compose(RxSchedulers.handleResult())
                .subscribeWith(new ApiCompletableObserver(view) {
                    @Override
                    public void onComplete() {
                        OrderListPresenter.this.view.showError(orderId);
                    }
                }));
    }
}
