/*
 * Declares an MVP pair whose presenter takes a register call with phone, auth code, password and
 * code, and whose view gets onRefreshed.
 */
package com.lorsabex.member.contract;

import com.lorsabex.base.view.MvpView;

public interface ProfileRefreshContract {
    interface View2 extends MvpView {
        void onRefreshed();
    }

    interface Presenter extends com.lorsabex.base.presenter.Presenter<View2> {
        void register(String phone, String authCode, String password, String code);
    }
}
