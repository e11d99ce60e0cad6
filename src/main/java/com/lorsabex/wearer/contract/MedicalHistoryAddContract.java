/*
 * Pairs the add-history presenter, which adds no methods to Presenter, with a view that receives
 * the saved WearerMedicalHistory after a successful add.
 */
package com.lorsabex.wearer.contract;

import com.lorsabex.base.presenter.Presenter;
import com.lorsabex.base.view.MvpView;
import com.lorsabex.model.bean.WearerMedicalHistory;

/**
 * 添加病史
 */
public interface MedicalHistoryAddContract {

    interface MedicalHistoryAddPresenter extends Presenter<MedicalHistoryAddView> {

    }

    interface MedicalHistoryAddView extends MvpView {
        void onHistoryAdded(WearerMedicalHistory medicalHistory);
    }
}
