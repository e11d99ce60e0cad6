package com.lorsabex.model.bean;

/**
 * The latest breathing rate (rr, breaths per minute) of a wearer.
 */
public class Breath {

    private Integer rr;

    public Integer getRr() {
        return rr;
    }

    public void setRr(Integer rr) {
        this.rr = rr;
    }
}
