/*
 * Retrofit service that adds and deletes a wearer's contacts, with each call posting a
 * ContactsParam along with the token header.
 */
package com.lorsabex.model.http.api;

import com.lorsabex.model.bean.WearContacts;
import com.lorsabex.model.http.params.ContactsParam;
import com.lorsabex.model.http.response.ResHttpResponse;

import io.reactivex.Observable;

import retrofit2.http.Body;
import retrofit2.http.Header;
import retrofit2.http.POST;

public interface WearerContactsApi {

    @POST("/wearer/contacts/add")
    Observable<ResHttpResponse<WearContacts>> add(@Header("token") String token, @Body ContactsParam reqParams);

    /**
     * Returns a WearContacts payload just like add, not an untyped Object.
     */
    @POST("/wearer/contacts/del")
    Observable<ResHttpResponse<WearContacts>> del(@Header("token") String token, @Body ContactsParam reqParams);
}
