/*
 * Fetches push messages through the single getData endpoint in two modes that differ only in the
 * request's date and the view callback: loadPushMsgs goes to showPushMsgs and loadPushMsgsSince to
 * showNewPushMsgs, so the view can handle the two results differently.
 */
package com.lorsabex.main.fragment.presenter;

import com.lorsabex.base.presenter.BasePresenter;
import com.lorsabex.main.fragment.contract.PushMsgContract;
import com.lorsabex.model.bean.PushMsg;
import com.lorsabex.model.http.params.PushMsgParam;
import com.lorsabex.utils.ApiObserver;
import com.lorsabex.utils.RxSchedulers;

import java.util.List;

public class PushMsgPresenter extends BasePresenter<PushMsgContract.View2> implements PushMsgContract.Presenter {

    /**
     * 查询所有
     */

    public void loadPushMsgs() {
        // No field is set here, so the request carries PushMsgParam's defaults.
        PushMsgParam param=new PushMsgParam();
        addDisposable(apiManager.pushMsgApi.getData(app.getToken(),param)
                .compose(RxSchedulers.applySchedulers())
                .compose(RxSchedulers.handleResult())
                .subscribeWith(new ApiObserver<List<PushMsg>>(view,false) {
                    @Override
                    public void onNext(List<PushMsg> items) {
                        view.showPushMsgs(items);
                    }
                }));
    }

    /**
     * 查询新消息
     */
    public void loadPushMsgsSince(Long param) {
        PushMsgParam params=new PushMsgParam();
        // The Long is assigned as given, null included; errors in either query fall to
        // ApiObserver's inherited handling.
        params.date=param;
        addDisposable(apiManager.pushMsgApi.getData(app.getToken(),params)
                .compose(RxSchedulers.applySchedulers())
                .compose(RxSchedulers.handleResult())
                .subscribeWith(new ApiObserver<List<PushMsg>>(view,false) {
                    @Override
                    public void onNext(List<PushMsg> items) {
                        view.showNewPushMsgs(items);
                    }
                }));
    }
}
