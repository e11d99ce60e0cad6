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

import io.reactivex.g;

import java.util.List;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;

/**
 * Store endpoints. Both goods catalogues are GET requests with no token. Order, recharge and
 * order-query actions are POSTs that carry the token header.
 */
public interface StoreApi {

    /**
     * GET /store/goods/list.json
     * <p>
     * 商品列表
     */
    @GET("/store/goods/list.json")
    g<ResHttpResponse<List<Good>>> getGoodsList();

    @POST("/store/order/submit.do")
    g<ResHttpResponse<Order>> createOrder(@Header("token") String token, @Body SubmitOrderParam reqParams);

    /**
     * Cancel and re-pay take the same PayOrderParam body.
     */
    @POST("/store/order/cancel.do")
    g<ResHttpResponse<Object>> cancelOrder(@Header("token") String token, @Body PayOrderParam reqParams);

    /**
     * Returns the Order itself rather than a separate status value.
     */
    @POST("/store/order/pay/status.do")
    g<ResHttpResponse<Order>> orderPayStatus(@Header("token") String token, @Body CheckOrderParam reqParams);

    @POST("/store/order/pay.do")
    g<ResHttpResponse<Order>> rePayOrder(@Header("token") String token, @Body PayOrderParam reqParams);

    /**
     * Recharge also returns an Order, like submit and re-pay.
     */
    @POST("/store/recharge.do")
    g<ResHttpResponse<Order>> recharge(@Header("token") String token, @Body RechargeParam reqParams);

    /**
     * POST /store/order/list.do
     * <p>
     * 订单列表一般充值订单
     */
    @POST("/store/order/list.do")
    g<ResHttpResponse<List<Order>>> queryOrder(@Header("token") String token, @Body MyOrderParam reqParams);

    @POST("/store/order/detail.do")
    g<ResHttpResponse<Order>> queryOrderDetail(@Header("token") String token, @Body OrderDetailParam reqParams);

    /**
     * Recharge cards share the Good type with the normal goods list.
     */
    @GET("/store/goods/recharge.json")
    g<ResHttpResponse<List<Good>>> getRechargeCardList();

    /**
     * GET /recharge/list
     * <p>
     * 返回当前用户可充值的佩戴者最小信息
     */
    @GET("/recharge/list")
    g<ResHttpResponse<List<WearerPreview>>> rechargeList(@Header("token") String token);
}
