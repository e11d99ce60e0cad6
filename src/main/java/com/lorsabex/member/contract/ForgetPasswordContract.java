/*
 * Declares the forgotten-password MVP pair: the view shows an SMS countdown and its end, shows
 * errors, and opens the reset page.
 */
package com.lorsabex.member.contract;

import com.lorsabex.base.view.MvpView;

public interface ForgetPasswordContract {
    interface View2 extends MvpView {
        void showCountdown(Integer seconds);
        void onCountdownFinished();
        void showError(String message);
        void showResetPasswordPage();
    }

    interface Presenter extends com.lorsabex.base.presenter.Presenter<View2> {
    }
}
