/*
 * Drives the SMS step of registration. sendSms asks the server for a code and, once the request
 * completes, starts a 60-second countdown that is pushed to the view every second. verifySms sends
 * the phone, the SMS code and the image code for validation and calls view.onCodeSent when they
 * are accepted. Every subscription goes through addDisposable.
 */
package com.lorsabex.member.presenter;

import com.lorsabex.base.presenter.BasePresenter;
import com.lorsabex.member.contract.RegisterSmsContract;
import com.lorsabex.model.http.params.MemberParam;
import com.lorsabex.utils.ApiCompletableObserver;
import com.lorsabex.utils.ApiObserver;
import com.lorsabex.utils.RxSchedulers;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Function;

import java.util.concurrent.TimeUnit;

public class SmsCodePresenter extends BasePresenter<RegisterSmsContract.View2>
    implements RegisterSmsContract.Presenter {

  @Override public void sendSms(String phone,String code) {
    MemberParam memberParam = new MemberParam();
    memberParam.phone = phone;
    memberParam.imgCode = code;
    addDisposable(apiManager.memberApi
        .regSms(memberParam)
        .compose(RxSchedulers.applySchedulers()).compose(RxSchedulers.handleResult())
        .subscribeWith(new ApiCompletableObserver(view) {

          // Send failures go to view.showError, which lets the view restore its send button.
          @Override
          public void onError(String msg) {
            view.showError(msg);
          }

          @Override public void onComplete() {
            // The countdown starts only after the server accepts the send request, not when the
            // user taps.
            startCountdown();
          }
        })
    );
  }

  @Override public void verifySms(String phone, String sms,String code) {
    MemberParam memberParam = new MemberParam();
    memberParam.phone = phone;
    memberParam.authCode = sms;
    memberParam.imgCode = code;
    addDisposable(apiManager.memberApi.regValidateSms(memberParam)
        .compose(RxSchedulers.applySchedulers()).compose(RxSchedulers.handleResult())
        .subscribeWith(new ApiCompletableObserver(view){

          @Override public void onComplete() {
            view.onCodeSent();
          }
        })
    );
  }

  private void startCountdown() {
    final long interval = 60L;
    // interval(0, 1s) emits 0, 1, 2 and so on from time zero, and take(60) stops after the value
    // 59. Its ticks arrive off the main thread, which is why observeOn is needed before the view
    // is touched.
    addDisposable(io.reactivex.Observable.interval(0L,1L, TimeUnit.SECONDS)
        .take(interval)
        .map(new Function<Long, Long>() {
          @Override public Long apply(Long aLong) throws Exception {
            // Turns the tick index into seconds left: index 0 gives 60 and index 59 gives 1.
            return (interval - aLong);
          }
        })
        .observeOn(AndroidSchedulers.mainThread())
        .subscribeWith(new ApiObserver<Long>(view) {

          @Override public void onNext(Long time) {
            // Shows one less than the mapped value, so the view sees 59 down to 0.
            view.showCountdown(time.intValue()-1);
          }

          @Override
          public void onComplete() {
            // Runs right after the 60th tick, about 59 seconds after the first one.
            view.onCountdownFinished();
          }
        })
    );
  }



}
