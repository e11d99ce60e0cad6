/*
 * Goods item or recharge card as the store lists it, with its id, name, description and current
 * price.
 */
package com.lorsabex.model.bean.store;

/**
 * A goods item or recharge card of the store. currentPrice is in fen.
 */
public class Good {

    private String id;

    private String name;

    private String desc;

    /**
     * Price in fen as a Long: divide by 100 to get yuan, so 1990 is 19.90. A null price cannot be
     * unboxed.
     */
    private Long currentPrice;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getDesc() {
        return desc;
    }

    public Long getCurrentPrice() {
        return currentPrice;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public void setCurrentPrice(Long currentPrice) {
        this.currentPrice = currentPrice;
    }
}
