package com.lorsabex.model.bean;

/**
 * The latest mood of a wearer, as a text.
 */
public class Mood {

    private String desc;

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }
}
