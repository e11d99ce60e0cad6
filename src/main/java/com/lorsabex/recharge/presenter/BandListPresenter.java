/*
 * Presenter that fetches the bands available for recharge and hands them to the view. loadBands
 * sends the app token to storeApi.rechargeList and runs the result through the two RxSchedulers
 * transformers. It registers the subscription with addDisposable so the base presenter holds it.
 */
package com.lorsabex.recharge.presenter;

import com.lorsabex.base.presenter.BasePresenter;
import com.lorsabex.model.bean.WearerPreview;
import com.lorsabex.recharge.contract.BandListContract;
import com.lorsabex.utils.ApiObserver;
import com.lorsabex.utils.RxSchedulers;

import java.util.List;

public class BandListPresenter extends BasePresenter<BandListContract.View2> implements BandListContract.Presenter {

    public void loadBands() {
        addDisposable(apiManager.storeApi.rechargeList(app.getToken())
                .compose(RxSchedulers.applySchedulers())
                .compose(RxSchedulers.handleResult())
                .subscribeWith(new ApiObserver<List<WearerPreview>>(view,true) {
                    @Override
                    public void onNext(List<WearerPreview> data) {
                        BandListContract.View2 v = BandListPresenter.this.view;
                        v.showBands(data);
                    }
                }));
    }
}
