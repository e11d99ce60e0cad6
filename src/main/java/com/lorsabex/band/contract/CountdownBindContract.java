/*
 * Same callbacks as BinderContract's view, fed here by CountdownBindPresenter: a tick each second,
 * the countdown's end and a bound Binder.
 */
package com.lorsabex.band.contract;

import com.lorsabex.base.view.MvpView;
import com.lorsabex.model.bean.Binder;

public interface CountdownBindContract {
    interface View2 extends MvpView {
        void onCountdownTick(Integer count);

        void onCountdownFinished();

        void onBindSuccess(Binder binder);
    }

    interface Presenter extends com.lorsabex.base.presenter.Presenter<View2> {
    }
}
