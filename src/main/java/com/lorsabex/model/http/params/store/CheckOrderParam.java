/*
 * Pay-status request holder; both presenters shown set only orderId on it.
 */
package com.lorsabex.model.http.params.store;

public class CheckOrderParam {

    public String memberId;

    public String orderId;

}
