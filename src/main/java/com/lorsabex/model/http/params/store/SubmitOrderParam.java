/*
 * Combines member id, ReceiptParam, ReceiveParam, a GoodsParam list, payWay, imei and client IP
 * into one request holder.
 */
package com.lorsabex.model.http.params.store;

import java.util.List;

public class SubmitOrderParam {

    public String memberId;

    public ReceiptParam receipt;

    public ReceiveParam receive;

    public List<GoodsParam> goodses;

    public Integer payWay;

    public String imei;

    public String clientIp;
}
