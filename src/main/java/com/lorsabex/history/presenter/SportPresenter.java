/*
 * Fetches one day's sport history for the current wearer and hands it to the view. loadSports
 * fills a DataParam with the app's wearer id and the given date, sends it with the login token to
 * the history API, applies the shared scheduler and result transformers, and passes the unwrapped
 * Sport to showSport.
 */
package com.lorsabex.history.presenter;

import com.lorsabex.base.presenter.BasePresenter;
import com.lorsabex.history.contract.SportContract;
import com.lorsabex.model.bean.Sport;
import com.lorsabex.model.http.params.DataParam;
import com.lorsabex.utils.ApiObserver;
import com.lorsabex.utils.RxSchedulers;

public class SportPresenter extends BasePresenter<SportContract.View2> implements SportContract.Presenter {
    public void loadSports(String date) {
        // Cancels any request still pending from an earlier call, so only the latest requested
        // date can update the view.
        unsubscribe();
        DataParam param = new DataParam();
        param.wearerId = app.getMemberWearRef().getWearerId();
        param.date = date;
        // The subscription is kept by the presenter so the next unsubscribe call can cancel it.
        addDisposable(apiManager.historyDataApi.getSportsHistory(app.getToken(), param)
                .compose(RxSchedulers.applySchedulers())
                .compose(RxSchedulers.handleResult())
                .subscribeWith(new ApiObserver<Sport>(view, true) {
                    @Override
                    public void onNext(Sport baseBean) {
                        view.showSport(baseBean);
                    }
                }));
    }
}
