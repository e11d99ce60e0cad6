/*
 * Requests one wearer's day report from the report API and hands the result to the view. Nothing
 * is cached locally, so each call makes a new request.
 */
package com.lorsabex.report.presenter;

import com.lorsabex.base.presenter.BasePresenter;
import com.lorsabex.model.bean.report.day.DayReport;
import com.lorsabex.model.http.params.DataParam;
import com.lorsabex.report.contract.DayReportContract;
import com.lorsabex.utils.ApiObserver;
import com.lorsabex.utils.RxSchedulers;
import com.lorsabex.utils.StringUtils;

public class DayReportPresenter extends BasePresenter<DayReportContract.DayReportView> implements DayReportContract.DayReportPresenterContract {
    /**
     * A null or empty date is left off the parameters, so the request then carries only the wearer
     * id.
     */
    public void loadDayReport(String personId, String date) {
        DataParam param = new DataParam();
        param.wearerId = personId;
        if (!StringUtils.isEmpty(date)) {
            param.date = date;
        }
        // The subscription is registered through addDisposable on the base presenter. Only onNext
        // is overridden, so errors and result codes go through ApiObserver's own handling with the
        // view it was given.
        addDisposable(apiManager.reportApi.getDayReport(app.getToken(), param).compose(RxSchedulers.applySchedulers()).compose(RxSchedulers.handleResult())
                .subscribeWith(new ApiObserver<DayReport>(view, false) {
                    @Override
                    public void onNext(DayReport dayReport) {
                        DayReportPresenter.this.view.showDayReport(dayReport);
                    }
                }));
    }
}
