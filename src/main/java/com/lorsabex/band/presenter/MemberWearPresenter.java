/*
 * Loads the member-wear refs for the app token from the server and passes the list to the view as
 * returned. It writes nothing to local storage or to app.memberWearRefs, unlike the unbind path.
 * The subscription is tracked with addDisposable.
 */
package com.lorsabex.band.presenter;

import com.lorsabex.band.contract.MemberWearContract;
import com.lorsabex.base.presenter.BasePresenter;
import com.lorsabex.model.bean.MemberWearRef;
import com.lorsabex.utils.ApiObserver;
import com.lorsabex.utils.RxSchedulers;

import java.util.List;

public class MemberWearPresenter extends BasePresenter<MemberWearContract.View2>
        implements MemberWearContract.Presenter {
    public void loadBandList() {
        addDisposable(apiManager.bandApi.getBandList(app.getToken())
                .compose(RxSchedulers.applySchedulers())
                .compose(RxSchedulers.handleResult())
                .subscribeWith(new ApiObserver<List<MemberWearRef>>(view, true) {
                    @Override
                    public void onNext(List<MemberWearRef> refs) {
                        view.showBandList(refs);
                    }
                })
        );
    }
}
