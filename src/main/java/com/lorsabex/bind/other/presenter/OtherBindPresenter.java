/*
 * Handles binding through an auth code. checkBind sends imei and pin to the check endpoint and, on
 * success, starts a 60-tick countdown that is reported to the view each second. bindOtherDevice
 * sends imei, pin, code and relation id, then records the returned binding in the app's in-memory
 * list and the local DAOs before passing it to view.showBindResult. Every subscription is
 * registered with addDisposable.
 */
package com.lorsabex.bind.other.presenter;

import com.lorsabex.base.presenter.BasePresenter;
import com.lorsabex.bind.other.contract.OtherBindContract;
import com.lorsabex.model.bean.CheckBind;
import com.lorsabex.model.bean.MemberWearRef;
import com.lorsabex.model.http.params.BindParam;
import com.lorsabex.utils.ApiObserver;
import com.lorsabex.utils.JsonUtils;
import com.lorsabex.utils.RxSchedulers;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Function;
import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class OtherBindPresenter extends BasePresenter<OtherBindContract.View2> implements OtherBindContract.Presenter {

    public void checkBind(String imei, String pin) {
        BindParam bindParam = new BindParam();
        bindParam.imei = imei;
        bindParam.pin = pin;
        addDisposable(apiManager.bindApi
                .checkBind(app.getToken(), bindParam)
                .compose(RxSchedulers.applySchedulers())
                .compose(RxSchedulers.handleResult())
                .subscribeWith(new ApiObserver<CheckBind>(view, false) {
                    @Override
                    public void onNext(CheckBind checkBind) {
                        startCountdown();
                    }
                }));
    }

    public void bindOtherDevice(String imei, String pin, Integer relationId, String code) {
        BindParam bindParam = new BindParam();
        bindParam.imei = imei;
        bindParam.pin = pin;
        bindParam.authCode= code;
        bindParam.relationId = relationId;
        addDisposable(apiManager.bindApi
                .otherBind(app.getToken(), bindParam)
                .compose(RxSchedulers.applySchedulers())
                .compose(RxSchedulers.handleResult())
                .subscribeWith(new ApiObserver<MemberWearRef>(view, false) {
                    @Override
                    public void onNext(MemberWearRef memberWearRef) {
                        // A binding made through this path is stored as not managed (isManager 0).
                        memberWearRef.setIsManager(0);
                        List<MemberWearRef> memberWearRefs = new ArrayList<>();
                        memberWearRefs.add(memberWearRef);
                        // With no list yet, the new one-item list replaces both the in-memory list
                        // and every stored row. Otherwise the record is appended in memory and
                        // saved alone.
                        if (app.getMemberWearRefs() == null) {
                            //第一次绑定

                            app.memberWearRefs = memberWearRefs;
                            dataManager.memberWearRefDao.deleteAll();
                            dataManager.memberWearRefDao.saveAll(memberWearRefs);
                        } else {
                            //绑定多个
                            app.memberWearRefs.add(memberWearRef);
                            dataManager.memberWearRefDao.save(memberWearRef);
                        }
                        // The record becomes the selected wearer only if none is selected; the
                        // selection table is then emptied and holds the record as JSON.
                        if (app.getMemberWearRef() == null) {
                            app.memberWearRef = memberWearRef;
                            dataManager.selMemberWearRefDao.deleteAll();
                            dataManager.selMemberWearRefDao.save(JsonUtils.toJson(memberWearRef));
                        }
                        view.showBindResult(memberWearRef);
                    }
                }));
    }

    public void startCountdown() {
        // interval starts at once (delay 0) and ticks every second off the main thread; take(60)
        // keeps emissions 0 to 59.
        addDisposable(Observable.interval(0, 1, TimeUnit.SECONDS)
                .take(60L)
                .map(new Function<Long, Long>() {
                    @Override
                    public Long apply(Long integer) throws Exception {
                        // Counts down: tick 0 maps to 60 and tick 59 maps to 1.
                        return 60L - integer;
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new ApiObserver<Long>(view) {
                    @Override
                    public void onNext(Long aLong) {
                        // Subtracting one means the view sees 59 on the first tick and 0 on the
                        // last.
                        int second=aLong.intValue()-1;
                        view.updateCountdown(second);
                    }

                    @Override
                    public void onComplete() {
                        // Runs after the 60th emission, about 59 seconds after the start, because
                        // the first tick is immediate.
                        view.onCountdownFinished();
                    }
                }));

    }
}
