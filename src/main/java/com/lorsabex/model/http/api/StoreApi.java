/*
 * Retrofit service for the store: listing goods and recharge cards; creating, paying, cancelling
 * and querying orders; recharging; and listing the wearers that can be recharged. Calls made on
 * behalf of a user carry the token header, while the two goods catalogues send none. Most order
 * calls return an Order, so the caller can read the order's current state from each response.
 */
package com.lorsabex.model.http.api;

import com.lorsabex.model.bean.WearerPreview;
import com.lorsabex.model.bean.store.Good;
import com.lorsabex.model.bean.store.Order;
import com.lorsabex.model.http.params.store.CheckOrderParam;
import com.lorsabex.model.http.params.store.MyOrderParam;
import com.lorsabex.model.http.params.store.OrderDetailParam;
import com.lorsabex.model.http.params.store.PayOrderParam;
import com.lorsabex.model.http.params.store.RechargeParam;
import com.lorsabex.model.http.params.store.SubmitOrderParam;
import com.lorsabex.model.http.response.ResHttpResponse;

import io.reactivex.Observable;

import java.util.List;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;

public interface StoreApi {

    /**
     * GET /store/goods/list.json
     * <p>
     * 商品列表
     */
    @GET("/store/goods/list.json")
    Observable<ResHttpResponse<List<Good>>> getGoodsList();

    /**
     * The ".do" and ".json" suffixes are part of the literal request paths throughout this
     * service, so changing them changes the URL hit.
     */
    @POST("/store/order/submit.do")
    Observable<ResHttpResponse<Order>> createOrder(@Header("token") String token, @Body SubmitOrderParam reqParams);

    /**
     * Uses the same PayOrderParam body as rePayOrder. The payload is typed Object, so the caller
     * gets no order data back from a cancel.
     */
    @POST("/store/order/cancel.do")
    Observable<ResHttpResponse<Object>> cancelOrder(@Header("token") String token, @Body PayOrderParam reqParams);

    /**
     * Takes its own CheckOrderParam rather than PayOrderParam, and returns the Order so its
     * payment status can be read after paying.
     */
    @POST("/store/order/pay/status.do")
    Observable<ResHttpResponse<Order>> orderPayStatus(@Header("token") String token, @Body CheckOrderParam reqParams);

    @POST("/store/order/pay.do")
    Observable<ResHttpResponse<Order>> rePayOrder(@Header("token") String token, @Body PayOrderParam reqParams);

    @POST("/store/recharge.do")
    Observable<ResHttpResponse<Order>> recharge(@Header("token") String token, @Body RechargeParam reqParams);

    /**
     * POST /store/order/list.do
     * <p>
     * 订单列表一般充值订单
     */
    @POST("/store/order/list.do")
    Observable<ResHttpResponse<List<Order>>> queryOrder(@Header("token") String token, @Body MyOrderParam reqParams);

    @POST("/store/order/detail.do")
    Observable<ResHttpResponse<Order>> queryOrderDetail(@Header("token") String token, @Body OrderDetailParam reqParams);

    /**
     * Returns the same Good type as getGoodsList but from a separate recharge catalogue path, also
     * without a token.
     */
    @GET("/store/goods/recharge.json")
    Observable<ResHttpResponse<List<Good>>> getRechargeCardList();

    /**
     * GET /recharge/list
     * <p>
     * 返回当前用户可充值的佩戴者最小信息
     */
    @GET("/recharge/list")
    Observable<ResHttpResponse<List<WearerPreview>>> rechargeList(@Header("token") String token);
}
