/*
 * Sets a new password for an account by phone, without a login token. resetPassword sends the
 * phone, the SMS code, the image code and the password passed through PasswordEncoder.encode. On
 * server success it only tells the view, and no local member data changes.
 */
package com.lorsabex.member.presenter;

import com.lorsabex.base.presenter.BasePresenter;
import com.lorsabex.member.contract.ResetPasswordContract;
import com.lorsabex.model.http.params.MemberParam;
import com.lorsabex.utils.ApiCompletableObserver;
import com.lorsabex.utils.PasswordEncoder;
import com.lorsabex.utils.RxSchedulers;

public class ResetPasswordPresenter extends BasePresenter<ResetPasswordContract.View2> implements ResetPasswordContract.Presenter {

    public void resetPassword(String phone, String authCode, String password, String imgCode) {
        MemberParam memberParam = new MemberParam();
        memberParam.phone = phone;
        memberParam.password = PasswordEncoder.encode(password);
        memberParam.authCode = authCode;
        memberParam.imgCode = imgCode;
        addDisposable(
                apiManager.memberApi.resetPassword(memberParam)
                        .compose(RxSchedulers.applySchedulers())
                        .compose(RxSchedulers.handleResult())
                        .subscribeWith(new ApiCompletableObserver(view) {
                            @Override
                            public void onComplete() {
                                view.onResetSuccess();
                            }
                        })
        );
    }
}
