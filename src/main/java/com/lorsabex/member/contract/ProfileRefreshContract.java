package com.lorsabex.member.contract;

import com.lorsabex.base.view.MvpView;

public interface ProfileRefreshContract {
    interface View2 extends MvpView {
        void onRefreshed();
    }

    interface Presenter extends com.lorsabex.base.presenter.Presenter {
    }
}
