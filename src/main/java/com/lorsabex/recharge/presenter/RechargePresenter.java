/*
 * Presenter for the recharge screen that runs three store requests and routes each result to one
 * view callback: the goods list to showGoods, a newly created order to startPayment, and a polled
 * order to showPayStatus. Every request goes through the same RxSchedulers transformers and is
 * registered with addDisposable. The view drives the sequence: loadGoods first, then recharge,
 * then checkOrder repeatedly with the returned order's id.
 */
package com.lorsabex.recharge.presenter;

import com.lorsabex.base.presenter.BasePresenter;
import com.lorsabex.model.bean.store.Good;
import com.lorsabex.model.bean.store.Order;
import com.lorsabex.model.http.params.store.CheckOrderParam;
import com.lorsabex.model.http.params.store.GoodsParam;
import com.lorsabex.model.http.params.store.RechargeParam;
import com.lorsabex.recharge.contract.RechargeContract;
import com.lorsabex.utils.ApiObserver;
import com.lorsabex.utils.RxSchedulers;

import java.util.List;

public class RechargePresenter extends BasePresenter<RechargeContract.View2> implements RechargeContract.Presenter {

    /**
     * The card list request carries no token, unlike checkOrder and recharge.
     */
    public void loadGoods() {

        addDisposable(apiManager.storeApi.getRechargeCardList()
                .compose(RxSchedulers.applySchedulers())
                .compose(RxSchedulers.handleResult())
                .subscribeWith(new ApiObserver<List<Good>>(view,false) {
                    @Override
                    public void onNext(List<Good> data) {
                        RechargePresenter.this.view.showGoods(data);
                    }
                }));
    }

   /**
    * The view calls this again for each poll, and each call adds another subscription.
    */
   public void checkOrder(String orderId){
        CheckOrderParam param = new CheckOrderParam();
        param.orderId = orderId;
        addDisposable(apiManager.storeApi.orderPayStatus(app.getToken(),param)
                .compose(RxSchedulers.applySchedulers())
                .compose(RxSchedulers.handleResult())
                .subscribeWith(new ApiObserver<Order>(view,false) {
                    @Override
                    public void onNext(Order data) {
                        RechargePresenter.this.view.showPayStatus(data);
                    }
                }));
    }

    /**
     * Wraps one goods line (id and quantity) in GoodsParam and sends it with the pay way and
     * device IMEI; for example, goodsId "g1", count 2 and payWay 1 become one GoodsParam nested in
     * a RechargeParam.
     */
    public void recharge(String goodsId, String imei, int payWay, int count) {
        RechargeParam param = new RechargeParam();
        GoodsParam goodsParam = new GoodsParam();
        goodsParam.goodsId = goodsId;
        goodsParam.count = count;
        param.payWay = payWay;
        param.goods = goodsParam;
        param.imei = imei;
        addDisposable(apiManager.storeApi.recharge(app.getToken(),param)
                .compose(RxSchedulers.applySchedulers())
                .compose(RxSchedulers.handleResult())
                .subscribeWith(new ApiObserver<Order>(view,false) {
                    @Override
                    public void onNext(Order data) {
                        RechargePresenter.this.view.startPayment(data);
                    }
                }));
    }
}
