/*
 * Order-detail query holder; OrderDetailPresenter sets only orderId before queryOrderDetail.
 */
package com.lorsabex.model.http.params.store;

public class OrderDetailParam {

    public String memberId;

    public String orderId;

}
