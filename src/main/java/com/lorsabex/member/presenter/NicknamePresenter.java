/*
 * Renames the logged-in member. updateName posts the new name with the name edit type and the app
 * token. Only after the server accepts it does the presenter write the name to the local login
 * member and pass that member to the view.
 */
package com.lorsabex.member.presenter;

import com.lorsabex.base.presenter.BasePresenter;
import com.lorsabex.member.contract.NicknameContract;
import com.lorsabex.model.bean.Member;
import com.lorsabex.model.http.params.MemberParam;
import com.lorsabex.utils.ApiCompletableObserver;
import com.lorsabex.utils.RxSchedulers;

public class NicknamePresenter extends BasePresenter<NicknameContract.View2> implements NicknameContract.Presenter {



    public void updateName(String name) {
        MemberParam memberParam = new MemberParam();
        memberParam.name = name;
        // The edit type is sent as the enum ordinal, so the constant order in MemberEditType is
        // significant.
        memberParam.memberEditType = MemberParam.MemberEditType.name.ordinal();
        addDisposable(
                apiManager.memberApi.editMember(app.getToken(), memberParam)
                        .compose(RxSchedulers.applySchedulers())
                        .compose(RxSchedulers.handleResult())
                        .subscribeWith(new ApiCompletableObserver(view) {
                            @Override
                            public void onComplete() {
                                // A failed request never reaches this point, so the stored name
                                // stays as it was.
                                Member member = dataManager.configDao.findLoginMember();
                                dataManager.configDao.updateName(member, name);
                                view.onNameUpdated(member);
                            }
                        })
        );
    }
}
