/*
 * Declares the live-location screen's contract: a view that shows one location, a countdown value
 * on each tick and the countdown's end, plus a presenter bound to that view.
 */
package com.lorsabex.map.contract;

import com.lorsabex.base.view.MvpView;
import com.lorsabex.model.bean.Location;

public interface LocationContract {

    interface View2 extends MvpView {
        void showLocation(Location xfLocation);

        void showCountdown(Integer countdown);

        void onCountdownFinished();
    }

    interface Presenter extends com.lorsabex.base.presenter.Presenter<View2> {

    }
}
