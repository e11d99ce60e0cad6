/*
 * Sends a bind request for a chosen wearer and, on success, merges the returned link into the
 * app-wide cache and the local database before notifying the view. The request is built from the
 * arguments plus the app token. It is composed through the RxSchedulers io and mainThread
 * transformers, and its subscription is registered with addDisposable.
 */
package com.lorsabex.bind.select.presenter;

import com.lorsabex.bind.select.contract.SelectWearerContract;
import com.lorsabex.base.presenter.BasePresenter;
import com.lorsabex.model.bean.MemberWearRef;
import com.lorsabex.model.http.params.BindParam;
import com.lorsabex.utils.JsonUtils;
import com.lorsabex.utils.RxSchedulers;
import com.lorsabex.utils.ApiObserver;

import java.util.ArrayList;
import java.util.List;

public class SelectWearerPresenter extends BasePresenter<SelectWearerContract.View2> implements SelectWearerContract.Presenter{

    public void bindWearer(String imei,String pin,String wearerId,Integer relationId){
        BindParam bindParam = new BindParam();
        bindParam.imei = imei;
        bindParam.pin = pin;
        bindParam.wearerId = wearerId;
        bindParam.relationId = relationId;
        addDisposable(apiManager.bindApi.selectBind(app.getToken(),bindParam)
                .compose(RxSchedulers.io())
                .compose(RxSchedulers.mainThread())
                .subscribeWith(new ApiObserver(view,false) {
                    public void onSuccess(MemberWearRef data) {
                        // The returned link is flagged as managed (isManager = 1) before caching,
                        // so both the list entry and any selected copy carry the flag.
                        data.setIsManager(1);
                        List<MemberWearRef> memberWearRefs = new ArrayList<>();
                        memberWearRefs.add(data);
                        // With no cached list yet, a new one-element list becomes the cache, and
                        // the table is cleared and rewritten to match it. Otherwise the link is
                        // appended to both the list and the table.
                        if(app.getMemberWearRefs()==null){
                            app.memberWearRefs = memberWearRefs;
                            dataManager.memberWearRefDao.deleteAll();
                            dataManager.memberWearRefDao.saveAll(memberWearRefs);
                        }else {
                            app.memberWearRefs.add(data);
                            dataManager.memberWearRefDao.save(data);
                        }
                        // Only the first bound wearer becomes the selected one, and an existing
                        // selection is kept. The selection is stored as JSON after its table is
                        // cleared, which leaves just this record.
                        if(app.getMemberWearRef()==null){
                            app.memberWearRef = data;
                            dataManager.selMemberWearRefDao.deleteAll();
                            dataManager.selMemberWearRefDao.save(JsonUtils.toJson(data));
                        }
                        view.showWearer(data);
                    }

                    // onNext forwards straight to onSuccess with a cast, so a payload that is not
                    // a MemberWearRef throws ClassCastException.
                    @Override
                    public void onNext(Object o) {
                        onSuccess((MemberWearRef) o);
                    }
                }));
    }
}
