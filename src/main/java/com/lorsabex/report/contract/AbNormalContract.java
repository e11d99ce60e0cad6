/*
 * Pairs the view that shows one month's heart-rate and blood-pressure alarm lists with a presenter
 * contract that adds nothing to the base Presenter.
 */
package com.lorsabex.report.contract;

import com.lorsabex.base.presenter.Presenter;
import com.lorsabex.base.view.MvpView;
import com.lorsabex.model.bean.Bp;
import com.lorsabex.model.bean.Hr;

import java.util.List;

/**
 * 异常信息
 */
public interface AbNormalContract {
    interface AbNormalView extends MvpView {
        /**
         * 显示心率报警
         */
        void showHrList(List<Hr> hrList);

        /**
         * 显示血压报警
         */
        void showBpList(List<Bp> bpList);
    }

    interface AbNormalPresenterContract extends Presenter<AbNormalView> {
    }
}
