/*
 * Groups fifteen HTTP API interfaces into one object, so callers reach any endpoint group through
 * a single injected instance. The constructor receives every interface in a fixed order and stores
 * each one; nothing is created or checked here. ApiMangaer_Factory calls that constructor
 * positionally, so any change to the parameter list must be made there in the same order.
 */
package com.lorsabex.model.http;

import com.lorsabex.model.http.api.BandApi;
import com.lorsabex.model.http.api.BindApi;
import com.lorsabex.model.http.api.HistoryDataApi;
import com.lorsabex.model.http.api.IndexApi;
import com.lorsabex.model.http.api.LocationApi;
import com.lorsabex.model.http.api.MemberApi;
import com.lorsabex.model.http.api.PushMsgApi;
import com.lorsabex.model.http.api.RealTimeApi;
import com.lorsabex.model.http.api.ReportApi;
import com.lorsabex.model.http.api.SettingApi;
import com.lorsabex.model.http.api.StoreApi;
import com.lorsabex.model.http.api.WearerApi;
import com.lorsabex.model.http.api.WearerContactsApi;
import com.lorsabex.model.http.api.WearerImgApi;
import com.lorsabex.model.http.api.WearerMedicalHistoryApi;

public class ApiMangaer {
    /**
     * Fields are public and not final, so any holder of this object can read them directly or
     * replace an API reference after construction.
     */
    public IndexApi indexApi;
    public MemberApi memberApi;
    public WearerApi wearerApi;
    public WearerContactsApi wearerContactsApi;
    public WearerMedicalHistoryApi wearerMedicalHistoryApi;
    public BandApi bandApi;
    public BindApi bindApi;
    public RealTimeApi realTimeApi;
    public PushMsgApi pushMsgApi;
    public WearerImgApi wearerImgApi;
    public HistoryDataApi historyDataApi;
    public SettingApi settingApi;
    public StoreApi storeApi;
    public LocationApi locationApi;
    public ReportApi reportApi;

    /**
     * Every parameter has a distinct type, so passing arguments in the wrong order fails to
     * compile instead of mixing up APIs.
     */
    public ApiMangaer(IndexApi indexApi,
                      MemberApi memberApi,
                      WearerApi wearerApi,
                      WearerContactsApi wearerContactsApi,
                      WearerMedicalHistoryApi wearerMedicalHistoryApi,
                      BandApi bandApi,
                      BindApi bindApi,
                      RealTimeApi realTimeApi,
                      PushMsgApi pushMsgApi,
                      WearerImgApi wearerImgApi,
                      HistoryDataApi historyDataApi,
                      SettingApi settingApi,
                      StoreApi storeApi,
                      LocationApi locationApi,
                      ReportApi reportApi) {
        // Only references are stored; a null argument is kept as null and fails only when code
        // calls through that field.
        this.indexApi = indexApi;
        this.memberApi = memberApi;
        this.wearerApi = wearerApi;
        this.wearerContactsApi = wearerContactsApi;
        this.wearerMedicalHistoryApi = wearerMedicalHistoryApi;
        this.bandApi = bandApi;
        this.bindApi = bindApi;
        this.realTimeApi = realTimeApi;
        this.pushMsgApi = pushMsgApi;
        this.wearerImgApi = wearerImgApi;
        this.historyDataApi = historyDataApi;
        this.settingApi = settingApi;
        this.storeApi = storeApi;
        this.locationApi = locationApi;
        this.reportApi = reportApi;
    }
}
