/*
 * Waits three seconds on a one-shot RxJava timer, then asks the navigator view to move on; the
 * timer is registered with addDisposable and any error is only printed.
 */
package com.lorsabex.main.splash;

import com.lorsabex.base.presenter.BasePresenter;
import com.lorsabex.main.contract.SplashContract;
import com.lorsabex.utils.RxSchedulers;

import java.util.concurrent.TimeUnit;

/**
 * 闪屏页的数据处理
 */
public class SplashPresenter extends BasePresenter<SplashContract.Navigator> {

    public void startTimer() {
        addDisposable(io.reactivex.Observable.timer(3000L, TimeUnit.MILLISECONDS).compose(RxSchedulers.applySchedulers())
                .subscribe(aLong -> {
                    view.navigateNext();
                }, Throwable::printStackTrace));
    }
}
