/*
 * Requests one wearer's week report from the report API and passes the result straight to the
 * view, with no local cache. The subscription is tracked through addDisposable, and only onNext is
 * overridden, so error handling stays with ApiObserver.
 */
package com.lorsabex.report.presenter;

import com.lorsabex.base.presenter.BasePresenter;
import com.lorsabex.model.bean.report.week.WeekReport;
import com.lorsabex.model.http.params.DataParam;
import com.lorsabex.report.contract.WeekReportContract;
import com.lorsabex.utils.ApiObserver;
import com.lorsabex.utils.RxSchedulers;

public class WeekReportPresenter extends BasePresenter<WeekReportContract.WeekReportView> implements WeekReportContract.WeekReportPresenterContract {
    /**
     * Year and week are sent only as a pair. If either one is null, neither is set, so a call with
     * a year but a null week sends only the wearer id.
     */
    public void loadWeekReport(String personId, Integer year, Integer week) {
        DataParam param = new DataParam();
        param.wearerId = personId;
        if (year != null && week != null) {
            param.year = year;
            param.week = week;
        }
        addDisposable(apiManager.reportApi.getWeekReport(app.getToken(), param).compose(RxSchedulers.applySchedulers())
                .compose(RxSchedulers.handleResult())
                .subscribeWith(new ApiObserver<WeekReport>(view, false) {
                    @Override
                    public void onNext(WeekReport weekReport) {
                        WeekReportPresenter.this.view.showWeekReport(weekReport);
                    }
                }));
    }
}
