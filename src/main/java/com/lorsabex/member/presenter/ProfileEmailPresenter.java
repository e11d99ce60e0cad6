/*
 * Changes the logged-in member's email. updateEmail posts the address with the email edit type and
 * the app token. On server success it updates the locally stored login member's email and hands
 * that member to the view. Nothing in this class checks the address format.
 */
package com.lorsabex.member.presenter;

import com.lorsabex.base.presenter.BasePresenter;
import com.lorsabex.member.contract.ProfileEmailContract;
import com.lorsabex.model.bean.Member;
import com.lorsabex.model.http.params.MemberParam;
import com.lorsabex.utils.ApiCompletableObserver;
import com.lorsabex.utils.RxSchedulers;

public class ProfileEmailPresenter extends BasePresenter<ProfileEmailContract.View2> implements ProfileEmailContract.Presenter {



    public void updateEmail(String email) {
        MemberParam memberParam = new MemberParam();
        memberParam.email = email;
        // The ordinal of the enum constant selects the edited field, so reordering MemberEditType
        // changes the request.
        memberParam.memberEditType = MemberParam.MemberEditType.email.ordinal();
        addDisposable(
                apiManager.memberApi.editMember(app.getToken(), memberParam)
                        .compose(RxSchedulers.applySchedulers())
                        .compose(RxSchedulers.handleResult())
                        .subscribeWith(new ApiCompletableObserver(view) {
                            @Override
                            public void onComplete() {
                                // The stored email is written only after the server accepts the
                                // change.
                                Member member = dataManager.configDao.findLoginMember();
                                dataManager.configDao.updateEmail(member, email);
                                view.onEmailUpdated(member);
                            }
                        })
        );
    }
}
