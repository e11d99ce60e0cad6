/*
 * Asks the index API for the latest release record and passes it to the view's showUpgrade. Unlike
 * the other requests in these presenters, it sends no App token.
 */
package com.lorsabex.setting.presenter;

import com.lorsabex.base.presenter.BasePresenter;
import com.lorsabex.model.bean.Upgrade;
import com.lorsabex.model.http.params.AppParam;
import com.lorsabex.setting.contract.UpgradeContract;
import com.lorsabex.utils.ApiObserver;
import com.lorsabex.utils.RxSchedulers;

import io.reactivex.disposables.Disposable;

/**
 * 软件更新逻辑层
 */
public class UpgradePresenterImpl extends BasePresenter<UpgradeContract.UpgradeView> implements UpgradeContract.UpgradePresenter {

    public void checkUpgrade() {
        AppParam appParam = new AppParam();
        // os is fixed at 1 for every check. The observer only overrides onNext, so errors take
        // ApiObserver's handling.
        appParam.os = 1;
        Disposable disposable = apiManager.indexApi.getUpgrade(appParam)
                .compose(RxSchedulers.applySchedulers())
                .compose(RxSchedulers.handleResult())
                .subscribeWith(new ApiObserver<Upgrade>(view, false) {

                    @Override
                    public void onNext(Upgrade upgrade) {
                        view.showUpgrade(upgrade);
                    }
                });
        addDisposable(disposable);
    }
}
