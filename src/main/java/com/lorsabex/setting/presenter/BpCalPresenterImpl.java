/*
 * Loads, saves and clears a wearer's blood pressure calibration over the settings API, and
 * switches a local calibration flag for a wearer. Each request sends the App token, is composed
 * with RxSchedulers for threading and result handling, and registers its Disposable through
 * addDisposable. Network outcomes reach the view through the BpCalContract callbacks. switchToUser
 * and switchToGuest work only locally: they write through both DAO tables and then reload the
 * App's cached wearer list and selected wearer from those tables.
 */
package com.lorsabex.setting.presenter;

import com.lorsabex.base.presenter.BasePresenter;
import com.lorsabex.model.bean.BpCal;
import com.lorsabex.model.http.params.BpCalParam;
import com.lorsabex.setting.contract.BpCalContract;
import com.lorsabex.utils.ApiCompletableObserver;
import com.lorsabex.utils.ApiObserver;
import com.lorsabex.utils.JsonUtils;
import com.lorsabex.utils.RxSchedulers;

import java.net.SocketTimeoutException;

import io.reactivex.disposables.Disposable;

/**
 * 校准血压逻辑层
 */
public class BpCalPresenterImpl extends BasePresenter<BpCalContract.BpCalView> implements BpCalContract.BpCalPresenter {

    /**
     * Fetches the calibration for one wearer. The observer only overrides onNext, so errors take
     * ApiObserver's own handling.
     */
    public void loadBpCal(String wearerId) {
        BpCalParam bpCalParam = new BpCalParam();
        bpCalParam.wearerId = wearerId;
        Disposable disposable = apiManager.settingApi.getBpCal(app.getToken(), bpCalParam)
                .compose(RxSchedulers.applySchedulers())
                .compose(RxSchedulers.handleResult())
                .subscribeWith(new ApiObserver<BpCal>(view, false) {

                    @Override
                    public void onNext(BpCal bpCal) {
                        view.showBpCal(bpCal);
                    }
                });
        addDisposable(disposable);
    }

    /**
     * Chooses the endpoint from the three readings. For example, hr=0, sbp=0, dbp=0 goes to
     * delBpCal, while hr=72, sbp=120, dbp=80 goes to saveBpCal. Both paths report completion
     * through onClearSuccess.
     */
    public void saveBpCal(String wearerId, int hr, int sbp, int dbp) {
        Disposable disposable;
        BpCalParam bpCalParam = new BpCalParam();
        bpCalParam.wearerId = wearerId;
        bpCalParam.hr = hr;
        bpCalParam.sbp = sbp;
        bpCalParam.dbp = dbp;
        // all values zero means the calibration is deleted
        if (0 == hr && 0 == sbp && 0 == dbp) {
            disposable = apiManager.settingApi.delBpCal(app.getToken(), bpCalParam)
                    .compose(RxSchedulers.applySchedulers())
                    .compose(RxSchedulers.handleResult())
                    .subscribeWith(new ApiCompletableObserver(view) {
                        @Override
                        public void onComplete() {
                            view.onClearSuccess();
                        }

                        @Override
                        public void onError(Throwable e) {
                            // A socket timeout is shown as a calibration failure message. Every
                            // other error falls back to ApiCompletableObserver's handling.
                            if (e instanceof SocketTimeoutException) {
                                view.onError("校准失败");
                            } else {
                                super.onError(e);
                            }
                        }
                    });
        } else {
            disposable = apiManager.settingApi.saveBpCal(app.getToken(), bpCalParam)
                    .compose(RxSchedulers.applySchedulers())
                    .compose(RxSchedulers.handleResult())
                    .subscribeWith(new ApiCompletableObserver(view) {
                        @Override
                        public void onComplete() {
                            view.onClearSuccess();
                        }

                        @Override
                        public void onError(Throwable e) {
                            // Same timeout handling as the delete path.
                            if (e instanceof SocketTimeoutException) {
                                view.onError("校准失败");
                            } else {
                                super.onError(e);
                            }
                        }
                    });
        }
        addDisposable(disposable);
    }

    /**
     * Enables the calibration flag for the wearer in both the wearer list table and the
     * selected-wearer table, then reloads both App caches. The reload must come after the writes,
     * or the caches would keep the old flag.
     */
    public void switchToUser(String wearerId) {
        dataManager.memberWearRefDao.enableBpCal(wearerId);
        dataManager.selMemberWearRefDao.enableBpCal(wearerId);
        app.memberWearRefs = dataManager.memberWearRefDao.findAll();
        app.memberWearRef = JsonUtils.toMemberWearRef(dataManager.selMemberWearRefDao.getSelMemberWearRef());
    }

    /**
     * Counterpart of switchToUser that disables the flag, with the same order of writing first and
     * reloading second.
     */
    public void switchToGuest(String wearerId) {
        dataManager.memberWearRefDao.disableBpCal(wearerId);
        dataManager.selMemberWearRefDao.disableBpCal(wearerId);
        app.memberWearRefs = dataManager.memberWearRefDao.findAll();
        app.memberWearRef = JsonUtils.toMemberWearRef(dataManager.selMemberWearRefDao.getSelMemberWearRef());
    }
}
