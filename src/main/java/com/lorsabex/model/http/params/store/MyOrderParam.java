/*
 * Order-list query holder; OrderListPresenter fills startTime and a fixed limit of 100.
 */
package com.lorsabex.model.http.params.store;

public class MyOrderParam {
    public String memberId;

    public String startTime;

    public Integer limit;
}
