/*
 * Declares Retrofit endpoints for home screen and app-level data: image upload, the index page,
 * banners, upgrade information and a realtime report.
 */
package com.lorsabex.model.http.api;

import com.lorsabex.model.bean.Banner;
import com.lorsabex.model.bean.Index;
import com.lorsabex.model.bean.RealtimeReport;
import com.lorsabex.model.bean.Upgrade;
import com.lorsabex.model.http.params.AppParam;
import com.lorsabex.model.http.params.BannerParam;
import com.lorsabex.model.http.params.DataParam;
import com.lorsabex.model.http.response.ResHttpResponse;

import io.reactivex.Observable;

import java.util.List;

import okhttp3.MultipartBody;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;

/**
 * uploadImg is a multipart request, so the file must be sent as a MultipartBody.Part; getBanner
 * and getUpgrade send no token header, and index is the only GET here, sending no body.
 */
public interface IndexApi {
	// 上传图片
	@Multipart
	@POST("/upload/img")
	Observable<ResHttpResponse<String>> uploadImg(
		@Header("token") String token,
		@Part MultipartBody.Part file);

	// 首页
	@GET("/index")
	Observable<ResHttpResponse<Index>> index(
		@Header("token") String token);

	// 轮播图
	@POST("/banner/list")
	Observable<ResHttpResponse<List<Banner>>> getBanner(
		@Body BannerParam bannerParam);

	// 获取升级接口
	@POST("/app/upgrade")
	Observable<ResHttpResponse<Upgrade>> getUpgrade(
		@Body AppParam appParam);

	// 实时报告
	@POST("/report/realtime")
	Observable<ResHttpResponse<RealtimeReport>> report(
		@Header("token") String token,
		@Body DataParam param);
}
