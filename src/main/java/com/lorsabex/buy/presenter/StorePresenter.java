/*
 * Drives the store screen with two server calls: loading the goods catalogue and creating an
 * order. Each result goes straight to the matching view method. Both calls pass through the
 * RxSchedulers io and mainThread transformers, and their subscriptions are registered with
 * addDisposable.
 */
package com.lorsabex.buy.presenter;

import com.lorsabex.base.presenter.BasePresenter;
import com.lorsabex.buy.contract.StoreContract;
import com.lorsabex.model.bean.store.Good;
import com.lorsabex.model.bean.store.Order;
import com.lorsabex.model.http.params.store.GoodsParam;
import com.lorsabex.model.http.params.store.ReceiptParam;
import com.lorsabex.model.http.params.store.ReceiveParam;
import com.lorsabex.model.http.params.store.SubmitOrderParam;
import com.lorsabex.utils.ApiObserver;
import com.lorsabex.utils.RxSchedulers;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings("UnnecessaryLocalVariable")
public class StorePresenter extends BasePresenter<StoreContract.View2> implements StoreContract.Presenter {
    public StorePresenter() {
    }

    public void loadGoods() {
        // The goods list is requested without the user token, unlike order creation.
        Disposable disposable = (Disposable) apiManager.storeApi.getGoodsList()
                .compose(RxSchedulers.io())
                .compose(RxSchedulers.mainThread())
                .subscribeWith(new ApiObserver(view, false) {
                    public void onSuccess(List<Good> goodList) {
                        view.showGoods(goodList);
                    }

                    @Override
                    public void onNext(Object o) {
                        // The unchecked cast assumes the payload is a List<Good>. A non-list
                        // payload throws ClassCastException, while a list of other element types
                        // fails only when its elements are read.
                        onSuccess((List<Good>) o);
                    }
                });
        addDisposable(disposable);
    }

    /**
     * Builds the order from the receipt, the receive details, one goods entry and the pay method,
     * then posts it with the user token.
     */
    public void submitOrder(ReceiptParam receiptParam, ReceiveParam receiveParam, GoodsParam goods, int payWay) {
        SubmitOrderParam orderParam = new SubmitOrderParam();
        orderParam.receipt = receiptParam;
        orderParam.receive = receiveParam;
        // The order parameter takes a list, so the single goods entry is wrapped. For example, one
        // call sends goodses with exactly one element.
        List<GoodsParam> goodList = new ArrayList<>();
        goodList.add(goods);
        orderParam.goodses = goodList;
        orderParam.payWay = payWay;
        Disposable disposable = (Disposable) apiManager.storeApi.createOrder(app.getToken(), orderParam)
                .compose(RxSchedulers.io())
                .compose(RxSchedulers.mainThread())
                .subscribeWith(new ApiObserver(view, false) {
                    public void onSuccess(Order order) {
                        view.showOrder(order);
                    }

                    @Override
                    public void onNext(Object o) {
                        // A payload that is not an Order makes this cast throw ClassCastException.
                        onSuccess((Order) o);
                    }
                });
        addDisposable(disposable);
    }
}
