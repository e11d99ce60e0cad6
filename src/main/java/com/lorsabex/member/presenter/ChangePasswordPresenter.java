/*
 * Sends a password change for the logged-in member. Both the current and the new password go
 * through PasswordEncoder.encode, and the request carries the password edit type and the app
 * token. On success the view is notified, and no local data is touched.
 */
package com.lorsabex.member.presenter;

import com.lorsabex.base.presenter.BasePresenter;
import com.lorsabex.member.contract.ChangePasswordContract;
import com.lorsabex.model.http.params.MemberParam;
import com.lorsabex.utils.ApiCompletableObserver;
import com.lorsabex.utils.PasswordEncoder;
import com.lorsabex.utils.RxSchedulers;

public class ChangePasswordPresenter extends BasePresenter<ChangePasswordContract.View2> implements ChangePasswordContract.Presenter {



    public void updatePassword(String password, String newPassword) {
        MemberParam memberParam = new MemberParam();
        memberParam.password = PasswordEncoder.encode(password);
        memberParam.newPassword = PasswordEncoder.encode(newPassword);
        // The edit type is sent as the enum ordinal, so the order of MemberEditType constants is
        // significant.
        memberParam.memberEditType = MemberParam.MemberEditType.password.ordinal();
        addDisposable(
                apiManager.memberApi.editMember(app.getToken(), memberParam)
                        .compose(RxSchedulers.applySchedulers())
                        .compose(RxSchedulers.handleResult())
                        .subscribeWith(new ApiCompletableObserver(view) {
                            @Override
                            public void onComplete() {
                                // This is reached only when the server accepts the request.
                                view.onPasswordUpdated();
                            }
                        })
        );
    }
}
