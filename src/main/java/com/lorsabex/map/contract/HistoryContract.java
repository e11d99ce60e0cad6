/*
 * Declares the history screen's contract: a view that displays a list of locations, and a
 * presenter bound to that view.
 */
package com.lorsabex.map.contract;

import com.lorsabex.base.view.MvpView;
import com.lorsabex.model.bean.Location;

import java.util.List;

public interface HistoryContract {

    interface View2 extends MvpView {
        void showLocations(List<Location> locations);
    }

    interface Presenter extends com.lorsabex.base.presenter.Presenter<View2> {

    }
}
