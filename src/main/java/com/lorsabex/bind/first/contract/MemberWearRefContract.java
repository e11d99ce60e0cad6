/*
 * Pairs a view that receives a MemberWearRef for display with a presenter contract typed to that
 * view and adding no methods of its own.
 */
package com.lorsabex.bind.first.contract;

import com.lorsabex.base.presenter.Presenter;
import com.lorsabex.base.view.MvpView;
import com.lorsabex.model.bean.MemberWearRef;

public interface MemberWearRefContract {
    interface MemberWearRefView extends MvpView {
        void showMemberWearRef(MemberWearRef memberWearRef);
    }

    interface MemberWearRefPresenter extends Presenter<MemberWearRefView> {
    }
}
