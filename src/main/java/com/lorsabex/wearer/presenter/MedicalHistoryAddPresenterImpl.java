/*
 * Turns the fields of a new medical history entry into a MedicalHistoryParam, sends it with
 * app.getToken() to the add endpoint and passes the stored entry back to the view. The request
 * runs through the RxSchedulers scheduler and result transformers, and its subscription is
 * registered through addDisposable, using the inherited app, apiManager and view.
 */
package com.lorsabex.wearer.presenter;

import com.lorsabex.base.presenter.BasePresenter;
import com.lorsabex.model.bean.WearerMedicalHistory;
import com.lorsabex.model.http.params.MedicalHistoryParam;
import com.lorsabex.utils.ApiObserver;
import com.lorsabex.utils.RxSchedulers;
import com.lorsabex.wearer.contract.MedicalHistoryAddContract.MedicalHistoryAddPresenter;
import com.lorsabex.wearer.contract.MedicalHistoryAddContract.MedicalHistoryAddView;

/**
 * 添加病史
 */
public class MedicalHistoryAddPresenterImpl extends BasePresenter<MedicalHistoryAddView> implements MedicalHistoryAddPresenter {

    /**
     * Sets wearerId on the param but not id; the edit presenter sets id instead and leaves
     * wearerId unset.
     */
    public void addMedicalHistory(String wearerId, String disease, String hospital, String startDate, String endDate, String info) {
        MedicalHistoryParam medicalHistoryParam = new MedicalHistoryParam();
        medicalHistoryParam.wearerId = wearerId;
        medicalHistoryParam.disease = disease;
        medicalHistoryParam.hospital = hospital;
        medicalHistoryParam.startDate = startDate;
        medicalHistoryParam.endDate = endDate;
        medicalHistoryParam.info = info;

        addDisposable(
                apiManager.wearerMedicalHistoryApi.add(app.getToken(), medicalHistoryParam)
                        .compose(RxSchedulers.applySchedulers())
                        .compose(RxSchedulers.handleResult())
                        .subscribeWith(new ApiObserver<WearerMedicalHistory>(view, false) {
                            // Runs only when the request yields a result; onHistoryAdded gets the
                            // object from the response, not the values that were sent.
                            @Override
                            public void onNext(WearerMedicalHistory medicalHistory) {
                                view.onHistoryAdded(medicalHistory);
                            }
                        })
        );
    }
}
