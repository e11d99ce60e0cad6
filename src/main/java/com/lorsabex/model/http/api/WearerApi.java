/*
 * Retrofit service for wearers: editing a wearer, listing the account's wearers as previews, and
 * loading one wearer's full record. The edit and info calls both post a WearerParam, while list
 * sends only the token.
 */
package com.lorsabex.model.http.api;

import com.lorsabex.model.bean.MemberWearer;
import com.lorsabex.model.bean.WearerPreview;
import com.lorsabex.model.http.params.WearerParam;
import com.lorsabex.model.http.response.ResHttpResponse;

import io.reactivex.Observable;

import java.util.List;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;

public interface WearerApi {

    /**
     * The payload is typed Object, so only the wrapper comes back.
     */
    @POST("/wearer/edit")
    Observable<ResHttpResponse<Object>> edit(@Header("token") String token, @Body WearerParam reqParams);

    //佩戴者列表
    @GET("/wearer/list")
    Observable<ResHttpResponse<List<WearerPreview>>> list(@Header("token") String token);

    //获得佩戴者 具体信息
    @POST("/wearer/info")
    Observable<ResHttpResponse<MemberWearer>> info(@Header("token") String token, @Body WearerParam reqParams);

}
