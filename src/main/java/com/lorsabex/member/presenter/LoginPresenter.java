/*
 * Handles member sign-in and sign-out. login sends the phone and the encoded password. quickLogin
 * sends the phone, the SMS code and the image code. quickLoginSms requests that SMS and starts a
 * 60-second countdown on success. Both login paths end the same way: they clear the stored login
 * status, resume JPush, save or update the returned member marked as logged in, copy its id and
 * token into the App object, and notify the view. logout only clears local state and makes no
 * server call.
 */
package com.lorsabex.member.presenter;

import cn.jpush.android.api.JPushInterface;

import com.lorsabex.base.presenter.BasePresenter;
import com.lorsabex.member.contract.LoginContract;
import com.lorsabex.model.bean.Member;
import com.lorsabex.model.http.params.MemberParam;
import com.lorsabex.utils.ApiCompletableObserver;
import com.lorsabex.utils.ApiObserver;
import com.lorsabex.utils.PasswordEncoder;
import com.lorsabex.utils.RxSchedulers;

import java.util.concurrent.TimeUnit;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Function;

public class LoginPresenter extends BasePresenter<LoginContract.View2> implements LoginContract.Presenter {

    // Ticks once per second for 60 seconds, counting down on the main thread
    private void startCountdown() {
        addDisposable(
                io.reactivex.Observable
                        .interval(0L, 1L, TimeUnit.SECONDS)
                        .take(60L)
                        .map(new Function<Long, Object>() {
                            @Override
                            public Object apply(Long aLong) throws Exception {
                                // Gives the seconds remaining, 60 for index 0 down to 1 for index
                                // 59.
                                return 60L - aLong;
                            }
                        })
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribeWith(new ApiObserver(view){

                            public void onTick(Long aLong) {
                                // The value shown runs from 59 to 0; for example index 5 maps to
                                // 55 and is shown as 54.
                                view.showCountdown(aLong.intValue() - 1);
                            }

                            @Override
                            public void onComplete() {
                                // Fires once the sixtieth tick has passed and take completes the
                                // stream.
                                view.onCountdownFinished();
                            }

                            @Override
                            public void onNext(Object o) {
                                // The preceding map always produces a Long, so this cast holds.
                                onTick((Long) o);
                            }
                        })
        );
    }

    /**
     * Clears the local session: the login status, both wear reference tables, and the App object's
     * wear list and single wear reference, which are set to null.
     */
    public void logout(){
        dataManager.configDao.clearLoginStatus();
        dataManager.selMemberWearRefDao.deleteAll();
        dataManager.memberWearRefDao.deleteAll();
        app.memberWearRefs = null;
        app.memberWearRef = null;
    }

    public void login(String phone, String password) {
        MemberParam memberParam = new MemberParam();
        memberParam.phone = phone;
        memberParam.password = PasswordEncoder.encode(password);
        // The encoded password goes in the request, while the helper below stores the password
        // argument as passed in.
        addDisposable(
                apiManager.memberApi.login(memberParam)
                        .compose(RxSchedulers.applySchedulers())
                        .compose(RxSchedulers.handleResult())
                        .subscribeWith(new ApiObserver(view, false){

                            public void onMember(Member member) {
                                // The clear runs before the save, so the login flag set on this
                                // member below is not reset by it.
                                dataManager.configDao.clearLoginStatus();
                                // Resumes JPush push delivery, using the App as the Android
                                // context.
                                JPushInterface.resumePush(app);
                                // A null lookup by id means there is no local record yet, so
                                // saveMember is used; otherwise saveOrUpdateMember is used. Both
                                // branches first set loginStatus to true.
                                if(dataManager.configDao.findMemberById(member.getId()) == null){
                                    member.setLoginStatus(true);
                                    dataManager.configDao.saveMember(member);
                                }else{
                                    member.setLoginStatus(true);
                                    dataManager.configDao.saveOrUpdateMember(member);
                                }
                                // The App object takes the id and token from the member the server
                                // returned.
                                app.userId = member.getId();
                                app.token = member.getToken();
                                app.getHelper().put("phone", phone);
                                app.getHelper().put("password", password);
                                view.onLoginSuccess();
                            }

                            @Override
                            public void onNext(Object o) {
                                // Each emitted result must be a Member, or the cast throws
                                // ClassCastException.
                                onMember((Member) o);
                            }
                        })
        );
    }

    /**
     * The SMS code and the image code are sent without a password; the server decides whether the
     * pair is valid.
     */
    public void quickLogin(String phone, String authCode, String imgCode) {
        MemberParam memberParam = new MemberParam();
        memberParam.phone = phone;
        memberParam.authCode = authCode;
        memberParam.imgCode = imgCode;
        addDisposable(
                apiManager.memberApi.quickLogin(memberParam)
                        .compose(RxSchedulers.applySchedulers())
                        .compose(RxSchedulers.handleResult())
                        .subscribeWith(new ApiObserver(view, false){
                            public void onMember(Member member) {

                                // Mirrors the save sequence in login: clear the status, resume
                                // push, then save or update the member with loginStatus set to
                                // true.
                                dataManager.configDao.clearLoginStatus();
                                JPushInterface.resumePush(app);
                                if(dataManager.configDao.findMemberById(member.getId()) == null){
                                    member.setLoginStatus(true);
                                    dataManager.configDao.saveMember(member);
                                }else{
                                    member.setLoginStatus(true);
                                    dataManager.configDao.saveOrUpdateMember(member);
                                }
                                app.userId = member.getId();
                                app.token = member.getToken();
                                // Only the phone goes into the helper here, since this path has no
                                // password.
                                app.getHelper().put("phone", phone);
                                view.onLoginSuccess();
                            }

                            @Override
                            public void onNext(Object o) {
                                onMember((Member) o);
                            }
                        })
        );
    }

    public void quickLoginSms(String phone, String imgCode) {
        MemberParam memberParam = new MemberParam();
        memberParam.phone = phone;
        memberParam.imgCode = imgCode;
        addDisposable(
                apiManager.memberApi.quickLoginSms(memberParam)
                        .compose(RxSchedulers.applySchedulers())
                        .compose(RxSchedulers.handleResult())
                        .subscribeWith(new ApiCompletableObserver(view) {
                            @Override
                            public void onError(String message) {
                                // A failed SMS request shows the server message and starts no
                                // countdown.
                                view.showError(message);
                            }

                            @Override
                            public void onComplete() {
                                // The countdown starts only after the SMS request is accepted.
                                startCountdown();
                            }
                        })
        );
    }
}
