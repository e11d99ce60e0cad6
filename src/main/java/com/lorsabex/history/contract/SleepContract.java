/*
 * MVP contract whose view shows one Sleep object; its Presenter adds no methods beyond the base
 * interface.
 */
package com.lorsabex.history.contract;

import com.lorsabex.base.view.MvpView;
import com.lorsabex.model.bean.Sleep;

public interface SleepContract {
     interface View2 extends MvpView {
        void showSleep(Sleep sleep);
    }

    interface Presenter extends com.lorsabex.base.presenter.Presenter<View2> {

    }
}
