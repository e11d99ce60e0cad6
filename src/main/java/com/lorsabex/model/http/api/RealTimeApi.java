/*
 * Declares Retrofit POST endpoints that each return the latest reading of one measurement for a
 * wearer: heart rate, blood pressure, body temperature, steps, blood oxygen, fall, mood, sedentary
 * time, fatigue, sleep and breathing. All eleven take the token header and a DataParam body and
 * return an Observable of ResHttpResponse wrapping a single object.
 */
package com.lorsabex.model.http.api;

import com.lorsabex.model.bean.Bp;
import com.lorsabex.model.bean.Breath;
import com.lorsabex.model.bean.Fall;
import com.lorsabex.model.bean.Fatigue;
import com.lorsabex.model.bean.Hr;
import com.lorsabex.model.bean.Mood;
import com.lorsabex.model.bean.Sedentary;
import com.lorsabex.model.bean.Sleep;
import com.lorsabex.model.bean.Spo2;
import com.lorsabex.model.bean.Sport;
import com.lorsabex.model.bean.TempBody;
import com.lorsabex.model.http.params.DataParam;
import com.lorsabex.model.http.response.ResHttpResponse;

import io.reactivex.Observable;

import retrofit2.http.Body;
import retrofit2.http.Header;
import retrofit2.http.POST;

/**
 * getStep returns Sport, the type HistoryDataApi.getSportsHistory also returns, and getFall
 * returns the Fall type shared with getFallHistory, so changes to those beans affect both
 * interfaces. Some paths end in /index and others do not, so each path must be kept exactly as
 * written.
 */
public interface RealTimeApi {

	// 心率实时数据
	@POST("/heartrate/index")
	Observable<ResHttpResponse<Hr>> getHr(
		@Header("token") String token,
		@Body DataParam param);

	// 血压实时数据
	@POST("/bloodPressure/index")
	Observable<ResHttpResponse<Bp>> getbp(
		@Header("token") String token,
		@Body DataParam param);

	// 体温实时数据
	@POST("/temperature/index")
	Observable<ResHttpResponse<TempBody>> getTempBody(
		@Header("token") String token,
		@Body DataParam param);

	// 计步实时数据
	@POST("/step")
	Observable<ResHttpResponse<Sport>> getStep(
		@Header("token") String token,
		@Body DataParam param);

	// 血氧实时数据
	@POST("/oxygen/index")
	Observable<ResHttpResponse<Spo2>> getSpo2(
		@Header("token") String token,
		@Body DataParam param);

	// 跌倒实时数据
	@POST("/fall/index")
	Observable<ResHttpResponse<Fall>> getFall(
		@Header("token") String token,
		@Body DataParam param);

	// 情绪实时数据
	@POST("/mood/index")
	Observable<ResHttpResponse<Mood>> getMood(
		@Header("token") String token,
		@Body DataParam param);

	// 久坐实时数据
	@POST("/sedentary")
	Observable<ResHttpResponse<Sedentary>> getSendentary(
		@Header("token") String token,
		@Body DataParam param);

	// 疲劳实时数据
	@POST("/fatigue")
	Observable<ResHttpResponse<Fatigue>> getFatigue(
		@Header("token") String token,
		@Body DataParam param);

	// 睡眠实时数据
	@POST("/sleep")
	Observable<ResHttpResponse<Sleep>> getSleep(
		@Header("token") String token,
		@Body DataParam param);

	// 呼吸实时数据
	@POST("/breath/index")
	Observable<ResHttpResponse<Breath>> getBreath(
		@Header("token") String token,
		@Body DataParam param);


}
