/*
 * Declares the login MVP pair: the view learns of a successful login, shows an SMS countdown and
 * its end, and shows errors.
 */
package com.lorsabex.member.contract;

import com.lorsabex.base.view.MvpView;

public interface LoginContract {
    interface View2 extends MvpView {
        void onLoginSuccess();
        void showCountdown(Integer seconds);
        void onCountdownFinished();
        void showError(String message);
    }

    interface Presenter extends com.lorsabex.base.presenter.Presenter<View2> {
    }
}
