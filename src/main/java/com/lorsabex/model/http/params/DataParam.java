package com.lorsabex.model.http.params;

/**
 * 多个请求 公用Param
 */
public class DataParam {
    //direction 数据加载方向  imei 设备号

    public Integer limit;
    public String imei;
    /**
     * startTime and date are plain strings, so their format depends on whoever fills them.
     */
    public String startTime;
    public String wearerId;
    public Integer  direction;
    public String date;

    /**
     * 	年
     */
    public Integer year;

    /**
     * 	周数
     */
    public Integer week;

    /**
     * 	月份
     */
    public Integer month;

}
