/*
 * Retrofit service for the report endpoints: daily, weekly and monthly summaries, plus monthly
 * lists of abnormal blood-pressure and heart-rate readings. Each method sends the session token in
 * a "token" header and a shared DataParam as the request body. Each returns an Observable wrapping
 * ResHttpResponse, and with Retrofit's RxJava adapter the request is only made when something
 * subscribes.
 */
package com.lorsabex.model.http.api;

import com.lorsabex.model.bean.Bp;
import com.lorsabex.model.bean.Hr;
import com.lorsabex.model.bean.report.day.DayReport;
import com.lorsabex.model.bean.report.month.MonthReport;
import com.lorsabex.model.bean.report.week.WeekReport;
import com.lorsabex.model.http.params.DataParam;
import com.lorsabex.model.http.response.ResHttpResponse;

import io.reactivex.Observable;

import java.util.List;

import retrofit2.http.Body;
import retrofit2.http.Header;
import retrofit2.http.POST;

public interface ReportApi {

    @POST("/report/daily")
    Observable<ResHttpResponse<DayReport>> getDayReport(@Header("token") String token, @Body DataParam reqParams);

    @POST("/report/weekly")
    Observable<ResHttpResponse<WeekReport>> getWeekReport(@Header("token") String token, @Body DataParam reqParams);

    @POST("/report/monthly")
    Observable<ResHttpResponse<MonthReport>> getMonthReport(@Header("token") String token, @Body DataParam reqParams);

    @POST("/report/monthly/bp/alarm")
    Observable<ResHttpResponse<List<Bp>>> getAbNormalBp(@Header("token") String token, @Body DataParam reqParams);

    @POST("/report/monthly/hr/alarm")
    Observable<ResHttpResponse<List<Hr>>> getAbNormalHr(@Header("token") String token, @Body DataParam reqParams);
}
