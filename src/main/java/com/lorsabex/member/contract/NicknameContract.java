/*
 * Declares the nickname MVP pair, whose view receives the member after its name changes.
 */
package com.lorsabex.member.contract;

import com.lorsabex.base.view.MvpView;
import com.lorsabex.model.bean.Member;

public interface NicknameContract {
    interface View2 extends MvpView {
        void onNameUpdated(Member member);
    }

    interface Presenter extends com.lorsabex.base.presenter.Presenter<View2> {
    }
}
