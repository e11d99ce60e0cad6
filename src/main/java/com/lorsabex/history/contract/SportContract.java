/*
 * MVP contract whose view shows one Sport object; its Presenter adds no methods beyond the base
 * interface.
 */
package com.lorsabex.history.contract;

import com.lorsabex.base.view.MvpView;
import com.lorsabex.model.bean.Sport;

public interface SportContract {
     interface View2 extends MvpView {
        void showSport(Sport sport);
    }

    interface Presenter extends com.lorsabex.base.presenter.Presenter<View2> {

    }
}
