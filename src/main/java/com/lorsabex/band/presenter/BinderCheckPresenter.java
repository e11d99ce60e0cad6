/*
 * Sends a wearer id and phone number, with the app token, to the server's member check, through
 * the shared scheduler and result transforms. The reply is discarded because onNext does nothing
 * with it, so any effect a caller sees comes from ApiObserver itself. The subscription is kept
 * with addDisposable.
 */
package com.lorsabex.band.presenter;

import com.lorsabex.band.contract.BinderPresenter;
import com.lorsabex.band.contract.BinderView;
import com.lorsabex.base.presenter.BasePresenter;
import com.lorsabex.model.http.params.BinderParam;
import com.lorsabex.utils.ApiObserver;
import com.lorsabex.utils.RxSchedulers;

public class BinderCheckPresenter extends BasePresenter<BinderView>
        implements BinderPresenter {
    public void checkMember(String wearerId, String phone) {
        BinderParam param = new BinderParam();
        param.wearerId = wearerId;
        param.phone = phone;
        addDisposable(apiManager.memberApi.checkMember(app.getToken(), param)
                .compose(RxSchedulers.applySchedulers())
                .compose(RxSchedulers.handleResult())
                .subscribeWith(new ApiObserver<Object>(view, false) {

                    @Override
                    public void onNext(Object o) {
                    }
                })
        );
    }
}
