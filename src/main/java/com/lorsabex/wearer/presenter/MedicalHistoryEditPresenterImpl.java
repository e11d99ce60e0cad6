/*
 * Sends the changed fields of an existing medical history entry, keyed by its id, to the edit
 * endpoint with app.getToken() and hands the returned entry to the view. Like the add presenter,
 * it chains applySchedulers and handleResult and registers the subscription through addDisposable.
 */
package com.lorsabex.wearer.presenter;

import com.lorsabex.base.presenter.BasePresenter;
import com.lorsabex.model.bean.WearerMedicalHistory;
import com.lorsabex.model.http.params.MedicalHistoryParam;
import com.lorsabex.utils.ApiObserver;
import com.lorsabex.utils.RxSchedulers;
import com.lorsabex.wearer.contract.MedicalHistoryEditContract.MedicalHistoryEditPresenter;
import com.lorsabex.wearer.contract.MedicalHistoryEditContract.MedicalHistoryEditView;

/**
 * 编辑病史
 */
public class MedicalHistoryEditPresenterImpl extends BasePresenter<MedicalHistoryEditView> implements MedicalHistoryEditPresenter {

    /**
     * id is the history entry's own id; wearerId is never set here, which is the reverse of
     * addMedicalHistory. The other five values are copied into the param as given, with no checks.
     */
    public void editMedicalHistory(String id, String disease, String hospital, String startDate, String endDate, String info) {
        MedicalHistoryParam medicalHistoryParam = new MedicalHistoryParam();
        medicalHistoryParam.id = id;
        medicalHistoryParam.disease = disease;
        medicalHistoryParam.hospital = hospital;
        medicalHistoryParam.startDate = startDate;
        medicalHistoryParam.endDate = endDate;
        medicalHistoryParam.info = info;

        addDisposable(
                apiManager.wearerMedicalHistoryApi.edit(app.getToken(), medicalHistoryParam)
                        .compose(RxSchedulers.applySchedulers())
                        .compose(RxSchedulers.handleResult())
                        .subscribeWith(new ApiObserver<WearerMedicalHistory>(view, false) {
                            // ApiObserver gets false as its second argument, as in the other
                            // mutating requests, whereas the load requests pass true.
                            @Override
                            public void onNext(WearerMedicalHistory medicalHistory) {
                                view.onHistoryEdited(medicalHistory);
                            }
                        })
        );
    }
}
