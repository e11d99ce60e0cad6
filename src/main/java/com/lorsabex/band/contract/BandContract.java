/*
 * Pairs a view of callbacks, each fired by BandPresenter after a load or a server change succeeds,
 * with the presenter type bound to that view.
 */
package com.lorsabex.band.contract;

import com.lorsabex.base.view.MvpView;
import com.lorsabex.model.bean.BandInfo;

public interface BandContract {
    interface View2 extends MvpView {
        void showBandInfo(BandInfo info);

        void onContactDeleted(String contactId);

        void onBinderDeleted(String binderId);

        void onDeviceUnbound(String refId);

        void onBandEdited(String alias);
    }

    interface Presenter extends com.lorsabex.base.presenter.Presenter<View2> {
    }
}
