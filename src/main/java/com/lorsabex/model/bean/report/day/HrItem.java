/*
 * Holds one heart-rate value with alarm and grade codes; DayBody uses two instances, one for
 * normalHr and one for silentHr, each filled through plain accessors.
 */
package com.lorsabex.model.bean.report.day;

public class HrItem {
    private Integer value;//心率值
    private Integer alarm;//	告警值(0=非紧急 60=紧急)
    private Integer grade;//评级(0=正常，40=正常高值，60=高)

    public Integer getAlarm() {
        return alarm;
    }

    public Integer getGrade() {
        return grade;
    }

    public Integer getValue() {
        return value;
    }

    public void setAlarm(Integer alarm) {
        this.alarm = alarm;
    }

    public void setGrade(Integer grade) {
        this.grade = grade;
    }

    public void setValue(Integer value) {
        this.value = value;
    }

}
