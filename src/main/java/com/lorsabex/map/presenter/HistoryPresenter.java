/*
 * Fetches one wearer's location history for a given date from historyDataApi and passes the list
 * to the history view. The request carries the app token and a DataParam holding wearerId and
 * date. It runs through the shared scheduler and result transformers, and its subscription is
 * tracked with addDisposable.
 */
package com.lorsabex.map.presenter;

import com.lorsabex.base.presenter.BasePresenter;
import com.lorsabex.map.contract.HistoryContract;
import com.lorsabex.model.bean.Location;
import com.lorsabex.model.http.params.DataParam;
import com.lorsabex.utils.ApiObserver;
import com.lorsabex.utils.RxSchedulers;

import java.util.List;

public class HistoryPresenter extends BasePresenter<HistoryContract.View2>
        implements HistoryContract.Presenter {
    public void loadHistory(String wearerId,String date) {
        DataParam param = new DataParam();
        param.wearerId = wearerId;
        // date is sent exactly as the caller formats it; nothing here parses or checks it.
        param.date = date;
        addDisposable(apiManager.historyDataApi
                .getLocation(app.getToken(),param)
                .compose(RxSchedulers.applySchedulers())
                .compose(RxSchedulers.handleResult())
                .subscribeWith(new ApiObserver<List<Location>>(view, true) {
                    @Override
                    public void onNext(List<Location> locations) {
                        onLocationsLoaded(locations);
                    }

                    private void onLocationsLoaded(List<Location> locations) {
                        view.showLocations(locations);
                    }
                }));
    }
}
