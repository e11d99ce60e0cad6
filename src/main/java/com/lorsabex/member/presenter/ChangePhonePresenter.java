/*
 * Runs the two-step phone change. sendPhoneSms posts the new phone and the encoded password to
 * request an SMS. Once the server accepts, it starts a 60-second countdown delivered on the main
 * thread; a failure goes to showError. updatePhone then sends the phone, the encoded password and
 * the SMS code with the phone edit type. On success it updates the stored login member's phone and
 * passes that member to the view. loadMember only reads local storage.
 */
package com.lorsabex.member.presenter;

import com.lorsabex.base.presenter.BasePresenter;
import com.lorsabex.member.contract.ChangePhoneContract;
import com.lorsabex.model.bean.Member;
import com.lorsabex.model.http.params.MemberParam;
import com.lorsabex.utils.ApiCompletableObserver;
import com.lorsabex.utils.ApiObserver;
import com.lorsabex.utils.PasswordEncoder;
import com.lorsabex.utils.RxSchedulers;

import java.util.concurrent.TimeUnit;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Function;

public class ChangePhonePresenter extends BasePresenter<ChangePhoneContract.View2> implements ChangePhoneContract.Presenter {

    // Ticks once per second for 60 seconds, counting down on the main thread
    private void startCountdown() {
        addDisposable(
                io.reactivex.Observable
                        .interval(0L, 1L, TimeUnit.SECONDS)
                        .take(60L)
                        .map(new Function<Long, Object>() {
                            @Override
                            public Object apply(Long aLong) throws Exception {
                                // Turns the tick index into the seconds left, 0 to 59 becoming 60
                                // down to 1.
                                return 60L - aLong;
                            }
                        })
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribeWith(new ApiObserver(view){

                            public void onTick(Long aLong) {
                                // Subtracting one again gives the value shown, 59 on the first
                                // tick down to 0 on the last; for example tick 10 maps to 50 and
                                // is shown as 49.
                                view.showCountdown(aLong.intValue() - 1);
                            }

                            @Override
                            public void onComplete() {
                                // Fires after the sixtieth tick, when take completes the stream.
                                view.onCountdownFinished();
                            }

                            @Override
                            public void onNext(Object o) {
                                // The map step always emits a Long, so this cast holds.
                                onTick((Long) o);
                            }
                        })
        );
    }

    public void loadMember () {
        view.showMember(dataManager.configDao.findLoginMember());
    }

    public void sendPhoneSms(String phone, String password) {
        MemberParam memberParam = new MemberParam();
        memberParam.phone = phone;
        memberParam.password = PasswordEncoder.encode(password);
        addDisposable(
                apiManager.memberApi.editMemberPhoneSms(app.getToken(), memberParam)
                        .compose(RxSchedulers.applySchedulers())
                        .compose(RxSchedulers.handleResult())
                        .subscribeWith(new ApiCompletableObserver(view) {
                            @Override
                            public void onError(String message) {
                                view.showError(message);
                            }

                            @Override
                            public void onComplete() {
                                // The countdown starts only when the SMS request succeeds, so a
                                // rejected request shows an error and starts no timer.
                                startCountdown();
                            }
                        })
        );
    }

    public void updatePhone(String phone, String password, String authCode) {
        MemberParam memberParam = new MemberParam();
        memberParam.phone = phone;
        memberParam.password = PasswordEncoder.encode(password);
        memberParam.authCode = authCode;
        // The edit type travels as the enum ordinal, so reordering MemberEditType changes the
        // request.
        memberParam.memberEditType = MemberParam.MemberEditType.phone.ordinal();
        addDisposable(
                apiManager.memberApi.editMember(app.getToken(), memberParam)
                        .compose(RxSchedulers.applySchedulers())
                        .compose(RxSchedulers.handleResult())
                        .subscribeWith(new ApiCompletableObserver(view) {
                            @Override
                            public void onComplete() {
                                // The local phone changes only after the server accepts the code,
                                // so a failed request leaves the stored member unchanged.
                                Member member = dataManager.configDao.findLoginMember();
                                dataManager.configDao.updatePhone(member, phone);
                                view.onPhoneUpdated(member);
                            }
                        })
        );
    }
}
