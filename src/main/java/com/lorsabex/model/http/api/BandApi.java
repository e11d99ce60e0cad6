/*
 * Declares Retrofit endpoints for wristband data, each a POST that sends the session in the token
 * header and returns an RxJava Observable wrapping the body in ResHttpResponse; the request runs
 * when the Observable is subscribed. getBandList sends no body, the other three send a BandParam,
 * and edit posts to the bind path although it is declared here.
 */
package com.lorsabex.model.http.api;

import com.lorsabex.model.bean.BandInfo;
import com.lorsabex.model.bean.BandStat;
import com.lorsabex.model.bean.MemberWearRef;
import com.lorsabex.model.http.params.BandParam;
import com.lorsabex.model.http.response.ResHttpResponse;

import io.reactivex.Observable;

import java.util.List;

import retrofit2.http.Body;
import retrofit2.http.Header;
import retrofit2.http.POST;

public interface BandApi {

	// 手环列表
	@POST("/band/list")
	Observable<ResHttpResponse<List<MemberWearRef>>> getBandList(
		@Header("token") String token);

	// 手环详情
	@POST("/band/info")
	Observable<ResHttpResponse<BandInfo>> getBandInfo(
		@Header("token") String token,
		@Body BandParam param);

	// 手环统计
	@POST("/band/stat")
	Observable<ResHttpResponse<BandStat>> getBandStat(
		@Header("token") String token,
		@Body BandParam param);

	// 编辑绑定
	@POST("/bind/edit")
	Observable<ResHttpResponse<Object>> edit(
		@Header("token") String token,
		@Body BandParam param);

}
