/*
 * Pages a wearer's HrHistory, showing cached Realm rows first and then checking them against the
 * server. loadHrHistory calls unsubscribe(), shows up to pageSize rows cached for the start date
 * with the refreshing indicator on, then fetches the same page. The reply either only clears the
 * indicator or replaces both the shown and the cached rows. loadMoreHrHistory serves the next page
 * from findSince when it returns rows and asks the server only when it returns none. Every
 * subscription created is registered through addDisposable.
 */
package com.lorsabex.history.presenter;

import com.lorsabex.base.presenter.BasePresenter;
import com.lorsabex.history.contract.HrHistoryContract;
import com.lorsabex.model.bean.db.HrHistory;
import com.lorsabex.model.http.params.DataParam;
import com.lorsabex.utils.ApiObserver;
import com.lorsabex.utils.DateUtils;
import com.lorsabex.utils.RxSchedulers;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.realm.RealmResults;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class HrHistoryPresenter extends BasePresenter<HrHistoryContract.View2> implements HrHistoryContract.Presenter {
    /**
     * Maximum number of cached rows shown per call, and the limit sent with each server request.
     */
    private int pageSize = 30;

    public void loadHrHistory(final String wearerId, final String startTime) {
        unsubscribe();
        DataParam param = new DataParam();
        param.wearerId = wearerId;
        param.startTime = startTime;
        // The request carries direction 1 and limit pageSize; the server fallback in
        // loadMoreHrHistory sends the same values.
        param.direction = 1;
        param.limit = pageSize;
        // DateUtils.parse must accept startTime, because getTime() is called on its result without
        // a check; the cache is keyed by wearer id and epoch milliseconds.
        final RealmResults<HrHistory> cached = dataManager.hrHistoryDao.findByDate(wearerId, DateUtils.parse(startTime).getTime());
        if (cached != null && cached.size() > 0) {
            // Shows min(cache size, pageSize) rows: 8 cached rows show 8, and 70 show 30.
            int size = cached.size() >= pageSize ? pageSize : cached.size();
            final List<HrHistory> histories = new ArrayList<>();
            for (int i = 0; i < size; i++) {
                histories.add(cached.get(i));
            }
            // Cached rows are shown immediately with the indicator on, before the network answers.
            view.showHrHistory(histories);
            view.setRefreshing(true);
        }
        io.reactivex.disposables.Disposable disposable = apiManager.historyDataApi.getHrHistory(app.getToken(), param)
                .compose(RxSchedulers.<List<HrHistory>>io())
                .compose(RxSchedulers.<List<HrHistory>>mainThread())
                .subscribeWith(new ApiObserver<List<HrHistory>>(view, false) {
                    @Override
                    public void onNext(List<HrHistory> result) {
                        // Checks the cache again, separating a refresh of cached rows already
                        // shown from a first load with nothing cached.
                        if (cached != null && cached.size() > 0) {
                            // An empty result, or matching first ids (the server's newest record
                            // is already cached), only clears the indicator.
                            if (result.isEmpty() || result.get(0).getId().equals(cached.get(0).getId())) {
                                view.setRefreshing(false);
                            } else {
                                // When the first ids differ, the server page replaces the
                                // displayed rows and overwrites that wearer's cached rows for the
                                // date through replaceByDate.
                                view.showHrHistory(result);
                                dataManager.hrHistoryDao.replaceByDate(wearerId, DateUtils.parse(startTime).getTime(), result);
                            }
                        } else {
                            // With an empty cache, the server page is shown as is and persisted
                            // through saveAll.
                            view.showHrHistory(result);
                            dataManager.hrHistoryDao.saveAll(result);
                        }
                    }
                });
        // Adds this request to the presenter's tracked subscriptions.
        addDisposable(disposable);
    }

    /**
     * Loads the next page. It skips unsubscribe(), so it does not cancel an earlier loadHrHistory
     * request.
     */
    public void loadMoreHrHistory(String wearerId, String startTime) {
        io.reactivex.disposables.Disposable disposable;
        final RealmResults<HrHistory> cached = dataManager.hrHistoryDao.findSince(wearerId, DateUtils.parse(startTime).getTime());
        if (cached != null && cached.size() > 0) {
            final List<HrHistory> histories = new ArrayList<>();
            // Same cap as the first page: 70 cached rows yield 30 here.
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
                            // Runs in doOnComplete after intervalRange has emitted 16 values 1 ms
                            // apart, starting with no delay, which takes about 15 ms on the main
                            // thread. So the view receives the cached page after loadMoreHrHistory
                            // has already returned.
                            view.showMoreHrHistory(histories);
                        }
                    })
                    .subscribe();
        } else {
            // Server fallback built like the loadHrHistory request; with no cached rows there is
            // nothing to compare ids against.
            DataParam param = new DataParam();
            param.wearerId = wearerId;
            param.startTime = startTime;
            param.direction = 1;
            param.limit = pageSize;
            disposable = apiManager.historyDataApi.getHrHistory(app.getToken(), param)
                    .compose(RxSchedulers.<List<HrHistory>>io())
                    .compose(RxSchedulers.<List<HrHistory>>mainThread())
                    .subscribeWith(new ApiObserver<List<HrHistory>>(view, false) {
                        @Override
                        public void onNext(List<HrHistory> result) {
                            // The page is appended to the view first, then persisted through
                            // saveAll.
                            view.showMoreHrHistory(result);
                            dataManager.hrHistoryDao.saveAll(result);
                        }
                    });
        }
        // Tracks whichever subscription this branch produced, the delay timer or the network call.
        addDisposable(disposable);
    }
}
