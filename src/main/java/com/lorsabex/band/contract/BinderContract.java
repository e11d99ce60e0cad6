/*
 * Pairs a view that receives countdown ticks, the countdown's end and a newly bound Binder, all
 * sent by BinderPresenterImpl, with its presenter type.
 */
package com.lorsabex.band.contract;

import com.lorsabex.base.view.MvpView;
import com.lorsabex.model.bean.Binder;

public interface BinderContract {
    interface View2 extends MvpView {
        void onCountdownTick(Integer count);

        void onCountdownFinished();

        void onBindSuccess(Binder binder);
    }

    interface Presenter extends com.lorsabex.base.presenter.Presenter<View2> {
    }
}
