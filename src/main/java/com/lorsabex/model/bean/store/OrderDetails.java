/*
 * One line of an order: the goods name, description and picture, the unit price and the count.
 * Because it is Serializable, it can be put in an Intent or Bundle.
 */
package com.lorsabex.model.bean.store;

import java.io.Serializable;

/**
 * One line of an order: the goods, its unit price in fen and the count.
 */
public class OrderDetails implements Serializable {

    private String goodsName;

    private String goodsDesc;

    private String goodsPic;

    /**
     * Unit price in fen, not the line total. The line total is price times count, for example 1990
     * × 3 = 5970 fen, or 59.70 yuan.
     */
    private Long price;

    /**
     * Boxed, so an absent count is null rather than 0.
     */
    private Integer count;

    public String getGoodsName() {
        return goodsName;
    }

    public String getGoodsDesc() {
        return goodsDesc;
    }

    public String getGoodsPic() {
        return goodsPic;
    }

    public Long getPrice() {
        return price;
    }

    public Integer getCount() {
        return count;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    public void setGoodsDesc(String goodsDesc) {
        this.goodsDesc = goodsDesc;
    }

    public void setGoodsPic(String goodsPic) {
        this.goodsPic = goodsPic;
    }

    public void setPrice(Long price) {
        this.price = price;
    }

    public void setCount(Integer count) {
        this.count = count;
    }
}
