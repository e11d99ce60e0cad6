/*
 * Loads one wearer, deletes medical history entries and edits single wearer fields. Each edit
 * method fills a fresh WearerParam with the wearer id, one field or group of fields and a
 * WearerEditType tag, then calls editWearer. editWearer sends the param to wearerApi.edit and, on
 * completion, passes that method's fixed success message to onEditSuccess. editName and editPhone
 * also post a WearerPreviewIndexHolder on the default EventBus before the request, with index 1
 * and 2.
 */
package com.lorsabex.wearer.presenter;

import com.lorsabex.base.presenter.BasePresenter;
import com.lorsabex.constants.WearerEditType;
import com.lorsabex.event.WearerPreviewIndexHolder;
import com.lorsabex.model.bean.MemberWearer;
import com.lorsabex.model.bean.WearerMedicalHistory;
import com.lorsabex.model.bean.WearerPreview;
import com.lorsabex.model.http.params.MedicalHistoryParam;
import com.lorsabex.model.http.params.WearerParam;
import com.lorsabex.utils.ApiCompletableObserver;
import com.lorsabex.utils.ApiObserver;
import com.lorsabex.utils.RxSchedulers;
import com.lorsabex.wearer.contract.WearerInfoContract.WearerInfoPresenter;
import com.lorsabex.wearer.contract.WearerInfoContract.WearerInfoView;

import org.greenrobot.eventbus.EventBus;

/**
 * 佩戴者信息
 */
public class WearerInfoPresenterImpl extends BasePresenter<WearerInfoView> implements WearerInfoPresenter {

    /**
     * Shared by every edit method: message is captured by the observer and reaches onEditSuccess
     * only through onComplete. An error ends the stream without onComplete, so no success message
     * is shown when the edit fails.
     */
    private void editWearer(WearerParam wearerParam, final String message) {
        addDisposable(
                apiManager.wearerApi.edit(app.getToken(), wearerParam)
                        .compose(RxSchedulers.applySchedulers())
                        .compose(RxSchedulers.handleResult())
                        .subscribeWith(new ApiCompletableObserver(view) {
                            @Override
                            public void onComplete() {
                                view.onEditSuccess(message);
                            }
                        })
        );
    }

    /**
     * Reads only medicalHistory.id, so a null argument throws at once, before any request. The
     * same object, not a server copy, goes to onHistoryDeleted, so the view receives exactly the
     * entry it asked to delete.
     */
    public void deleteMedicalHistory(WearerMedicalHistory medicalHistory) {
        MedicalHistoryParam medicalHistoryParam = new MedicalHistoryParam();
        medicalHistoryParam.id = medicalHistory.id;


        addDisposable(
                apiManager.wearerMedicalHistoryApi.del(app.getToken(), medicalHistoryParam)
                        .compose(RxSchedulers.applySchedulers())
                        .compose(RxSchedulers.handleResult())
                        .subscribeWith(new ApiCompletableObserver(view) {
                            @Override
                            public void onComplete() {
                                view.onHistoryDeleted(medicalHistory);
                            }
                        })
        );
    }

    /**
     * Fetches the full MemberWearer for wearerId and shows it. This is the only read in this
     * presenter, and it passes true to ApiObserver.
     */
    public void loadWearer(String wearerId) {
        WearerParam wearerParam = new WearerParam();
        wearerParam.wearerId = wearerId;

        addDisposable(
                apiManager.wearerApi.info(app.getToken(), wearerParam)
                        .compose(RxSchedulers.applySchedulers())
                        .compose(RxSchedulers.handleResult())
                        .subscribeWith(new ApiObserver<MemberWearer>(view, true) {
                            @Override
                            public void onNext(MemberWearer wearer) {
                                view.showWearer(wearer);
                            }
                        })
        );
    }

    /**
     * sex is sent as given under the sex tag; no range check is made here.
     */
    public void editSex(String id, Integer sex) {
        WearerParam wearerParam = new WearerParam();
        wearerParam.id = id;
        wearerParam.sex = sex;
        wearerParam.wearerEditType = WearerEditType.sex;

        editWearer(wearerParam, "性别修改成功");
    }

    /**
     * Heart rate and both blood pressure values travel in one request tagged cal, so they succeed
     * or fail together.
     */
    public void editVitals(String id, Integer hr, Integer sbp, Integer dbp) {
        WearerParam wearerParam = new WearerParam();
        wearerParam.id = id;
        wearerParam.hr = hr;
        wearerParam.sbp = sbp;
        wearerParam.dbp = dbp;
        wearerParam.wearerEditType = WearerEditType.cal;

        editWearer(wearerParam, "心率血压修改成功");
    }


    /**
     * Builds a preview holding only id and name and passes it, with index 1, to the default
     * EventBus. This runs before the edit request is sent, so it happens even if the
     * edit then fails.
     */
    public void editName(String id, final String name) {
        WearerParam wearerParam = new WearerParam();
        wearerParam.id = id;
        wearerParam.name = name;
        wearerParam.wearerEditType = WearerEditType.name;

        WearerPreview wearerPreview = new WearerPreview();
        wearerPreview.setId(id);
        wearerPreview.setName(name);
        EventBus.getDefault().post(new WearerPreviewIndexHolder(1, wearerPreview));

        editWearer(wearerParam, "姓名修改成功");
    }

