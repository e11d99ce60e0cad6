/*
 * Drives the bind view with two independent streams, both registered through addDisposable:
 * checkBind sends an IMEI and PIN with the app token and hands the server's CheckBind to
 * showBindResult, and scheduleClear calls clearInput once after a short delay.
 */
package com.lorsabex.main.fragment.presenter;

import android.support.annotation.NonNull;

import com.lorsabex.base.presenter.BasePresenter;
import com.lorsabex.main.fragment.contract.BindContract;
import com.lorsabex.model.bean.CheckBind;
import com.lorsabex.model.http.params.BindParam;
import com.lorsabex.utils.ApiObserver;
import com.lorsabex.utils.RxSchedulers;

import java.util.concurrent.TimeUnit;

public class BindPresenter extends BasePresenter<BindContract.View2> implements BindContract.Presenter {

    /**
     * 定时清空数据
     */
    public void scheduleClear() {
        // Observable.timer emits a single value after 130 ms; subscribeOn io and observeOn the
        // Android main thread make clearInput run on the UI thread, and errors are only printed.
        addDisposable(io.reactivex.Observable.timer(130L, TimeUnit.MILLISECONDS)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new io.reactivex.functions.Consumer<Long>() {
                    @Override
                    public void accept(@NonNull Long aLong) throws Exception {
                        view.clearInput();
                    }
                }, Throwable::printStackTrace));
    }

    /**
     * 检查IMEI与PIN的绑定
     */
    public void checkBind(String imei, String pin) {
        BindParam param=new BindParam();
        param.imei=imei;
        param.pin=pin;
        // Only onNext is overridden, so request errors fall to ApiObserver's inherited handling.
        addDisposable(apiManager.bindApi.checkBind(app.getToken(),param)
                .compose(RxSchedulers.applySchedulers())
                .compose(RxSchedulers.handleResult())
                .subscribeWith(new ApiObserver<CheckBind>(view,false) {
                    @Override
                    public void onNext(CheckBind checkBind) {
                        view.showBindResult(checkBind);
                    }
                }));
    }
}
