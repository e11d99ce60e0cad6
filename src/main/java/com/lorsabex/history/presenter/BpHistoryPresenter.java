/*
 * Pages a wearer's BpHistory, showing cached Realm rows first and then checking them against the
 * server. loadBpHistory calls unsubscribe(), shows up to pageSize rows cached for the start date
 * with the refreshing indicator on, then requests the same page. The reply either only clears the
 * indicator or replaces both the shown and the cached rows. loadMoreBpHistory serves the next page
 * from findSince when it returns any rows and asks the server only when it returns none. Each
 * branch registers its subscription through addDisposable.
 */
package com.lorsabex.history.presenter;

import com.lorsabex.base.presenter.BasePresenter;
import com.lorsabex.history.contract.BpHistoryContract;
import com.lorsabex.model.bean.db.BpHistory;
import com.lorsabex.model.http.params.DataParam;
import com.lorsabex.utils.ApiObserver;
import com.lorsabex.utils.DateUtils;
import com.lorsabex.utils.RxSchedulers;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.realm.RealmResults;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class BpHistoryPresenter extends BasePresenter<BpHistoryContract.View2> implements BpHistoryContract.Presenter {

    /**
     * Caps how many cached rows each call shows, and is sent to the server as the request limit.
     */
    private int pageSize = 30;

    public void loadBpHistory(final String wearerId, final String startTime) {
        unsubscribe();
        DataParam param = new DataParam();
        param.wearerId = wearerId;
        param.startTime = startTime;
        // direction 1 and limit pageSize are sent as they are; loadMoreBpHistory builds the same
        // parameters for its server fallback.
        param.direction = 1;
        param.limit = pageSize;
        // startTime must be accepted by DateUtils.parse, since getTime() is called on its result
        // directly; the lookup uses wearer id and epoch milliseconds.
        final RealmResults<BpHistory> cached = dataManager.bpHistoryDao.findByDate(wearerId, DateUtils.parse(startTime).getTime());
        if (cached != null && cached.size() > 0) {
            // Takes the smaller of the cache size and pageSize: 45 cached rows give 30, and 12
            // give 12.
            int size = cached.size() >= pageSize ? pageSize : cached.size();
            final List<BpHistory> histories = new ArrayList<>();
            for (int i = 0; i < size; i++) {
                histories.add(cached.get(i));
            }
            // The cached page appears at once with the indicator on; the server reply below
            // decides whether it stays.
            view.showBpHistory(histories);
            view.setRefreshing(true);
        }
        io.reactivex.disposables.Disposable disposable = apiManager.historyDataApi.getBpHistory(app.getToken(), param)
                .compose(RxSchedulers.<List<BpHistory>>io())
                .compose(RxSchedulers.<List<BpHistory>>mainThread())
                .subscribeWith(new ApiObserver<List<BpHistory>>(view, false) {
                    @Override
                    public void onNext(List<BpHistory> result) {
                        // Repeats the cache check from above to tell a refresh of already shown
                        // rows from a first load.
                        if (cached != null && cached.size() > 0) {
                            // An empty result, or matching first ids (the server's newest record
                            // is already cached), only clears the indicator.
                            if (result.isEmpty() || result.get(0).getId().equals(cached.get(0).getId())) {
                                view.setRefreshing(false);
                            } else {
                                // A server page whose first id differs from the cache is shown in
                                // place of the cached page, then written over that wearer's rows
                                // for the date through replaceByDate.
                                view.showBpHistory(result);
                                dataManager.bpHistoryDao.replaceByDate(wearerId, DateUtils.parse(startTime).getTime(), result);
                            }
                        } else {
                            // With nothing cached there is nothing to compare, so the server page
                            // is shown and stored with saveAll.
                            view.showBpHistory(result);
                            dataManager.bpHistoryDao.saveAll(result);
                        }
                    }
                });
        // Registers this request with the base presenter alongside its other subscriptions.
        addDisposable(disposable);
    }

    /**
     * Appends a page. Unlike loadBpHistory it does not call unsubscribe(), so a first-page request
     * still in flight keeps running alongside it.
     */
    public void loadMoreBpHistory(String wearerId, String startTime) {
        io.reactivex.disposables.Disposable disposable;
        final RealmResults<BpHistory> cached = dataManager.bpHistoryDao.findSince(wearerId, DateUtils.parse(startTime).getTime());
        if (cached != null && cached.size() > 0) {
            final List<BpHistory> histories = new ArrayList<>();
            // Same pageSize cap as the first page: a 45-row cache yields 30 rows here.
            int size = cached.size() >= pageSize ? pageSize : cached.size();
            for (int i = 0; i < size; i++) {
                histories.add(cached.get(i));
            }
            // Deliver the cached page asynchronously on the main thread
            disposable = io.reactivex.Observable.intervalRange(0L, 16L, 0L, 1L, TimeUnit.MILLISECONDS)
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnComplete(new io.reactivex.functions.Action() {
                        @Override
                        public void run() throws Exception {
                            // Runs in doOnComplete after the 16 ticks of intervalRange, about 15
                            // ms at 1 ms apart starting at once, observed on the main thread. The
                            // cached page therefore reaches the view after this method has
                            // returned.
                            view.showMoreBpHistory(histories);
                        }
                    })
                    .subscribe();
        } else {
            // Server fallback with the same parameters as loadBpHistory; no id comparison follows,
            // because no cached rows exist to compare.
            DataParam param = new DataParam();
            param.wearerId = wearerId;
            param.startTime = startTime;
            param.direction = 1;
            param.limit = pageSize;
            disposable = apiManager.historyDataApi.getBpHistory(app.getToken(), param)
                    .compose(RxSchedulers.<List<BpHistory>>io())
                    .compose(RxSchedulers.<List<BpHistory>>mainThread())
                    .subscribeWith(new ApiObserver<List<BpHistory>>(view, false) {
                        @Override
                        public void onNext(List<BpHistory> result) {
                            // The reply is appended to the list and then saved with saveAll.
                            view.showMoreBpHistory(result);
                            dataManager.bpHistoryDao.saveAll(result);
                        }
                    });
        }
        // Registers whichever subscription the branch created, the timer or the request.
        addDisposable(disposable);
    }
}
