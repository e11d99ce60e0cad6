/*
 * Declares the Retrofit endpoints for account work: password and SMS login, registration, logout,
 * profile reading and editing, phone change, password reset, guardian sub-accounts and message
 * settings. The method comments order registration as request a code, validate it, then submit the
 * password through reg, which returns a Member. Calls without a token header, namely login, the
 * registration steps, quick login, the image code and the password reset calls, can run before a
 * session exists; the others send the token. getRegImageCode is a GET with key and time query
 * parameters, and editMember and resetPassword use PATCH.
 */
package com.lorsabex.model.http.api;

import com.lorsabex.model.bean.Binder;
import com.lorsabex.model.bean.Member;
import com.lorsabex.model.bean.MsgConfigVo;
import com.lorsabex.model.http.params.BinderParam;
import com.lorsabex.model.http.params.MemberParam;
import com.lorsabex.model.http.params.MsgConfigParam;
import com.lorsabex.model.http.response.ResHttpResponse;

import io.reactivex.Observable;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.PATCH;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * 登录注册相关Api
 *
 */
public interface MemberApi {

	/**
	 * 账号登录
	 *
	 * @param member
	 * @return
	 */
	@POST("/login")
	Observable<ResHttpResponse<Member>> login(
		@Body MemberParam member);

	// 登出
	@POST("/logout")
	Observable<ResHttpResponse<Object>> logout(
		@Header("token") String token);

	/**
	 * 手机号注册[获取验证码]
	 *
	 * @param member
	 * @return
	 */
	@POST("/reg/sms")
	Observable<ResHttpResponse<Object>> regSms(
		@Body MemberParam member);


	/**
	 * 手机号注册，验证验证码
	 *
	 * @param member
	 * @return
	 */
	@POST("/reg/validate/sms")
	Observable<ResHttpResponse<Object>> regValidateSms(
		@Body MemberParam member);


	/**
	 * 手机号注册，提交密码
	 *
	 * @param member
	 * @return
	 */
	@POST("/reg")
	Observable<ResHttpResponse<Member>> reg(
		@Body MemberParam member);

	/**
	 * 获取注册图片验证码
	 *
	 * @return
	 */
	@GET("/quicklogin/img/code")
	Observable<ResHttpResponse<Object>> getRegImageCode(
		@Query("key") String key,
		@Query("time") long time);

	/**
	 * 快速登录，发送验证码
	 *
	 * @param member
	 * @return
	 */
	@POST("/quicklogin/sms")
	Observable<ResHttpResponse<Object>> quickLoginSms(
		@Body MemberParam member);

	/**
	 * 获取用户信息
	 */
	@GET("/member/info")
	Observable<ResHttpResponse<Member>> memberInfo(@Header("token") String token);


	/*********************快速登录｜ 注册*****************************************/
	/**
	 * 快速注册，提交快速登录信息
	 *
	 * @param member
	 * @return
	 */
	@POST("/quicklogin")
	Observable<ResHttpResponse<Member>> quickLogin(
		@Body MemberParam member);

	/**
	 * 手机号修改[获取验证码]
	 *
	 * @param member
	 * @return
	 */
	@POST("/member/edit/phone/sms")
	Observable<ResHttpResponse<Object>> editMemberPhoneSms(
		@Header("token") String token,
		@Body MemberParam member);

	/**
	 * 编辑用户信息
	 *
	 * @return
	 */
	@PATCH("/member/edit")
	Observable<ResHttpResponse<Object>> editMember(
		@Header("token") String token,
		@Body MemberParam member);

	/*********************忘记密码*****************************************/
	@POST("/member/isReg")
	Observable<ResHttpResponse<Object>> forgetSms(
		@Body MemberParam member
	);

	/**
	 * Posts the MemberParam to the forget validate path with no token header, like the other
	 * password reset calls, so it can run before login.
	 */
	@POST("/member/validate/forget")
	Observable<ResHttpResponse<Object>> forgetValidateSms(
		@Body MemberParam member
	);

	/**
	 * Uses PATCH rather than POST and again sends no token; the reset data travels only in the
	 * MemberParam body.
	 */
	@PATCH("/member/forgetPassword")
	Observable<ResHttpResponse<Object>> resetPassword(
		@Body MemberParam member
	);

	/*********************监护人相关接口*****************************************/

	/**
	 * 监护人增加
	 *
	 * @return
	 */
	@POST("/subaccount/add")
	Observable<ResHttpResponse<Binder>> addBinder(
		@Header("token") String token,
		@Body BinderParam binderParam);

	/**
	 * 监护人删除
	 *
	 * @return
	 */
	@POST("/subaccount/del")
	Observable<ResHttpResponse<Object>> delBinder(
		@Header("token") String token,
		@Body BinderParam binderParam);

	// 细项设置
	@GET("/member/msg/config/view")
	Observable<ResHttpResponse<MsgConfigVo>> getMsgConfig(
		@Header("token") String token);

	/**
	 * Counterpart of getMsgConfig: reads come back as MsgConfigVo, while writes send a
	 * MsgConfigParam and return only an untyped Object payload.
	 */
	@POST("/member/msg/config/edit")
	Observable<ResHttpResponse<Object>> setMsgConfig(
		@Header("token") String token,
		@Body MsgConfigParam param);

	/**
	 * Named checkMember but posts to the sub-account invite path, sending a BinderParam, the same
	 * body type as addBinder and delBinder.
	 */
	@POST("/subaccount/invite")
	Observable<ResHttpResponse<Object>> checkMember(
		@Header("token") String token,
		@Body BinderParam binderParam);
}
