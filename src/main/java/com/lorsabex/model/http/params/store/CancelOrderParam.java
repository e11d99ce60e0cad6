/*
 * Plain request holder with a public member id and order id, no logic.
 */
package com.lorsabex.model.http.params.store;

public class CancelOrderParam {

    public String memberId;

    public String orderId;

}
