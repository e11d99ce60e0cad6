/*
 * Pairs a presenter with a view that takes push-message lists two ways: a full query result and a
 * date-filtered query result.
 */
package com.lorsabex.main.fragment.contract;

import com.lorsabex.base.view.MvpView;
import com.lorsabex.model.bean.PushMsg;

import java.util.List;

public interface PushMsgContract {
    interface Presenter extends com.lorsabex.base.presenter.Presenter<View2> {
    }

    interface View2 extends MvpView {
        void showPushMsgs(List<PushMsg> pushMsgs);

        void showNewPushMsgs(List<PushMsg> pushMsgs);
    }
}
