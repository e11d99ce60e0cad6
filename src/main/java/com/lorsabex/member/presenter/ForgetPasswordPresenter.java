/*
 * Runs the forgotten-password SMS flow, which sends no login token. sendForgetSms posts the phone
 * and the image code. On success it starts a 60-second countdown shown on the main thread; on
 * failure the server message goes to showError. verifyForgetSms posts the phone, the SMS code and
 * the image code. When the server accepts them, it asks the view to show the reset-password page.
 */
package com.lorsabex.member.presenter;

import com.lorsabex.base.presenter.BasePresenter;
import com.lorsabex.member.contract.ForgetPasswordContract;
import com.lorsabex.model.http.params.MemberParam;
import com.lorsabex.utils.ApiCompletableObserver;
import com.lorsabex.utils.ApiObserver;
import com.lorsabex.utils.RxSchedulers;

import java.util.concurrent.TimeUnit;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Function;

public class ForgetPasswordPresenter extends BasePresenter<ForgetPasswordContract.View2> implements ForgetPasswordContract.Presenter {

    // Ticks once per second for 60 seconds, counting down on the main thread
    private void startCountdown() {
        addDisposable(
                io.reactivex.Observable
                        .interval(0L, 1L, TimeUnit.SECONDS)
                        .take(60L)
                        .map(new Function<Long, Object>() {
                            @Override
                            public Object apply(Long aLong) throws Exception {
                                // Maps each index to the seconds remaining: index 0 gives 60 and
                                // index 59 gives 1.
                                return 60L - aLong;
                            }
                        })
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribeWith(new ApiObserver(view){

                            public void onTick(Long aLong) {
                                // The extra minus one shows 59 first and 0 last; index 30 becomes
                                // 30 and is shown as 29.
                                view.showCountdown(aLong.intValue() - 1);
                            }

                            @Override
                            public void onComplete() {
                                // Called once take(60) has passed all sixty ticks and completes.
                                view.onCountdownFinished();
                            }

                            @Override
                            public void onNext(Object o) {
                                // Items come from the map step as Long values, so the cast is
                                // valid.
                                onTick((Long) o);
                            }
                        })
        );
    }

    public void sendForgetSms(String phone, String imgCode) {
        MemberParam memberParam = new MemberParam();
        memberParam.phone = phone;
        memberParam.imgCode = imgCode;
        addDisposable(
                apiManager.memberApi.forgetSms(memberParam)
                        .compose(RxSchedulers.applySchedulers())
                        .compose(RxSchedulers.handleResult())
                        .subscribeWith(new ApiCompletableObserver(view) {
                            @Override
                            public void onError(String message) {
                                // Failures of the SMS request go to showError instead of starting
                                // the countdown.
                                view.showError(message);
                            }

                            @Override
                            public void onComplete() {
                                // The timer starts only after the server accepts the SMS request.
                                startCountdown();
                            }
                        })
        );
    }

    public void verifyForgetSms(String phone, String authCode, String imgCode) {
        MemberParam memberParam = new MemberParam();
        memberParam.phone = phone;
        memberParam.authCode = authCode;
        memberParam.imgCode = imgCode;
        addDisposable(
                apiManager.memberApi.forgetValidateSms(memberParam)
                        .compose(RxSchedulers.applySchedulers())
                        .compose(RxSchedulers.handleResult())
                        .subscribeWith(new ApiCompletableObserver(view) {
                            @Override
                            public void onComplete() {
                                // The reset page opens only after the server accepts the phone,
                                // SMS code and image code together; a rejected code leaves the
                                // view where it is.
                                view.showResetPasswordPage();
                            }
                        })
        );
    }
}
