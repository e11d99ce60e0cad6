/*
 * Monitoring features, each pairing a display label, returned by key(), with an identifier string,
 * returned by value(); the identifiers are lowercase words joined by underscores.
 */
package com.lorsabex.constants;

public enum FunctionItemEnum {
    心率监测("心率监测","heart_rate"),
    血压监测("血压监测","blood_pressure"),
    血氧含量("血氧含量","blood_oxygen"),
    呼吸频率("呼吸频率","breathing_rate"),
    运动监控("运动监控","movement"),
    睡眠监控("睡眠监控","sleep"),
    体温监测("环境温度","body_temperature"),
    情绪状态("情绪状态","emotion"),
    疲劳程度("疲劳程度","fatigue"),
    久坐提醒("久坐提醒","sedentary_remind"),
    定位系统("定位系统","postion_system"),
    跌倒判定("跌倒判定","fall_observation");

    /**
     * Apart from 体温监测, whose label is 环境温度, every constant's label equals its own name().
     */
    private String key;
    private String value;
    FunctionItemEnum(String key,String value){
        this.key = key;
        this.value = value;
    }

    public String key(){
        return key;
    }

    public String value(){
        return value;
    }
}
