package com.lorsabex.wearer.presenter;

import com.lorsabex.base.presenter.BasePresenter;
import com.lorsabex.model.bean.WearerPreview;
import com.lorsabex.model.http.response.ResHttpResponse;
import com.lorsabex.utils.ApiObserver;
import com.lorsabex.utils.RxSchedulers;
import com.lorsabex.wearer.contract.WearerListContract.WearerListPresenter;
import com.lorsabex.wearer.contract.WearerListContract.WearerListView;

import java.util.List;

/**
 * 佩戴者列表
 */
public class WearerListPresenterImpl extends BasePresenter<WearerListView> implements WearerListPresenter {

    public WearerListPresenterImpl() {
    }

    /**
     * Fetches all wearers with only the token; no paging or filter parameters are sent. The
     * explicit type argument on applySchedulers fixes its generic type to the list response.
     */
    public void loadWearers(){
        addDisposable(apiManager.wearerApi.list(app.getToken())
                .compose(RxSchedulers.<ResHttpResponse<List<WearerPreview>>>applySchedulers())
                .compose(RxSchedulers.handleResult())
                .subscribeWith(new ApiObserver<List<WearerPreview>>(view, true) {
                    @Override
                    public void onNext(List<WearerPreview> wearerPreviewList) {
                        view.showPreviews(wearerPreviewList);
                    }
                }));
    }
}
