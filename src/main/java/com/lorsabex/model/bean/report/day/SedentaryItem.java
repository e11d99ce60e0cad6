/*
 * Holds a day's total sedentary duration as a Long alongside alarm and grade codes for DayBody;
 * this class fixes no unit for totalDuration, and every field may be null.
 */
package com.lorsabex.model.bean.report.day;

public class SedentaryItem {
    private Long totalDuration;//总久坐时长
    private Integer alarm;//	告警值(0=非紧急 60=紧急)
    private Integer grade;//评级(0=正常，20=尚可，40=偏多，60=过多)

    public Integer getAlarm() {
        return alarm;
    }

    public Integer getGrade() {
        return grade;
    }

    public Long getTotalDuration() {
        return totalDuration;
    }

    public void setAlarm(Integer alarm) {
        this.alarm = alarm;
    }

    public void setGrade(Integer grade) {
        this.grade = grade;
    }

    public void setTotalDuration(Long totalDuration) {
        this.totalDuration = totalDuration;
    }

}
