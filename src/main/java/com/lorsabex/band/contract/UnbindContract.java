/*
 * Pairs a view told which ref was unbound with the presenter type UnbindPresenter implements.
 */
package com.lorsabex.band.contract;

import com.lorsabex.base.view.MvpView;

public interface UnbindContract {
    interface View2 extends MvpView {
        void onDeviceUnbound(String refId);
    }

    interface Presenter extends com.lorsabex.base.presenter.Presenter<View2> {
    }
}