    /**
     * All six region values, names and codes, go in one request under the province tag; each is
     * set as given, with no check that a code matches its name.
     */
    public void editRegion(String id, String province, String provinceCode, String city, String cityCode, String district, String districtCode) {
        WearerParam wearerParam = new WearerParam();
        wearerParam.id = id;
        wearerParam.province = province;
        wearerParam.provinceCode = provinceCode;
        wearerParam.city = city;
        wearerParam.cityCode = cityCode;
        wearerParam.district = district;
        wearerParam.districtCode = districtCode;
        wearerParam.wearerEditType = WearerEditType.province;

        editWearer(wearerParam, "所在地区修改成功");
    }

    /**
     * stature is sent unchanged under the stature tag; this method does not check its range.
     */
    public void editStature(String id, Integer stature) {
        WearerParam wearerParam = new WearerParam();
        wearerParam.id = id;
        wearerParam.stature = stature;
        wearerParam.wearerEditType = WearerEditType.stature;

        editWearer(wearerParam, "身高修改成功");
    }

    /**
     * Like editName, posts a preview before the request, here holding id and phone with index 2;
     * the event goes out even if the edit then fails.
     */
    public void editPhone(String id, final String phone) {
        WearerParam wearerParam = new WearerParam();
        wearerParam.id = id;
        wearerParam.phone = phone;
        wearerParam.wearerEditType = WearerEditType.phone;

        WearerPreview wearerPreview = new WearerPreview();
        wearerPreview.setId(id);
        wearerPreview.setPhone(phone);
        EventBus.getDefault().post(new WearerPreviewIndexHolder(2, wearerPreview));

        editWearer(wearerParam, "电话修改成功");
    }

    /**
     * weight is forwarded as given, with null or out-of-range values not filtered here.
     */
    public void editWeight(String id, Integer weight) {
        WearerParam wearerParam = new WearerParam();
        wearerParam.id = id;
        wearerParam.weight = weight;
        wearerParam.wearerEditType = WearerEditType.weight;

        editWearer(wearerParam, "体重修改成功");
    }

    /**
     * nation is free text under the nation tag and is not checked against any list here.
     */
    public void editNation(String id, String nation) {
        WearerParam wearerParam = new WearerParam();
        wearerParam.id = id;
        wearerParam.nation = nation;
        wearerParam.wearerEditType = WearerEditType.nation;

        editWearer(wearerParam, "民族修改成功");
    }

    /**
     * living is an Integer sent as given; this method does not check which values are allowed.
     */
    public void editLiving(String id, Integer living) {
        WearerParam wearerParam = new WearerParam();
        wearerParam.id = id;
        wearerParam.living = living;
        wearerParam.wearerEditType = WearerEditType.living;

        editWearer(wearerParam, "居住环境修改成功");
    }

    /**
     * birthdate is sent as the given string; this method does not parse or check its format.
     */
    public void editBirthdate(String id, String birthdate) {
        WearerParam wearerParam = new WearerParam();
        wearerParam.id = id;
        wearerParam.birthdate = birthdate;
        wearerParam.wearerEditType = WearerEditType.birthdate;

        editWearer(wearerParam, "出生日期修改成功");
    }

    /**
     * alone is an Integer passed through unchecked under the alone tag.
     */
    public void editAlone(String id, Integer alone) {
        WearerParam wearerParam = new WearerParam();
        wearerParam.id = id;
        wearerParam.alone = alone;
        wearerParam.wearerEditType = WearerEditType.alone;

        editWearer(wearerParam, "是否独居修改成功");
    }

    /**
     * Sets only the free-text address, unlike editRegion, which carries the structured province,
     * city and district values.
     */
    public void editAddress(String id, String address) {
        WearerParam wearerParam = new WearerParam();
        wearerParam.id = id;
        wearerParam.address = address;
        wearerParam.wearerEditType = WearerEditType.address;

        editWearer(wearerParam, "地址修改成功");
    }

    /**
     * relation is an Integer forwarded without validation under the relation tag.
     */
    public void editRelation(String id, Integer relation) {
        WearerParam wearerParam = new WearerParam();
        wearerParam.id = id;
        wearerParam.relation = relation;
        wearerParam.wearerEditType = WearerEditType.relation;

        editWearer(wearerParam, "关系修改成功");
    }

    /**
     * eatingHabits is sent as free text, unchanged, under its own tag.
     */
    public void editEatingHabits(String id, String eatingHabits) {
        WearerParam wearerParam = new WearerParam();
        wearerParam.id = id;
        wearerParam.eatingHabits = eatingHabits;
        wearerParam.wearerEditType = WearerEditType.eatingHabits;

        editWearer(wearerParam, "饮食习惯修改成功");
    }

    /**
     * hobby is sent as free text, unchanged; an empty string is not treated specially here.
     */
    public void editHobby(String id, String hobby) {
        WearerParam wearerParam = new WearerParam();
        wearerParam.id = id;
        wearerParam.hobby = hobby;
        wearerParam.wearerEditType = WearerEditType.hobby;

        editWearer(wearerParam, "兴趣爱好修改成功");
    }
}
