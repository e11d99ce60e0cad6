/*
 * Handles one wearer's band: it loads its info, edits alias and relation, deletes contacts and
 * binders, unbinds the device, and keeps the app's cached refs in step with local storage. Each
 * server call sends the app token, passes through the shared scheduler and result transforms, and
 * is registered with addDisposable. On success the matching view callback gets back the id or
 * alias the method was called with, so the view can update without reloading. The unbind path
 * rewrites the stored ref list and then the selected ref before it notifies the view.
 */
package com.lorsabex.band.presenter;

import com.lorsabex.band.contract.BandContract;
import com.lorsabex.base.presenter.BasePresenter;
import com.lorsabex.model.bean.BandInfo;
import com.lorsabex.model.bean.MemberWearRef;
import com.lorsabex.model.http.params.BandParam;
import com.lorsabex.model.http.params.BindParam;
import com.lorsabex.model.http.params.BinderParam;
import com.lorsabex.model.http.params.ContactsParam;
import com.lorsabex.utils.ApiCompletableObserver;
import com.lorsabex.utils.ApiObserver;
import com.lorsabex.utils.JsonUtils;
import com.lorsabex.utils.RxSchedulers;

public class BandPresenter extends BasePresenter<BandContract.View2>
        implements BandContract.Presenter {
    /**
     * Saves ref's alias under its id through memberWearRefDao, then reloads app.memberWearRefs
     * from the DAO so the cached list carries the new alias; app.memberWearRef is left as it is.
     */
    public void selectMemberWear(MemberWearRef ref) {
        dataManager.memberWearRefDao.setAlias3(ref.getId(), ref.getAlias());
        app.memberWearRefs = dataManager.memberWearRefDao.findAll();
    }

    public void loadBandInfo(String wearerId) {
        BandParam param = new BandParam();
        param.wearerId = wearerId;
        // onNext passes the BandInfo to the view; errors go to ApiObserver's own handling, as
        // onError is not overridden.
        addDisposable(apiManager.bandApi.getBandInfo(app.getToken(), param)
                .compose(RxSchedulers.applySchedulers())
                .compose(RxSchedulers.handleResult())
                .subscribeWith(new ApiObserver<BandInfo>(view, true) {
                    @Override
                    public void onNext(BandInfo bandInfo) {
                        view.showBandInfo(bandInfo);
                    }
                })
        );
    }

    /**
     * contactId is final so the completion callback can hand the same id back to the view.
     */
    public void deleteContact(String wearerId, final String contactId) {
        ContactsParam param = new ContactsParam();
        param.wearerId = wearerId;
        param.id = contactId;
        addDisposable(apiManager.wearerContactsApi.del(app.getToken(), param)
                .compose(RxSchedulers.applySchedulers())
                .compose(RxSchedulers.handleResult())
                .subscribeWith(new ApiCompletableObserver(view) {
                    @Override
                    public void onComplete() {
                        view.onContactDeleted(contactId);
                    }
                })
        );
    }

    public void editBand(String wearerId, final String alias, Integer relationId) {
        BandParam param = new BandParam();
        param.wearerId = wearerId;
        param.alias = alias;
        param.relationId = relationId;
        addDisposable(apiManager.bandApi.edit(app.getToken(), param)
                .compose(RxSchedulers.applySchedulers())
                .compose(RxSchedulers.handleResult())
                .subscribeWith(new ApiCompletableObserver(view) {
                    @Override
                    public void onComplete() {
                        view.onBandEdited(alias);
                    }
                })
        );
    }

    /**
     * Only a ref whose id matches the selected ref is applied: its alias is written to the
     * selected-ref store and it replaces app.memberWearRef. A ref with any other id is ignored.
     */
    public void onMemberWearChanged(MemberWearRef ref) {
        if (ref.getId().equals(app.getMemberWearRef().getId())) {
            dataManager.selMemberWearRefDao.setAlias2(ref.getId(), ref.getAlias());
            app.memberWearRef = ref;
        }
    }

    public void deleteBinder(String wearerId, final String subAccountId) {
        BinderParam param = new BinderParam();
        param.subAccountId = subAccountId;
        param.wearerId = wearerId;
        addDisposable(apiManager.memberApi.delBinder(app.getToken(), param)
                .compose(RxSchedulers.applySchedulers())
                .compose(RxSchedulers.handleResult())
                .subscribeWith(new ApiCompletableObserver(view) {
                    @Override
                    public void onComplete() {
                        view.onBinderDeleted(subAccountId);
                    }
                })
        );
    }

    /**
     * The server is told the imei, while id, the wearer id, drives the local deletion and the view
     * callback, so both must name the same device.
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
                        // Reload after the delete so the emptiness check and the fallback below
                        // see only the remaining refs.
                        app.memberWearRefs = dataManager.memberWearRefDao.findAll();
                        if (app.memberWearRefs == null || app.memberWearRefs.size() <= 0) {//no device left
                            dataManager.selMemberWearRefDao.deleteAll();
                            app.memberWearRef = null;
                        } else {//the unbound device was selected, select the first remaining one
                            // deleteAll runs before save so the store ends with a single
                            // selection. For example, removing selected ref A from [A, B, C]
                            // leaves [B, C], and B becomes selected; removing unselected C leaves
                            // A selected.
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
