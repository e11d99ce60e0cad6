/*
 * Pairs a view that can show the bind step with a presenter contract typed to that view and adding
 * no methods.
 */
package com.lorsabex.bind.first.contract;

import com.lorsabex.base.presenter.Presenter;
import com.lorsabex.base.view.MvpView;

public interface FirstBindContract {
    interface FirstBindViewContract extends MvpView {
        void showBindStep();
    }

    interface FirstBindPresenterContract extends Presenter<FirstBindViewContract> {
    }
}
