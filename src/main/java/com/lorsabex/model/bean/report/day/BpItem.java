/*
 * Holds one day's blood-pressure reading for the daily report body as four nullable integers with
 * plain getters and setters; nothing validates the values or keeps sbp above dbp.
 */
package com.lorsabex.model.bean.report.day;

public class BpItem {
    private Integer sbp;//收缩压
    private Integer dbp;//舒张压
    /**
     * Boxed types, so an unset alarm or grade reads as null and unboxing it throws
     * NullPointerException.
     */
    private Integer alarm;//	告警值(0=非紧急 60=紧急)
    private Integer grade;//评级(0=正常，20=低，40=正常高值，60=高)

    public Integer getAlarm() {
        return alarm;
    }

    public Integer getDbp() {
        return dbp;
    }

    public Integer getGrade() {
        return grade;
    }

    public Integer getSbp() {
        return sbp;
    }

    public void setAlarm(Integer alarm) {
        this.alarm = alarm;
    }

    public void setDbp(Integer dbp) {
        this.dbp = dbp;
    }

    public void setGrade(Integer grade) {
        this.grade = grade;
    }

    public void setSbp(Integer sbp) {
        this.sbp = sbp;
    }

}
