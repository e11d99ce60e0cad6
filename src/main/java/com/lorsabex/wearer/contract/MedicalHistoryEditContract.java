/*
 * Pairs the edit-history presenter, which adds no methods to Presenter, with a view that receives
 * the returned WearerMedicalHistory after a successful edit.
 */
package com.lorsabex.wearer.contract;

import com.lorsabex.base.presenter.Presenter;
import com.lorsabex.base.view.MvpView;
import com.lorsabex.model.bean.WearerMedicalHistory;

/**
 * 编辑病史
 */
public interface MedicalHistoryEditContract {

    interface MedicalHistoryEditPresenter extends Presenter<MedicalHistoryEditView> {

    }

    interface MedicalHistoryEditView extends MvpView {
        void onHistoryEdited(WearerMedicalHistory medicalHistory);
    }
}
