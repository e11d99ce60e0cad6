/*
 * Pairs a view that receives one MonthReport with a presenter contract bound to that view, which
 * declares no methods beyond the base Presenter.
 */
package com.lorsabex.report.contract;

import com.lorsabex.base.presenter.Presenter;
import com.lorsabex.base.view.MvpView;
import com.lorsabex.model.bean.report.month.MonthReport;

/**
 * 月报告
 */
public interface MonthReportContract {
    interface MonthReportView extends MvpView {
        void showMonthReport(MonthReport monthReport);
    }

    interface MonthReportPresenterContract extends Presenter<MonthReportView> {
    }
}
