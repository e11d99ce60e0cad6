/*
 * Loads one Sedentary result for the current wearer on a given date and hands it to the view.
 * loadSedentary calls unsubscribe() first, takes the wearer id from app.getMemberWearRef(), sends
 * the date through realTimeApi.getSendentary and registers the subscription with addDisposable.
 */
package com.lorsabex.history.presenter;

import com.lorsabex.base.presenter.BasePresenter;
import com.lorsabex.history.contract.SedentaryContract;
import com.lorsabex.model.bean.Sedentary;
import com.lorsabex.model.http.params.DataParam;
import com.lorsabex.utils.ApiObserver;
import com.lorsabex.utils.RxSchedulers;

public class SedentaryPresenter extends BasePresenter<SedentaryContract.View2> implements SedentaryContract.Presenter {
    public void loadSedentary(String date) {
        unsubscribe();
        DataParam param = new DataParam();
        // app.getMemberWearRef() must be non-null, as getWearerId() is called on its result
        // directly.
        param.wearerId = app.getMemberWearRef().getWearerId();
        // The date string is sent unchanged; nothing here parses or checks its format.
        param.date = date;
        io.reactivex.disposables.Disposable disposable = apiManager.realTimeApi.getSendentary(app.getToken(), param)
                .compose(RxSchedulers.<Sedentary>io())
                .compose(RxSchedulers.<Sedentary>mainThread())
                .subscribeWith(new ApiObserver<Sedentary>(view, false) {
                    @Override
                    public void onNext(Sedentary sedentary) {
                        view.showSedentary(sedentary);
                    }
                });
        addDisposable(disposable);
    }
}
