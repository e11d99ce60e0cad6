/*
 * Request holder sent by both the repay and cancel calls, which set only orderId.
 */
package com.lorsabex.model.http.params.store;

public class PayOrderParam {

    public String memberId;

    public String orderId;

    public String clientIp;

}
