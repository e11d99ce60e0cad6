/*
 * Pairs a view that shows the ref list MemberWearPresenter loads with its presenter type, which
 * adds no methods.
 */
package com.lorsabex.band.contract;

import com.lorsabex.base.view.MvpView;
import com.lorsabex.model.bean.MemberWearRef;

import java.util.List;

public interface MemberWearContract {
    interface View2 extends MvpView {
        void showBandList(List<MemberWearRef> refs);
    }

    interface Presenter extends com.lorsabex.base.presenter.Presenter<View2> {
    }
}
