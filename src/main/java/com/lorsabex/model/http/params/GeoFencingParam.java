/*
 * Request body for the fence get and save calls in SettingApi; lat and lng travel as strings,
 * radius and status as Integers, and all of them are nullable.
 */
package com.lorsabex.model.http.params;

public class GeoFencingParam {

    public String wearerId;
    public Integer status;

    /**
     * 纬度.当设置电子围栏功能时， 当新增修改电子围栏时必选
     */
    public String lat;

    /**
     * 经度. 当设置电子围栏功能时， 当新增修改电子围栏时必选
     */
    public String lng;

    /**
     * 半径.当设置电子围栏功能时，当新增修改电子围栏时必选
     */
    public Integer radius;
}
