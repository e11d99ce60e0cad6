/*
 * Declares the profile email MVP pair, whose view receives the member after its email changes.
 */
package com.lorsabex.member.contract;

import com.lorsabex.base.view.MvpView;
import com.lorsabex.model.bean.Member;

public interface ProfileEmailContract {
    interface View2 extends MvpView {
        void onEmailUpdated(Member member);
    }

    interface Presenter extends com.lorsabex.base.presenter.Presenter<View2> {
    }
}
