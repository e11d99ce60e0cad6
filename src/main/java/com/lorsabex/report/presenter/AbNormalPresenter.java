/*
 * Loads one wearer's heart-rate or blood-pressure alarm list for a given year and month. It reads
 * a stored per-month record first and calls the report API only when no record exists. A stored
 * record with items is shown at once. A stored record with no items only hides loading, so that
 * month is never requested again. A network result is shown and then written back through the
 * matching cache method, which the activities also call with a null list to mark a month as empty.
 */
package com.lorsabex.report.presenter;

import com.lorsabex.base.presenter.BasePresenter;
import com.lorsabex.model.bean.Bp;
import com.lorsabex.model.bean.Hr;
import com.lorsabex.model.bean.db.BpMonthAbNormal;
import com.lorsabex.model.bean.db.HrMonthAbNormal;
import com.lorsabex.model.http.params.DataParam;
import com.lorsabex.report.contract.AbNormalContract;
import com.lorsabex.utils.ApiObserver;
import com.lorsabex.utils.RxSchedulers;

import java.util.List;

public class AbNormalPresenter extends BasePresenter<AbNormalContract.AbNormalView> implements AbNormalContract.AbNormalPresenterContract {
    /**
     * personId, year and month key both the local lookup and the request; a 0 year or month from
     * missing intent extras passes through unchanged.
     */
    public void loadAbNormalHr(String personId, Integer year, Integer month) {
        DataParam param = new DataParam();
        param.wearerId = personId;
        param.year = year;
        param.month = month;
        //1.获取本地数据
        HrMonthAbNormal localList = dataManager.hrMonthAbNormalDao.find(year, month, personId);
        // There are three outcomes: a record with items, a record with a null or empty list, or no
        // record at all. Only the last one goes to the network.
        if (localList != null) {
            if (localList.getHrList() != null && localList.getHrList().size() > 0) {
                //2.有数据加载本地数据
                view.showHrList(localList.getHrList());
                // Returning here skips the request, so a month that already has cached items is
                // never refreshed by this method.
                return;
            } else {
                //3.数据为空，隐藏加载
                view.hideLoading();
            }
        } else {
            //4.本地无数据，走接口数据，缓存起来
            addDisposable(apiManager.reportApi.getAbNormalHr(app.getToken(), param).compose(RxSchedulers.applySchedulers())
                    .compose(RxSchedulers.handleResult())
                    .subscribeWith(new ApiObserver<List<Hr>>(this.view, true) {
                        @Override
                        public void onNext(List<Hr> list) {
                            // Shows the list, then stores it under the same wearer, year and month
                            // so the next load of this month is served locally.
                            AbNormalPresenter.this.view.showHrList(list);
                            cacheAbNormalHr(personId, year, month, list);
                        }
                    }));
        }
    }

    /**
     * Builds a new record keyed by wearer, year and month and saves it. A null list leaves the
     * record's list unset, and loadAbNormalHr then treats that record as an empty month and skips
     * the request.
     */
    public void cacheAbNormalHr(String personId, Integer year, Integer month, List<Hr> hrList) {
        HrMonthAbNormal monthAbNormal = new HrMonthAbNormal();
        monthAbNormal.setWearerId(personId);
        monthAbNormal.setYear(year);
        monthAbNormal.setMonth(month);
        if (hrList != null) {
            monthAbNormal.setHrList(hrList);
        }
        dataManager.hrMonthAbNormalDao.save(monthAbNormal);
    }

    /**
     * Follows the same local-first flow as loadAbNormalHr, but uses the blood-pressure DAO, API
     * call and view method.
     */
    public void loadAbNormalBp(String personId, Integer year, Integer month) {
        DataParam param = new DataParam();
        param.wearerId = personId;
        param.year = year;
        param.month = month;
        //1.获取本地数据
        BpMonthAbNormal localList = dataManager.bpMonthAbNormalDao.find(year, month, personId);
        // A stored record whose list is null or empty counts as a known empty month: loading is
        // hidden, nothing is shown and no request is sent.
        if (localList != null) {
            if (localList.getBpList() != null && localList.getBpList().size() > 0) {
                //2.有数据加载本地数据
                view.showBpList(localList.getBpList());
                return;
            } else {
                //3.数据为空，隐藏加载
                view.hideLoading();
            }
        } else {
            //4.本地无数据，走接口数据，缓存起来
            addDisposable(apiManager.reportApi.getAbNormalBp(app.getToken(), param).compose(RxSchedulers.applySchedulers())
                    .compose(RxSchedulers.handleResult())
                    .subscribeWith(new ApiObserver<List<Bp>>(this.view, false) {
                        @Override
                        public void onNext(List<Bp> list) {
                            // Shows the list first, then caches it, as in the heart-rate path.
                            AbNormalPresenter.this.view.showBpList(list);
                            cacheAbNormalBp(personId, year, month, list);
                        }
                    }));
        }
    }

    /**
     * Blood-pressure counterpart of cacheAbNormalHr; passing a null list stores a record with no
     * list, which marks the month as having no alarms.
     */
    public void cacheAbNormalBp(String personId, Integer year, Integer month, List<Bp> bpList) {
        BpMonthAbNormal monthAbNormal = new BpMonthAbNormal();
        monthAbNormal.setWearerId(personId);
        monthAbNormal.setYear(year);
        monthAbNormal.setMonth(month);
        if (bpList != null) {
            monthAbNormal.setBpList(bpList);
        }
        dataManager.bpMonthAbNormalDao.save(monthAbNormal);
    }
}
