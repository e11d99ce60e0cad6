/*
 * Declares two Retrofit POST calls: registering the device push token with the server and fetching
 * the push message list.
 */
package com.lorsabex.model.http.api;

import com.lorsabex.model.bean.PushMsg;
import com.lorsabex.model.http.params.MemberParam;
import com.lorsabex.model.http.params.PushMsgParam;
import com.lorsabex.model.http.response.ResHttpResponse;

import io.reactivex.Observable;

import java.util.List;

import retrofit2.http.Body;
import retrofit2.http.Header;
import retrofit2.http.POST;

/**
 * regPushToken carries the session token in the header and the device push data inside the
 * MemberParam body, while getData pages through messages with a PushMsgParam.
 */
public interface PushMsgApi {
	/**
	 * 获取设备token注册到后台
	 *
	 * @param token
	 * @param param
	 * @return
	 */
	@POST("/member/push")
	Observable<ResHttpResponse<Object>> regPushToken(
		@Header("token") String token,
		@Body MemberParam param);


	/**
	 * 消息推送列表
	 *
	 * @return
	 */
	@POST("/pushmsg/list")
	Observable<ResHttpResponse<List<PushMsg>>> getData(
		@Header("token") String token,
		@Body PushMsgParam param);
}
