/*
 * MVP contract for HrHistory. The view shows the first page, appends later pages and switches the
 * refreshing indicator on or off. Presenter adds no methods of its own.
 */
package com.lorsabex.history.contract;

import com.lorsabex.base.view.MvpView;
import com.lorsabex.model.bean.db.HrHistory;

import java.util.List;

public interface HrHistoryContract {

    interface View2 extends MvpView {
        void showHrHistory(List<HrHistory> hrHistories);

        void setRefreshing(boolean refresh);

        void showMoreHrHistory(List<HrHistory> histories);
    }

    interface Presenter extends com.lorsabex.base.presenter.Presenter<View2> {

    }
}
