/*
 * Sends the requests for a single order: load detail, check pay status, repay and cancel. Each
 * method fills only orderId on a request holder and calls the store API with app.getToken(). It
 * applies RxSchedulers.applySchedulers and handleResult, then passes the subscription to
 * addDisposable. Results reach the bound view through showOrder, showPayStatus and
 * showRePayResult. A completed cancel calls showError with the same id. view is inherited from
 * BasePresenter, and app and apiManager are filled in by the factory through PresenterInjector.
 */
package com.lorsabex.order.presenter;

import com.lorsabex.model.bean.store.Order;
import com.lorsabex.model.http.params.store.CheckOrderParam;
import com.lorsabex.model.http.params.store.OrderDetailParam;
import com.lorsabex.model.http.params.store.PayOrderParam;
import com.lorsabex.base.presenter.BasePresenter;
import com.lorsabex.order.contract.OrderDetailContract;
import com.lorsabex.utils.ApiCompletableObserver;
import com.lorsabex.utils.ApiObserver;
import com.lorsabex.utils.RxSchedulers;

public class OrderDetailPresenter extends BasePresenter<OrderDetailContract.View2> implements OrderDetailContract.Presenter {
    /**
     * Only this call passes true to ApiObserver; the pay and cancel calls pass false.
     */
    public void loadOrderDetail(final String orderId) {
        final OrderDetailParam param = new OrderDetailParam();
        param.orderId = orderId;
        addDisposable(apiManager.storeApi.queryOrderDetail(app.getToken(), param)
                .compose(RxSchedulers.applySchedulers())
                .compose(RxSchedulers.handleResult())
                .subscribeWith(new ApiObserver<Order>(view, true) {
                    @Override
                    public void onNext(Order result) {
                        // Qualified with OrderDetailPresenter.this so the presenter's own view
                        // field is used, read when the result arrives.
                        OrderDetailPresenter.this.view.showOrder(result);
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
                        OrderDetailPresenter.this.view.showPayStatus(result);
                    }
                }));
    }

    /**
     * Sends a PayOrderParam with only orderId, and the returned Order goes to showRePayResult.
     */
    public void rePayOrder(final String orderId) {
        final PayOrderParam param = new PayOrderParam();
        param.orderId = orderId;
        addDisposable(apiManager.storeApi.rePayOrder(app.getToken(), param)
                .compose(RxSchedulers.applySchedulers())
                .compose(RxSchedulers.handleResult())
                .subscribeWith(new ApiObserver<Order>(view, false) {
                    @Override
                    public void onNext(Order result) {
                        OrderDetailPresenter.this.view.showRePayResult(result);
                    }
                }));
    }

    /**
     * The completable result carries no payload, so once the server confirms, the view gets the
     * captured orderId through showError.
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
                        OrderDetailPresenter.this.view.showError(orderId);
                    }
                }));
    }
}
