/*
 * Defines the view callbacks for showing a wearer, removing a deleted medical history entry and
 * reporting a successful field edit with its message; the presenter interface adds no methods.
 */
package com.lorsabex.wearer.contract;

import com.lorsabex.base.presenter.Presenter;
import com.lorsabex.base.view.MvpView;
import com.lorsabex.model.bean.MemberWearer;
import com.lorsabex.model.bean.WearerMedicalHistory;

/**
 * 佩戴者信息
 */
public interface WearerInfoContract {

    interface WearerInfoPresenter extends Presenter<WearerInfoView> {

    }

    interface WearerInfoView extends MvpView {
        void showWearer(MemberWearer wearer);

        void onHistoryDeleted(WearerMedicalHistory medicalHistory);

        void onEditSuccess(String message);
    }
}
