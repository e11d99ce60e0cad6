/*
 * Pairs a view told of each contact ContactsPresenter adds with its presenter type.
 */
package com.lorsabex.band.contract;

import com.lorsabex.base.view.MvpView;
import com.lorsabex.model.bean.WearContacts;

public interface ContactsContract {
    interface View2 extends MvpView {
        void onContactAdded(WearContacts contacts);
    }

    interface Presenter extends com.lorsabex.base.presenter.Presenter<View2> {
    }
}
