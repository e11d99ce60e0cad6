/*
 * Sends extra profile details for an already identified wearer: bindMoreWearers copies the form
 * values into a WearerParam, attaches images and medical history lists to a BindParam, and posts
 * it with the app token. On completion the view moves on with showBindStep; nothing is written to
 * the App or the DAO.
 */
package com.lorsabex.bind.first.presenter;

import com.lorsabex.base.presenter.BasePresenter;
import com.lorsabex.bind.first.contract.FirstBindContract;
import com.lorsabex.model.http.params.BindParam;
import com.lorsabex.model.http.params.MedicalHistoryParam;
import com.lorsabex.model.http.params.WearerImgParam;
import com.lorsabex.model.http.params.WearerParam;
import com.lorsabex.utils.ApiCompletableObserver;
import com.lorsabex.utils.RxSchedulers;
import com.lorsabex.utils.StringUtils;

import java.util.List;

import io.reactivex.disposables.Disposable;

/**
 * 添加更多佩戴者
 */

public class MoreWearersPresenter extends BasePresenter<FirstBindContract.FirstBindViewContract> implements FirstBindContract.FirstBindPresenterContract {

	/**
	 * Numeric fields arrive as text; id names the wearer whose details are being added.
	 */
	public void bindMoreWearers(String id, String hr, String normalSystolicPreesure, String normalDiastolicPressure, String nation, String stature, String weight, String birthdate, Integer living, Integer alone, String provinceCode, String province, String cityCode, String city, String districtCode, String district, String address, String eatingHabits, String hobby, List<WearerImgParam> imgs, List<MedicalHistoryParam> mhs) {
		BindParam bindParam = new BindParam();
		WearerParam wearerParam = new WearerParam();
		wearerParam.id = id;
		// An empty hr, blood pressure, stature or weight leaves that field unset; a non-numeric
		// value such as "72.5" makes Integer.parseInt throw NumberFormatException before any
		// request is made.
		if(!StringUtils.isEmpty(hr))
		wearerParam.hr = Integer.parseInt(hr);
		if(!StringUtils.isEmpty(normalSystolicPreesure))
		wearerParam.sbp =Integer.parseInt(normalSystolicPreesure);
		if(!StringUtils.isEmpty(normalDiastolicPressure))
		wearerParam.dbp = Integer.parseInt(normalDiastolicPressure);
		wearerParam.nation = nation;
		if(!StringUtils.isEmpty(stature))
		wearerParam.stature =Integer.parseInt(stature);
		if(!StringUtils.isEmpty(weight))
		wearerParam.weight = Integer.parseInt(weight);
		wearerParam.alone = alone;
		wearerParam.living = living;
		wearerParam.birthdate = birthdate;
		// Country and its code are fixed here rather than taken from the caller.
		wearerParam.country = "中国";
		wearerParam.countryCode = "86";
		wearerParam.province = province;
		wearerParam.provinceCode = provinceCode;
		wearerParam.city = city;
		wearerParam.cityCode = cityCode;
		wearerParam.district = district;
		wearerParam.districtCode = districtCode;
		wearerParam.address = address;
		wearerParam.eatingHabits = eatingHabits;
		wearerParam.hobby = hobby;
		// Only wearer, imgs and mhs are set on this BindParam; no imei, pin or contacts are sent.
		bindParam.wearer = wearerParam;
		bindParam.imgs = imgs;
		bindParam.mhs = mhs;

		// The call completes without a payload, so an ApiCompletableObserver is used and only
		// onComplete is handled.
		addDisposable((Disposable) apiManager.bindApi.firstBindAddMore(app.getToken(), bindParam)
				.compose(RxSchedulers.applySchedulers())
				.compose(RxSchedulers.handleResult())
				.subscribeWith(new ApiCompletableObserver(view) {
					@Override
					public void onComplete() {
						MoreWearersPresenter.this.view.showBindStep();
					}
				}));

	}
}
