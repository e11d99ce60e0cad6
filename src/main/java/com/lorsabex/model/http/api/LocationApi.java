/*
 * Declares one Retrofit POST that fetches a wearer's current Location, sending the token header
 * and a DataParam body and returning an Observable of ResHttpResponse.
 */
package com.lorsabex.model.http.api;

import com.lorsabex.model.bean.Location;
import com.lorsabex.model.http.params.DataParam;
import com.lorsabex.model.http.response.ResHttpResponse;

import io.reactivex.Observable;

import retrofit2.http.Body;
import retrofit2.http.Header;
import retrofit2.http.POST;

public interface LocationApi {
	// 实时定位
	@POST("/location/index")
	Observable<ResHttpResponse<Location>> getLocation(
		@Header("token") String token,
		@Body DataParam param);

}
