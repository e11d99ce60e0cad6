/*
 * Declares the SMS registration MVP pair: the presenter sends and verifies an SMS for a phone and
 * code, and the view gets countdown ticks, errors and a sent notice.
 */
package com.lorsabex.member.contract;

import com.lorsabex.base.view.MvpView;

public interface RegisterSmsContract {
    interface View2 extends MvpView {
        void showCountdown(Integer seconds);
        void onCountdownFinished();
        void showError(String message);
        void onCodeSent();
    }

    interface Presenter extends com.lorsabex.base.presenter.Presenter<View2> {
        void sendSms(String phone, String code);
        void verifySms(String phone, String sms, String code);
    }
}
