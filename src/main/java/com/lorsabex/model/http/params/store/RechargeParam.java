/*
 * Holder of member id, one GoodsParam, Integer payWay, imei and client IP.
 */
package com.lorsabex.model.http.params.store;

public class RechargeParam {

    public String memberId;

    public GoodsParam goods;

    public Integer payWay;

    public String imei;

    public String clientIp;

}
