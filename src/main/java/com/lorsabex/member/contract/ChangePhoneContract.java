/*
 * Declares the phone-change MVP pair: the view shows an SMS countdown and its end, the stored
 * member, errors, and the member after its phone changes.
 */
package com.lorsabex.member.contract;

import com.lorsabex.base.view.MvpView;
import com.lorsabex.model.bean.Member;

public interface ChangePhoneContract {
    interface View2 extends MvpView {
        void showCountdown(Integer seconds);
        void onCountdownFinished();
        void showMember(Member member);
        void showError(String message);
        void onPhoneUpdated(Member member);
    }

    interface Presenter extends com.lorsabex.base.presenter.Presenter<View2> {
    }
}
