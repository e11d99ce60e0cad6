/*
 * MVP contract whose view displays one Sedentary result; its Presenter adds no methods of its own.
 */
package com.lorsabex.history.contract;

import com.lorsabex.base.view.MvpView;
import com.lorsabex.model.bean.Sedentary;

public interface SedentaryContract {
    interface View2 extends MvpView {
        void showSedentary(Sedentary sedentary);
    }

    interface Presenter extends com.lorsabex.base.presenter.Presenter<View2> {

    }
}
