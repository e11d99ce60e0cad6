/*
 * Declares the message settings view and presenter pair: the view shows loaded push settings,
 * learns when a delay has finished, and learns when a save has completed.
 */
package com.lorsabex.setting.contract;

import com.lorsabex.base.presenter.Presenter;
import com.lorsabex.base.view.MvpView;
import com.lorsabex.model.bean.MsgConfigVo;

/**
 * 消息设置-约定层
 */
public interface MsgConfigContract {

    interface MsgConfigView extends MvpView {
        void showMsgConfig(MsgConfigVo msgConfig);

        void onDelayFinished();

        void onMsgConfigSaved();
    }

    interface MsgConfigPresenter extends Presenter<MsgConfigView> {
    }
}
