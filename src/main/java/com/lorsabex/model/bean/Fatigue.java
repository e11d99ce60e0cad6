package com.lorsabex.model.bean;

/**
 * The latest fatigue of a wearer: value 0..100 and its text.
 */
public class Fatigue {

    private Integer value;

    private String desc;

    public Integer getValue() {
        return value;
    }

    public String getDesc() {
        return desc;
    }

    public void setValue(Integer value) {
        this.value = value;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }
}
