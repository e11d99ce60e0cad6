/*
 * Retrofit service to add, delete and edit a wearer's medical-history records. Each call posts a
 * MedicalHistoryParam with the token header and gets a WearerMedicalHistory back.
 */
package com.lorsabex.model.http.api;

import com.lorsabex.model.bean.WearerMedicalHistory;
import com.lorsabex.model.http.params.MedicalHistoryParam;
import com.lorsabex.model.http.response.ResHttpResponse;

import io.reactivex.Observable;

import retrofit2.http.Body;
import retrofit2.http.Header;
import retrofit2.http.POST;

public interface WearerMedicalHistoryApi {

    @POST("/wearer/medicalHistory/add")
    Observable<ResHttpResponse<WearerMedicalHistory>> add(@Header("token") String token, @Body MedicalHistoryParam reqParams);

    /**
     * Deleting posts the same MedicalHistoryParam as add and edit, and still returns a
     * WearerMedicalHistory payload.
     */
    @POST("/wearer/medicalHistory/del")
    Observable<ResHttpResponse<WearerMedicalHistory>> del(@Header("token") String token, @Body MedicalHistoryParam reqParams);

    @POST("/wearer/medicalHistory/edit")
    Observable<ResHttpResponse<WearerMedicalHistory>> edit(@Header("token") String token, @Body MedicalHistoryParam reqParams);
}
