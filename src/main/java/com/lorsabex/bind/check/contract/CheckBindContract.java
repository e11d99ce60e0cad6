/*
 * Pairs the check-bind view, which receives a CheckBind result, with a presenter contract typed to
 * that view and adding no methods.
 */
package com.lorsabex.bind.check.contract;

import com.lorsabex.base.presenter.Presenter;
import com.lorsabex.base.view.MvpView;
import com.lorsabex.model.bean.CheckBind;

public interface CheckBindContract {
    interface CheckBindView extends MvpView {
        void showCheckBindResult(CheckBind data);
    }

    interface CheckBindPresenterContract extends Presenter<CheckBindView> {
    }
}
