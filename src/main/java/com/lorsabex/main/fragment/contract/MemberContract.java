/*
 * Pairs a presenter type with a view whose one callback shows a Member, whether cached or freshly
 * fetched.
 */
package com.lorsabex.main.fragment.contract;

import com.lorsabex.base.view.MvpView;
import com.lorsabex.model.bean.Member;

public interface MemberContract {
    interface Presenter extends com.lorsabex.base.presenter.Presenter<View2> {
    }

    interface View2 extends MvpView {
        void showMember(Member member);
    }
}
