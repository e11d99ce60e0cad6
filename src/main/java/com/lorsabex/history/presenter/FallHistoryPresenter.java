/*
 * Requests one Fall record (limit 1, no start time) for the wearer in app.getMemberWearRef() and
 * passes it to the view. Unlike loadSedentary, loadFallHistory does not call unsubscribe() first,
 * so repeated calls each add a subscription through addDisposable.
 */
package com.lorsabex.history.presenter;

import com.lorsabex.base.presenter.BasePresenter;
import com.lorsabex.history.contract.FallHistoryContract;
import com.lorsabex.model.bean.Fall;
import com.lorsabex.model.http.params.DataParam;
import com.lorsabex.utils.ApiObserver;
import com.lorsabex.utils.RxSchedulers;

public class FallHistoryPresenter extends BasePresenter<FallHistoryContract.View2> implements FallHistoryContract.Presenter {

    public void loadFallHistory() {
        DataParam param = new DataParam();
        param.limit = 1;
        // app.getMemberWearRef() must be non-null here, since getWearerId() is called on it
        // directly.
        param.wearerId = app.getMemberWearRef().getWearerId();
        io.reactivex.disposables.Disposable disposable = apiManager.historyDataApi.getFallHistory(app.getToken(), param)
                .compose(RxSchedulers.<Fall>io())
                .compose(RxSchedulers.<Fall>mainThread())
                .subscribeWith(new ApiObserver<Fall>(view, true) {
                    @Override
                    public void onNext(Fall fall) {
                        view.showFall(fall);
                    }
                });
        addDisposable(disposable);
    }
}
