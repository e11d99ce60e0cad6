/*
 * Declares the password-change MVP pair, whose view only learns that the update succeeded.
 */
package com.lorsabex.member.contract;

import com.lorsabex.base.view.MvpView;

public interface ChangePasswordContract {
    interface View2 extends MvpView {
        void onPasswordUpdated();
    }

    interface Presenter extends com.lorsabex.base.presenter.Presenter<View2> {
    }
}
