/*
 * Retrofit service for a wearer's images: adding or deleting one image with a WearerImgParam, and
 * listing a wearer's images.
 */
package com.lorsabex.model.http.api;

import com.lorsabex.model.bean.WearImages;
import com.lorsabex.model.http.params.WearerImgParam;
import com.lorsabex.model.http.params.WearerParam;
import com.lorsabex.model.http.response.ResHttpResponse;

import io.reactivex.Observable;

import java.util.List;

import retrofit2.http.Body;
import retrofit2.http.Header;
import retrofit2.http.POST;

public interface WearerImgApi {

    @POST("/wearer/img/add")
    Observable<ResHttpResponse<WearImages>> add(@Header("token") String token, @Body WearerImgParam reqParams);

    @POST("/wearer/img/del")
    Observable<ResHttpResponse<Object>> del(@Header("token") String token, @Body WearerImgParam reqParams);

    /**
     * Listing posts a WearerParam rather than WearerImgParam, so the wearer is identified through
     * WearerParam's fields.
     */
    @POST("/wearer/img/list")
    Observable<ResHttpResponse<List<WearImages>>> imgs(@Header("token") String token, @Body WearerParam reqParams);
}
