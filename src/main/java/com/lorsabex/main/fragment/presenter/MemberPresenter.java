/*
 * Shows the member in up to two steps: a cached member from configDao is shown at once, then, only
 * while the network is connected, a fresh copy is fetched, saved back and shown again.
 */
package com.lorsabex.main.fragment.presenter;

import com.lorsabex.base.presenter.BasePresenter;
import com.lorsabex.main.fragment.contract.MemberContract;
import com.lorsabex.model.bean.Member;
import com.lorsabex.utils.ApiObserver;
import com.lorsabex.utils.NetworkUtils;
import com.lorsabex.utils.RxSchedulers;

public class MemberPresenter extends BasePresenter<MemberContract.View2> implements MemberContract.Presenter {

    public void loadMember() {
        Member cached = dataManager.configDao.findLoginMember();
        if (cached != null) {
            view.showMember(cached);
        }
        // Offline, only the cache is shown, and with no cache and no network the view gets
        // nothing.
        if (NetworkUtils.isConnected()) {
            addDisposable(apiManager.memberApi.memberInfo(app.getToken())
                    .compose(RxSchedulers.applySchedulers())
                    .compose(RxSchedulers.handleResult())
                    .subscribeWith(new ApiObserver<Member>(view, false) {
                        @Override
                        public void onNext(Member member) {
                            // The cached login status and token are copied onto the server copy
                            // before saving, so the stored values survive this refresh.
                            if (cached != null) {
                                member.setLoginStatus(cached.isLoginStatus());
                                member.setToken(cached.getToken());
                            }
                            dataManager.configDao.saveOrUpdateMember(member);
                            view.showMember(member);
                        }
                    }));
        }
    }
}
