/*
 * Holds a day's sleep summary for DayBody: total duration, a bedtime marker, a late-night flag,
 * and alarm and grade codes, all nullable.
 */
package com.lorsabex.model.bean.report.day;

public class SleepItem {
    private Long totalDuration;//总睡眠时长
    private Integer bedtimeLate;//入睡时间(或上床时间) 判断是否晚于22:00
    private Boolean isLate;//是否熬夜(23点~5点算熬夜)
    private Integer alarm;//	告警值(0=非紧急 60=紧急)
    private Integer grade;//评级(0=正常，20=尚可，40=偏短/偏长，60=小于3小时)

    public Integer getAlarm() {
        return alarm;
    }

    /**
     * These accessors name the property bedtime, not bedtimeLate, so bean introspection sees the
     * property bedtime.
     */
    public Integer getBedtime() {
        return bedtimeLate;
    }

    public Integer getGrade() {
        return grade;
    }

    /**
     * getLate and setLate make the bean property late rather than isLate; for a boxed Boolean,
     * only a get-prefixed getter is recognised by bean introspection.
     */
    public Boolean getLate() {
        return isLate;
    }

    public Long getTotalDuration() {
        return totalDuration;
    }

    public void setAlarm(Integer alarm) {
        this.alarm = alarm;
    }

    public void setBedtime(Integer bedtime) {
        this.bedtimeLate = bedtime;
    }

    public void setGrade(Integer grade) {
        this.grade = grade;
    }

    public void setLate(Boolean late) {
        isLate = late;
    }

    public void setTotalDuration(Long totalDuration) {
        this.totalDuration = totalDuration;
    }

}
