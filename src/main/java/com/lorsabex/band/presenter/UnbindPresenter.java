/*
 * Unbinds a device on the server by imei and, once that succeeds, removes the wearer's ref from
 * local storage, refreshes the app's cached ref list and repairs the selected ref before telling
 * the view. It repeats BandPresenter.unbindDevice step for step, so a change to one likely belongs
 * in both.
 */
package com.lorsabex.band.presenter;

import com.lorsabex.band.contract.UnbindContract;
import com.lorsabex.base.presenter.BasePresenter;
import com.lorsabex.model.http.params.BindParam;
import com.lorsabex.utils.ApiCompletableObserver;
import com.lorsabex.utils.JsonUtils;
import com.lorsabex.utils.RxSchedulers;

public class UnbindPresenter extends BasePresenter<UnbindContract.View2> implements UnbindContract.Presenter {
    /**
     * id is the wearer id, used for the local deletion and returned to the view; only imei goes to
     * the server, so both must name the same device.
     */
    public void unbindDevice(final String id, String imei) {
        BindParam param = new BindParam();
        param.imei = imei;
        addDisposable(apiManager.bindApi.unBind(app.getToken(), param)
                .compose(RxSchedulers.applySchedulers())
                .compose(RxSchedulers.handleResult())
                .subscribeWith(new ApiCompletableObserver(view) {
                    @Override
                    public void onComplete() {
                        //local data
                        dataManager.memberWearRefDao.deleteByWearerId(id);
                        // Reload after the delete so the checks below see only the remaining refs.
                        app.memberWearRefs = dataManager.memberWearRefDao.findAll();
                        if (app.memberWearRefs == null || app.memberWearRefs.size() <= 0) {//no device left
                            dataManager.selMemberWearRefDao.deleteAll();
                            app.memberWearRef = null;
                        } else {//the unbound device was selected, select the first remaining one
                            // deleteAll runs before save so a single selection remains. For
                            // example, removing selected A from [A, B] selects B; removing
                            // unselected B keeps A.
                            if (app.getMemberWearRef().getId().equals(id)) {
                                dataManager.selMemberWearRefDao.deleteAll();
                                dataManager.selMemberWearRefDao.save(JsonUtils.toJson(app.getMemberWearRefs().get(0)));
                                app.memberWearRef = app.getMemberWearRefs().get(0);
                            }
                        }
                        //update view
                        view.onDeviceUnbound(id);
                    }
                })
        );
    }
}
