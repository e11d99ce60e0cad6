/*
 * Pairs a view that receives one WeekReport with a presenter contract bound to that view, which
 * declares no methods of its own.
 */
package com.lorsabex.report.contract;

import com.lorsabex.base.presenter.Presenter;
import com.lorsabex.base.view.MvpView;
import com.lorsabex.model.bean.report.week.WeekReport;

/**
 * 周报告
 */
public interface WeekReportContract {
    interface WeekReportView extends MvpView {
        void showWeekReport(WeekReport weekReport);
    }

    interface WeekReportPresenterContract extends Presenter<WeekReportView> {
    }
}
