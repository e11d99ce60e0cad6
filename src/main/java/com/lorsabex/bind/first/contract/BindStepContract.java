/*
 * Pairs a view that shows a bind tip string with a presenter contract typed to that view and
 * adding no methods.
 */
package com.lorsabex.bind.first.contract;

import com.lorsabex.base.presenter.Presenter;
import com.lorsabex.base.view.MvpView;

public interface BindStepContract {
    interface BindStepView extends MvpView {
        void showBindMessage(String tip);
    }

    interface BindStepPresenter extends Presenter<BindStepView> {
    }
}
