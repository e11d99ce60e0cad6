/*
 * Declares Retrofit POST endpoints for a wearer's stored history: heart rate, location, blood
 * pressure, sports and falls. Each call takes the token header and a DataParam body; heart rate,
 * location and blood pressure come back as lists, while sports and fall history each return a
 * single object.
 */
package com.lorsabex.model.http.api;

import com.lorsabex.model.bean.Fall;
import com.lorsabex.model.bean.Location;
import com.lorsabex.model.bean.Sport;
import com.lorsabex.model.bean.db.BpHistory;
import com.lorsabex.model.bean.db.HrHistory;
import com.lorsabex.model.http.params.DataParam;
import com.lorsabex.model.http.response.ResHttpResponse;

import io.reactivex.Observable;

import java.util.List;

import retrofit2.http.Body;
import retrofit2.http.Header;
import retrofit2.http.POST;

/**
 * getLocation here reads the history path and returns a list, unlike LocationApi.getLocation,
 * which posts the same DataParam to the current location path and returns one Location.
 */
public interface HistoryDataApi {

	// 心率当日历史
	@POST("/heartrate/history")
	Observable<ResHttpResponse<List<HrHistory>>> getHrHistory(
		@Header("token") String token,
		@Body DataParam param);

	// 位置
	@POST("/location/history")
	Observable<ResHttpResponse<List<Location>>> getLocation(
		@Header("token") String token,
		@Body DataParam param);

	// 血压当日历史
	@POST("/bloodPressure/history")
	Observable<ResHttpResponse<List<BpHistory>>> getBpHistory(
		@Header("token") String token,
		@Body DataParam param);

	// 运动数据
	@POST("/sports")
	Observable<ResHttpResponse<Sport>> getSportsHistory(
		@Header("token") String token,
		@Body DataParam param);

	// 跌倒当日历史
	@POST("/fall/history")
	Observable<ResHttpResponse<Fall>> getFallHistory(
		@Header("token") String token,
		@Body DataParam param);

}
