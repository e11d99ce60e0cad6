/*
 * Pairs a view that receives one DayReport with a presenter contract bound to that view, which
 * declares no methods of its own.
 */
package com.lorsabex.report.contract;

import com.lorsabex.base.presenter.Presenter;
import com.lorsabex.base.view.MvpView;
import com.lorsabex.model.bean.report.day.DayReport;

/**
 * 日报告
 */
public interface DayReportContract {
    interface DayReportView extends MvpView {
        void showDayReport(DayReport dayReport);
    }

    interface DayReportPresenterContract extends Presenter<DayReportView> {
    }
}
