/*
 * Holds one day's fatigue value with its alarm and grade codes for DayBody; each is a nullable
 * Integer passed through plain accessors without range checks.
 */
package com.lorsabex.model.bean.report.day;

public class FatigueItem {
    private Integer value;//疲劳值
    private Integer alarm;//	告警值(0=非紧急 60=紧急)
    private Integer grade;//评级(0=无/正常，20=轻度疲劳，40=中度疲劳，60=重度疲劳)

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
