/*
 * Drives a bind that is gated by a countdown. checkMember asks the server about a phone number and
 * starts a 60-second countdown whether the check completes or reports a message. addBinder sends
 * the phone, the encoded password, the auth code and the relation, then passes the returned Binder
 * to the view. Ticks and the countdown's end reach the view on the main thread, and each
 * subscription goes through addDisposable.
 */
package com.lorsabex.band.presenter;

import com.lorsabex.band.contract.CountdownBindContract;
import com.lorsabex.base.presenter.BasePresenter;
import com.lorsabex.model.bean.Binder;
import com.lorsabex.model.http.params.BinderParam;
import com.lorsabex.utils.ApiCompletableObserver;
import com.lorsabex.utils.ApiObserver;
import com.lorsabex.utils.PasswordEncoder;
import com.lorsabex.utils.RxSchedulers;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Function;
import io.reactivex.Observable;

import java.util.concurrent.TimeUnit;

public class CountdownBindPresenter extends BasePresenter<CountdownBindContract.View2>
        implements CountdownBindContract.Presenter {
    /**
     * Each call subscribes a new timer without stopping a running one, so a second check while
     * counting produces two interleaved tick streams.
     */
    public void startCountdown() {
        long countdownTime = 60;
        // interval emits 0 to 59, the first at once and then one per second, and take stops it
        // after 60. The map gives 60 down to 1, and onNext subtracts 1, so the view sees 59 down
        // to 0, then onCountdownFinished.
        addDisposable(Observable.interval(0L, 1L, TimeUnit.SECONDS)
                .take(countdownTime)
                .map(new Function<Long, Long>() {
                    @Override
                    public Long apply(Long aLong) throws Exception {
                        return countdownTime - aLong;
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new ApiObserver<Long>(view) {
                    @Override
                    public void onNext(Long aLong) {
                        view.onCountdownTick((int) (aLong - 1));
                    }

                    @Override
                    public void onComplete() {
                        view.onCountdownFinished();
                    }
                })
        );
    }

    /**
     * Unlike BinderPresenterImpl.checkMember, a message from the check starts the countdown too,
     * after the view has shown it.
     */
    public void checkMember(String wearerId, String phone) {
        BinderParam param = new BinderParam();
        param.wearerId = wearerId;
        param.phone = phone;
        addDisposable(apiManager.memberApi.checkMember(app.getToken(), param)
                .compose(RxSchedulers.applySchedulers())
                .compose(RxSchedulers.handleResult())
                .subscribeWith(new ApiCompletableObserver(view) {
                    @Override
                    public void onError(String message) {
                        //the countdown starts when the check reports a message, as on completion
                        super.onError(message);
                        startCountdown();
                    }

                    @Override
                    public void onComplete() {
                        startCountdown();
                    }
                })
        );
    }

    public void addBinder(String wearerId, String phone, String password, String authCode, Integer relationId) {
        BinderParam param = new BinderParam();
        param.wearerId = wearerId;
        param.phone = phone;
        // The request carries only the PasswordEncoder form of the password, never the string as
        // typed.
        param.password = PasswordEncoder.encode(password);
        param.authCode = authCode;
        param.relationId = relationId;
        addDisposable(apiManager.memberApi.addBinder(app.getToken(), param)
                .compose(RxSchedulers.applySchedulers())
                .compose(RxSchedulers.handleResult())
                .subscribeWith(new ApiObserver<Binder>(view, false) {
                    @Override
                    public void onNext(Binder binder) {
                        view.onBindSuccess(binder);
                    }
                })
        );
    }
}
