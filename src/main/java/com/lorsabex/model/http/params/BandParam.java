/*
 * Mutable request body whose public fields are all reference types and stay null until set.
 */
package com.lorsabex.model.http.params;

public class BandParam {

    public String wearerId;

    public String alias;

    public String imei;

    public Integer relationId;

    public String pin;
}
