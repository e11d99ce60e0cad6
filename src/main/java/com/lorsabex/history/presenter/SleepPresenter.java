/*
 * Fetches one day's sleep record for the current wearer and hands it to the view. loadSleep builds
 * a DataParam from the app's wearer id and the given date, sends it with the login token, runs the
 * reply through the shared scheduler and result transformers, and passes the unwrapped Sleep to
 * showSleep.
 */
package com.lorsabex.history.presenter;

import com.lorsabex.base.presenter.BasePresenter;
import com.lorsabex.history.contract.SleepContract;
import com.lorsabex.model.bean.Sleep;
import com.lorsabex.model.http.params.DataParam;
import com.lorsabex.utils.ApiObserver;
import com.lorsabex.utils.RxSchedulers;

public class SleepPresenter extends BasePresenter<SleepContract.View2> implements SleepContract.Presenter {
    public void loadSleep(String date) {
        // Drops any request still pending from an earlier call, so a reply for a previously chosen
        // date cannot reach the view after a newer one.
        unsubscribe();
        DataParam param = new DataParam();
        param.wearerId = app.getMemberWearRef().getWearerId();
        param.date = date;
        // The subscription is registered with the presenter so the next unsubscribe call can
        // cancel it.
        addDisposable(apiManager.realTimeApi.getSleep(app.getToken(), param)
                .compose(RxSchedulers.applySchedulers())
                .compose(RxSchedulers.handleResult())
                .subscribeWith(new ApiObserver<Sleep>(view, false) {
                    @Override
                    public void onNext(Sleep baseBean) {
                        view.showSleep(baseBean);
                    }
                }));
    }
}
