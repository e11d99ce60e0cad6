/*
 * Declares the view and presenter pair for blood pressure calibration: the view receives loaded
 * readings and a clear-success callback.
 */
package com.lorsabex.setting.contract;

import com.lorsabex.base.presenter.Presenter;
import com.lorsabex.base.view.MvpView;
import com.lorsabex.model.bean.BpCal;

/**
 * 血压校准-约定层
 */
public interface BpCalContract {

    interface BpCalView extends MvpView {

        void showBpCal(BpCal bpCal);

        void onClearSuccess();
    }

    interface BpCalPresenter extends Presenter<BpCalView> {
    }
}
