/*
 * Pairs a presenter type with a view that displays a CheckBind result and can clear its input.
 */
package com.lorsabex.main.fragment.contract;

import com.lorsabex.base.view.MvpView;
import com.lorsabex.model.bean.CheckBind;

public interface BindContract {
    interface Presenter extends com.lorsabex.base.presenter.Presenter<View2> {
    }

    interface View2 extends MvpView {
        void showBindResult(CheckBind checkBind);

        void clearInput();
    }
}
