/*
 * Sends an IMEI and PIN pair to the bind API and passes the decoded CheckBind back to the view.
 * checkBind wraps both values in a BindParam, calls bindApi.checkBind with the app token, applies
 * the shared scheduler and result-handling transformers, and forwards each emitted item to
 * showCheckBindResult. The subscription is handed to the base presenter so it is tracked with the
 * others.
 */
package com.lorsabex.bind.check.presenter;

import com.lorsabex.base.presenter.BasePresenter;
import com.lorsabex.bind.check.contract.CheckBindContract;
import com.lorsabex.model.bean.CheckBind;
import com.lorsabex.model.http.params.BindParam;
import com.lorsabex.utils.ApiObserver;
import com.lorsabex.utils.RxSchedulers;

import io.reactivex.disposables.Disposable;

public class CheckBindPresenter extends BasePresenter<CheckBindContract.CheckBindView> implements CheckBindContract.CheckBindPresenterContract {
    public void checkBind(String imei, String pin) {
        BindParam bindParam = new BindParam();
        bindParam.imei = imei;
        bindParam.pin = pin;
        // apiManager, app and view come from the base presenter, so this works only after the
        // factory has injected them and a view is attached.
        Disposable disposable = apiManager
                .bindApi
                .checkBind(app.getToken(), bindParam)
                .compose(RxSchedulers.applySchedulers())
                .compose(RxSchedulers.handleResult())
                .subscribeWith(new ApiObserver<CheckBind>(view, false) {
                    @Override
                    public void onNext(CheckBind checkBind) {
                        view.showCheckBindResult(checkBind);
                    }
                });
        // Without addDisposable the request would not be tracked by the base presenter and could
        // still call the view after it is gone.
        addDisposable(disposable);
    }
}
