/*
 * Retrofit service for device settings: reading and saving a wearer's geofence, fetching the
 * support hotline list, and reading, saving or deleting blood-pressure calibration values. Calls
 * that need a session pass the token in a "token" header. Save and delete results are typed
 * Object, so callers get only the wrapper with no typed payload.
 */
package com.lorsabex.model.http.api;

import com.lorsabex.model.bean.BpCal;
import com.lorsabex.model.bean.GeoFencing;
import com.lorsabex.model.bean.HotLine;
import com.lorsabex.model.http.params.BpCalParam;
import com.lorsabex.model.http.params.GeoFencingParam;
import com.lorsabex.model.http.response.ResHttpResponse;

import io.reactivex.Observable;

import java.util.List;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;

public interface SettingApi {

    /**
     * The leading slash makes the path absolute, so Retrofit resolves it against the base URL's
     * host and drops any path segment the base URL carries.
     */
    @POST("/geofencing/get")
    Observable<ResHttpResponse<GeoFencing>> getFence(@Header("token") String token, @Body GeoFencingParam reqParams);

    @POST("/geofencing/save")
    Observable<ResHttpResponse<Object>> saveFence(@Header("token") String token, @Body GeoFencingParam reqParams);

    /**
     * Sends neither a token header nor a body, unlike every other call in this service.
     */
    @GET("/cs/hotline")
    Observable<ResHttpResponse<List<HotLine>>> getHotLine();

    /**
     * 获取校准值
     */
    @POST("/bpcal/get")
    Observable<ResHttpResponse<BpCal>> getBpCal(@Header("token") String token, @Body BpCalParam reqParams);

    /**
     * 保存或编辑
     */
    @POST("/bpcal/save")
    Observable<ResHttpResponse<Object>> saveBpCal(@Header("token") String token, @Body BpCalParam reqParams);

    /**
     * 删除
     */
    @POST("/bpcal/del")
    Observable<ResHttpResponse<Object>> delBpCal(@Header("token") String token, @Body BpCalParam reqParams);
}
