package com.lorsabex.model.http.params;

/**
 * 血压 收缩压 舒张压 心率  校准值 Param
 */

public class BpCalParam {

    /**
     * The same body serves get, save and del in SettingApi.
     */
    public String wearerId;
    /**
     * 收缩压
     */
    public Integer sbp;
    /**
     * 舒张压
     */
    public Integer dbp;
    /**
     * 心率
     */
    public Integer hr;


}
