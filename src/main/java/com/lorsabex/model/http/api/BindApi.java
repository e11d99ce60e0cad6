/*
 * Declares the Retrofit POST endpoints of the device binding flow: checking a device, checking
 * bind state, first binding with or without an existing id, choosing a wearer to bind, binding
 * again and unbinding. Every call sends the token header and a BindParam body.
 */
package com.lorsabex.model.http.api;

import com.lorsabex.model.bean.CheckBind;
import com.lorsabex.model.bean.MemberWearRef;
import com.lorsabex.model.http.params.BindParam;
import com.lorsabex.model.http.response.ResHttpResponse;

import io.reactivex.Observable;

import retrofit2.http.Body;
import retrofit2.http.Header;
import retrofit2.http.POST;

/**
 * firstBind, selectBind and otherBind return MemberWearRef and checkBind returns CheckBind, while
 * checkImei, firstBindAddMore and unBind return an untyped Object payload, so callers of those
 * three can rely only on the response wrapper.
 */
public interface BindApi {
	/**
	 * 验证设备亲情账号
	 *
	 * @param imei
	 * @return
	 */
	@POST("/check/imei")
	Observable<ResHttpResponse<Object>> checkImei(
		@Header("token") String token,
		@Body BindParam imei);

	/**
	 * 获取是否解绑
	 *
	 * @return
	 */
	@POST("/check/bind")
	Observable<ResHttpResponse<CheckBind>> checkBind(
		@Header("token") String token,
		@Body BindParam param);

	/**
	 * 无id首次绑定
	 *
	 * @param param
	 * @return
	 */
	@POST("/first/bind")
	Observable<ResHttpResponse<MemberWearRef>> firstBind(
		@Header("token") String token,
		@Body BindParam param);

	/**
	 * 有id首次绑定
	 *
	 * @param param
	 * @return
	 */
	@POST("/first/add/more")
	Observable<ResHttpResponse<Object>> firstBindAddMore(
		@Header("token") String token,
		@Body BindParam param);

	/**
	 * 选择待绑定穿戴
	 *
	 * @param param
	 * @return
	 */
	@POST("/select/bind")
	Observable<ResHttpResponse<MemberWearRef>> selectBind(
		@Header("token") String token,
		@Body BindParam param);

	/**
	 * 再次绑定(无id)
	 *
	 * @param param
	 * @return
	 */
	@POST("/other/bind")
	Observable<ResHttpResponse<MemberWearRef>> otherBind(
		@Header("token") String token,
		@Body BindParam param);

	/**
	 * 解绑
	 *
	 * @param param
	 * @return
	 */
	@POST("/unBind")
	Observable<ResHttpResponse<Object>> unBind(
		@Header("token") String token,
		@Body BindParam param);
}
