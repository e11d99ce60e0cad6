/*
 * Drives the message settings screen. It fetches and saves the account's app and SMS push choices
 * over the member API, keeps a local push status in mapTypeDao, offers a two-second timer, and
 * performs logout. Network calls send the App token, pass through RxSchedulers and are registered
 * with addDisposable. Logout clears local state only inside the completion callback, in the order
 * laid out there.
 */
package com.lorsabex.setting.presenter;

import cn.jpush.android.api.JPushInterface;

import com.lorsabex.base.presenter.BasePresenter;
import com.lorsabex.event.LoginRegFinishEvent;
import com.lorsabex.model.bean.MsgConfigVo;
import com.lorsabex.model.http.params.MsgConfigParam;
import com.lorsabex.setting.contract.MsgConfigContract;
import com.lorsabex.utils.ApiCompletableObserver;
import com.lorsabex.utils.ApiObserver;
import com.lorsabex.utils.RxSchedulers;

import java.util.concurrent.TimeUnit;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import org.greenrobot.eventbus.EventBus;

/**
 * 消息推送配置逻辑层
 */
public class MsgConfigPresenterImpl extends BasePresenter<MsgConfigContract.MsgConfigView> implements MsgConfigContract.MsgConfigPresenter {

    public void loadMsgConfig() {
        Disposable disposable = apiManager.memberApi.getMsgConfig(app.getToken())
                .compose(RxSchedulers.applySchedulers())
                .compose(RxSchedulers.handleResult())
                .subscribeWith(new ApiObserver<MsgConfigVo>(view, false) {

                    @Override
                    public void onNext(MsgConfigVo msgConfigVo) {
                        view.showMsgConfig(msgConfigVo);
                    }
                });
        addDisposable(disposable);
    }

    /**
     * Emits once after 2000 ms on the schedulers from applySchedulers and then calls
     * onDelayFinished. Errors are only printed.
     */
    public void startDelayedAction() {
        addDisposable(io.reactivex.Observable.timer(2000L, TimeUnit.MILLISECONDS)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new Consumer<Long>() {
                    @Override
                    public void accept(Long times) {
                        view.onDelayFinished();
                    }
                }, Throwable::printStackTrace));
    }

    /**
     * Returns null when no map type row exists and that row's status otherwise. findMapType runs
     * twice: once for the null check and once to read the value.
     */
    public Integer getPushStatus() {
        if (dataManager.mapTypeDao.findMapType() == null) {
            return null;
        }
        return dataManager.mapTypeDao.findMapType().getStatus();
    }

    public void savePushStatus(int status) {
        dataManager.mapTypeDao.updateStatus(status);
    }

    /**
     * Copies the two choices into MsgConfigParam as pushApp and pushSms, and reports success
     * through onMsgConfigSaved.
     */
    public void updateMsgConfig(Integer Msg_App, Integer Msg_SMS) {
        MsgConfigParam param = new MsgConfigParam();
        param.pushApp = Msg_App;
        param.pushSms = Msg_SMS;
        Disposable disposable = apiManager.memberApi.setMsgConfig(app.getToken(), param)
                .compose(RxSchedulers.applySchedulers())
                .compose(RxSchedulers.handleResult())
                .subscribeWith(new ApiCompletableObserver(view) {
                    @Override
                    public void onComplete() {
                        view.onMsgConfigSaved();
                    }
                });
        addDisposable(disposable);
    }

    /**
     * Logs out on the server first. The local wipe in onComplete runs only after that request
     * completes.
     */
    public void logout() {
        Disposable disposable = apiManager.memberApi.logout(app.getToken())
                .compose(RxSchedulers.applySchedulers())
                .compose(RxSchedulers.handleResult())
                .subscribeWith(new ApiCompletableObserver(view) {
                    @Override
                    public void onComplete() {
                        //清除所有数据
                        dataManager.configDao.clearLoginStatus();
                        // Both wearer tables and both App caches are emptied, so no wearer data
                        // from the old account stays in memory or storage.
                        dataManager.selMemberWearRefDao.deleteAll();
                        dataManager.memberWearRefDao.deleteAll();
                        app.memberWearRefs = null;
                        app.memberWearRef = null;
                        //推送停止
                        JPushInterface.stopPush(app);
                        // The token is cleared after push stops and before LoginRegFinishEvent is handed
                        // to EventBus.
                        app.clearToken();
                        // Posted last, after every local clear and after the token is cleared, so
                        // subscribers see the logged-out state.
                        EventBus.getDefault().post(new LoginRegFinishEvent());
                    }
                });
        addDisposable(disposable);
    }
}
