/*
 * MVP contract whose view receives a single Fall; its Presenter interface declares nothing of its
 * own.
 */
package com.lorsabex.history.contract;

import com.lorsabex.base.view.MvpView;
import com.lorsabex.model.bean.Fall;

public interface FallHistoryContract {

    interface View2 extends MvpView {
        void showFall(Fall fall);
    }

    interface Presenter extends com.lorsabex.base.presenter.Presenter<View2> {

    }
}
