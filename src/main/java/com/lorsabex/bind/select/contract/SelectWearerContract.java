/*
 * Pairs the wearer selection screen with its presenter. The view receives the single wearer link
 * returned once a bind succeeds.
 */
package com.lorsabex.bind.select.contract;

import com.lorsabex.base.view.MvpView;
import com.lorsabex.model.bean.MemberWearRef;

public interface SelectWearerContract {
    interface View2 extends MvpView {
        void showWearer(MemberWearRef memberWearRef);
    }

    interface Presenter extends com.lorsabex.base.presenter.Presenter<View2>{
    }
}
