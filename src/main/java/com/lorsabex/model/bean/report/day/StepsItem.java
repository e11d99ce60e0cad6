/*
 * Holds a day's step count with alarm and grade codes for DayBody; grades 40 and 60 each cover
 * both directions, too many or too few, so the grade alone does not say which.
 */
package com.lorsabex.model.bean.report.day;

public class StepsItem {
    private Integer count;//全天步数
    private Integer alarm;//	告警值(0=非紧急 60=紧急)
    private Integer grade;//评级(0=正常，20=尚可，40=偏多/偏少，60=过多/过少)

    public Integer getAlarm() {
        return alarm;
    }

    public Integer getCount() {
        return count;
    }

    public Integer getGrade() {
        return grade;
    }

    public void setAlarm(Integer alarm) {
        this.alarm = alarm;
    }

    public void setCount(Integer count) {
        this.count = count;
    }

    public void setGrade(Integer grade) {
        this.grade = grade;
    }

}
