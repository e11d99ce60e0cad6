/*
 * Declares the fence screen's contract: a view that shows a loaded fence and confirms a save with
 * its status, and a presenter bound to that view.
 */
package com.lorsabex.map.contract;

import com.lorsabex.base.view.MvpView;
import com.lorsabex.model.bean.GeoFencing;

public interface FenceContract {
    interface View2 extends MvpView {

        void showFence(GeoFencing geoFencing);

        void onFenceSaved(int status);
    }

    interface Presenter extends com.lorsabex.base.presenter.Presenter<View2> {

    }
}
