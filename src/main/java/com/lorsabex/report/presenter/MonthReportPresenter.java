/*
 * Requests one wearer's month report from the report API and passes the result straight to the
 * view, with no local cache. The subscription is tracked through addDisposable, and only onNext is
 * overridden, so error handling stays with ApiObserver.
 */
package com.lorsabex.report.presenter;

import com.lorsabex.base.presenter.BasePresenter;
import com.lorsabex.model.bean.report.month.MonthReport;
import com.lorsabex.model.http.params.DataParam;
import com.lorsabex.report.contract.MonthReportContract;
import com.lorsabex.utils.ApiObserver;
import com.lorsabex.utils.RxSchedulers;

public class MonthReportPresenter extends BasePresenter<MonthReportContract.MonthReportView> implements MonthReportContract.MonthReportPresenterContract {
    /**
     * Year and month are sent only as a pair. If either one is null, neither is set, so a call
     * with a year but a null month sends only the wearer id.
     */
    public void loadMonthReport(String personId, Integer year, Integer month) {
        DataParam param = new DataParam();
        param.wearerId = personId;
        if (year != null && month != null) {
            param.year = year;
            param.month = month;
        }
        addDisposable(apiManager.reportApi.getMonthReport(app.getToken(), param).compose(RxSchedulers.applySchedulers())
                .compose(RxSchedulers.handleResult())
                .subscribeWith(new ApiObserver<MonthReport>(view, false) {
                    @Override
                    public void onNext(MonthReport monthReport) {
                        MonthReportPresenter.this.view.showMonthReport(monthReport);
                    }
                }));
    }
}
