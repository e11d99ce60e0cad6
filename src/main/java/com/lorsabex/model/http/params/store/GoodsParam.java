/*
 * Public-field holder for one goods entry: id, name and an Integer count.
 */
package com.lorsabex.model.http.params.store;

public class GoodsParam {

    public String goodsId;

    public String goodsName;

    public Integer count;

}
