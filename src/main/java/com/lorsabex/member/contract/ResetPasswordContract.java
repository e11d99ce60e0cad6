/*
 * Declares the password-reset MVP pair, whose view only learns that the reset succeeded.
 */
package com.lorsabex.member.contract;

import com.lorsabex.base.view.MvpView;

public interface ResetPasswordContract {
    interface View2 extends MvpView {
        void onResetSuccess();
    }

    interface Presenter extends com.lorsabex.base.presenter.Presenter<View2> {
    }
}
