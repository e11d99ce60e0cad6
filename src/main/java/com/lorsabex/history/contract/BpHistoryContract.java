/*
 * MVP contract for BpHistory. The view shows a first page, appends later pages through
 * showMoreBpHistory and toggles a refreshing indicator. Presenter declares nothing beyond the base
 * Presenter.
 */
package com.lorsabex.history.contract;

import com.lorsabex.base.view.MvpView;
import com.lorsabex.model.bean.db.BpHistory;

import java.util.List;

public interface BpHistoryContract {
    interface View2 extends MvpView {
        void showBpHistory(List<BpHistory> bpHistories);

        void setRefreshing(boolean refresh);

        void showMoreBpHistory(List<BpHistory> histories);
    }

    interface Presenter extends com.lorsabex.base.presenter.Presenter<View2> {

    }
}
