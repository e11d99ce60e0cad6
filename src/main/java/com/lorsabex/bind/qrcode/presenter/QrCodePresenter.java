/*
 * Checks a scanned imei with the bind API and, on success, hands that same imei back to the view.
 */
package com.lorsabex.bind.qrcode.presenter;

import com.lorsabex.model.http.params.BindParam;
import com.lorsabex.utils.ApiCompletableObserver;
import com.lorsabex.utils.RxSchedulers;

import com.lorsabex.bind.qrcode.contract.QrCodeContract;
import com.lorsabex.base.presenter.BasePresenter;

public class QrCodePresenter extends BasePresenter<QrCodeContract.View2> implements QrCodeContract.Presenter {

    public void checkImei(String token, final String imei) {
        final BindParam params=new BindParam();
        params.imei=imei;

        // The request runs on the io scheduler and delivers on the main thread; the subscription
        // is registered with addDisposable, and onComplete passes the captured imei argument to
        // onCheckSuccess.
        addDisposable(apiManager.bindApi.checkImei(token,params)
                .compose(RxSchedulers.io())
                .compose(RxSchedulers.mainThread())
                .subscribeWith(new ApiCompletableObserver(view) {

                    @Override
                    public void onComplete() {
                        QrCodePresenter.this.view.onCheckSuccess(imei);
                    }
                })
        );
    }
}
