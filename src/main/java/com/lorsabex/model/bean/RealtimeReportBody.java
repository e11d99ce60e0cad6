/*
 * Holds the values of one realtime report: blood pressure as sbp and dbp, plus hr, rr, spo2,
 * steps, mood, fatigue and sedentary readings, each with an Integer status code. It also carries
 * tip texts, a list of RealtimeReportDesc entries, a title, a time and a report status. Each
 * reading and its status are separate fields with their own getter and setter, so nothing keeps a
 * status in step with its value. All numbers are wrapper types and may be null.
 */
package com.lorsabex.model.bean;

import java.util.List;

public class RealtimeReportBody {

    /**
     * bpStatus is the single status for the pair sbp and dbp; there is no separate status for each
     * pressure value.
     */
    private Integer bpStatus;

    private Integer dbp;

    /**
     * setDescriptions stores the caller's list reference and getDescriptions returns that same
     * reference, so changes made through either side are visible to the other. The list may also
     * be null.
     */
    private List<RealtimeReportDesc> descriptions;

    private Integer fatigue;

    private Integer fatigueStatus;

    /**
     * fatigueTip and moodTip are free text kept next to their numbers; nothing ties a tip to the
     * value it accompanies.
     */
    private String fatigueTip;

    private Integer hr;

    private Integer hrStatus;

    private Integer mood;

    private Integer moodStatus;

    private String moodTip;

    /**
     * The status fields hold raw Integer codes. RealtimeReportStatus defines 0 to 3, but this
     * class never checks against that enum, so a value such as 7 is kept as given.
     */
    private Integer reportStatus;

    private Integer rr;

    private Integer rrStatus;

    private Integer sbp;

    private Integer sedentary;

    private Integer sedentaryStatus;

    private Integer spo2;

    private Integer spo2Status;

    private Integer steps;
    private Integer stepsStatus;

    /**
     * These fields share names with fields in RealtimeReport but are separate storage.
     */
    private Long time;
    private Integer timeStauts;

    private String title;


    /**
     * Getters return null for any value that was never set, so unbox only after a null check.
     */
    public Integer getBpStatus() {
        return bpStatus;
    }

    public Integer getDbp() {
        return dbp;
    }

    public List<RealtimeReportDesc> getDescriptions() {
        return descriptions;
    }

    public Integer getFatigue() {
        return fatigue;
    }

    public Integer getFatigueStatus() {
        return fatigueStatus;
    }

    public String getFatigueTip() {
        return fatigueTip;
    }

    public Integer getHr() {
        return hr;
    }

    public Integer getHrStatus() {
        return hrStatus;
    }

    public Integer getMood() {
        return mood;
    }

    public Integer getMoodStatus() {
        return moodStatus;
    }

    public String getMoodTip() {
        return moodTip;
    }

    public Integer getReportStatus() {
        return reportStatus;
    }

    public Integer getRr() {
        return rr;
    }

    public Integer getRrStatus() {
        return rrStatus;
    }

    public Integer getSbp() {
        return sbp;
    }

    public Integer getSedentary() {
        return sedentary;
    }

    public Integer getSedentaryStatus() {
        return sedentaryStatus;
    }

    public Integer getSpo2() {
        return spo2;
    }

    public Integer getSpo2Status() {
        return spo2Status;
    }

    public Integer getSteps() {
        return steps;
    }

    public Integer getStepsStatus() {
        return stepsStatus;
    }

    public Long getTime() {
        return time;
    }

    public Integer getTimeStauts() {
        return timeStauts;
    }

    public String getTitle() {
        return title;
    }

    public void setBpStatus(Integer num) {
        this.bpStatus = num;
    }

    public void setDbp(Integer dbp) {
        this.dbp = dbp;
    }

    public void setDescriptions(List<RealtimeReportDesc> descriptions) {
        this.descriptions = descriptions;
    }

    public void setFatigue(Integer fatigue) {
        this.fatigue = fatigue;
    }

    public void setFatigueStatus(Integer fatigueStatus) {
        this.fatigueStatus = fatigueStatus;
    }

    public void setFatigueTip(String fatigueTip) {
        this.fatigueTip = fatigueTip;
    }

    public void setHr(Integer num) {
        this.hr = num;
    }

    public void setHrStatus(Integer hrStatus) {
        this.hrStatus = hrStatus;
    }

    public void setMood(Integer num) {
        this.mood = num;
    }

    public void setMoodStatus(Integer moodStatus) {
        this.moodStatus = moodStatus;
    }

    public void setMoodTip(String moodTip) {
        this.moodTip = moodTip;
    }

    public void setReportStatus(Integer num) {
        this.reportStatus = num;
    }

    public void setRr(Integer num) {
        this.rr = num;
    }

    public void setRrStatus(Integer num) {
        this.rrStatus = num;
    }

    public void setSbp(Integer num) {
        this.sbp = num;
    }

    public void setSedentary(Integer num) {
        this.sedentary = num;
    }

    public void setSedentaryStatus(Integer sedentaryStatus) {
        this.sedentaryStatus = sedentaryStatus;
    }

    public void setSpo2(Integer num) {
        this.spo2 = num;
    }

    public void setSpo2Status(Integer spo2Status) {
        this.spo2Status = spo2Status;
    }

    public void setSteps(Integer num) {
        this.steps = num;
    }

    public void setStepsStatus(Integer stepsStatus) {
        this.stepsStatus = stepsStatus;
    }

    public void setTime(Long l) {
        this.time = l;
    }

    public void setTimeStauts(Integer num) {
        this.timeStauts = num;
    }

    public void setTitle(String str) {
        this.title = str;
    }


}
