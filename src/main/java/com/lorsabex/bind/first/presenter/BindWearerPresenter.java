/*
 * Sends the first-bind request for a device and its wearer, then keeps the result in both the App
 * cache and the local DAO tables. bindWearer packs the device, wearer and contact fields into one
 * BindParam, posts it with the app token, and on success updates the wearer list, picks a default
 * selection if there is none, and finally shows the wearer in the view.
 */
package com.lorsabex.bind.first.presenter;

import com.lorsabex.base.presenter.BasePresenter;
import com.lorsabex.bind.first.contract.MemberWearRefContract;
import com.lorsabex.model.bean.MemberWearRef;
import com.lorsabex.model.http.params.BindParam;
import com.lorsabex.model.http.params.ContactsParam;
import com.lorsabex.model.http.params.WearerParam;
import com.lorsabex.utils.ApiObserver;
import com.lorsabex.utils.JsonUtils;
import com.lorsabex.utils.RxSchedulers;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.disposables.Disposable;

/**
 * 首次绑定
 */

public class BindWearerPresenter extends BasePresenter<MemberWearRefContract.MemberWearRefView> implements MemberWearRefContract.MemberWearRefPresenter {

	/**
	 * imei, pin, alias and relationId describe the binding, wearer* fills the nested WearerParam,
	 * and userName/userPhone become the ContactsParam.
	 */
	public void bindWearer(String imei, String pin, String alias, Integer relationId, String wearerName, String wearerPhone, Integer wearerSex, String userName, String userPhone) {
		BindParam bindParam = new BindParam();
		bindParam.imei = imei;
		bindParam.pin = pin;
		bindParam.alias = alias;
		bindParam.relationId = relationId;
		WearerParam wearerParam = new WearerParam();
		wearerParam.name = wearerName;
		wearerParam.phone = wearerPhone;
		wearerParam.sex = wearerSex;
		bindParam.wearer = wearerParam;
		ContactsParam contactsParam = new ContactsParam();
		contactsParam.name = userName;
		contactsParam.phone = userPhone;
		bindParam.contacts = contactsParam;
		// The request is authorised with app.getToken(), and the subscription is handed to
		// addDisposable.
		addDisposable((Disposable) apiManager.bindApi.firstBind(app.getToken(), bindParam)
				.compose(RxSchedulers.applySchedulers())
				.compose(RxSchedulers.handleResult())
				.subscribeWith(new ApiObserver<MemberWearRef>(view, false) {
					@Override
					public void onNext(MemberWearRef wearerInfo) {
						// The manager flag is set before caching, so the in-memory list and the
						// saved row both carry it.
						wearerInfo.setIsManager(1);
						List<MemberWearRef> list=new ArrayList<MemberWearRef>();
						list.add(wearerInfo);
						//将列表信息存入sqlite（若第一次列表为空，后续重复使用新列表，若列表不为空，在原列表添加信息）
						if (app.getMemberWearRefs() == null) {
							app.memberWearRefs = list;
							dataManager.memberWearRefDao.deleteAll();
							dataManager.memberWearRefDao.saveAll(list);
						} else {
							app.memberWearRefs.add(wearerInfo);
							dataManager.memberWearRefDao.save(wearerInfo);
						}

					    if (app.getMemberWearRef() == null) {  //当前选中为空时，以新绑定的佩戴者为默认选中
							app.memberWearRef = wearerInfo;   //更新app中的选中数据
				    	    // The selection table is cleared before the save, so it keeps a single
				    	    // row, stored as the wearer's JSON.
				    	    dataManager.selMemberWearRefDao.deleteAll();  //先删除已有的选中数据
					        dataManager.selMemberWearRefDao.save(JsonUtils.toJson(wearerInfo));
						}
						// The view is told only after both caches are updated.
						BindWearerPresenter.this.view.showMemberWearRef(wearerInfo);

					}
				}));

	}
}
