/*
 * Wraps one realtime report for a wearer: a RealtimeReportBody with the readings, the wearer id
 * and name, a status code, an info text and three time values. Accessors read and write the
 * private fields with no checks.
 */
package com.lorsabex.model.bean;

public class RealtimeReport {

    /**
     * May be null when no body was set, so callers must check before reading its values.
     */
    private RealtimeReportBody body;
    private Long currentTime;
    private String info;
    private Integer status;
    /**
     * time and timeStauts have same-named fields inside the body, and currentTime sits beside
     * them. No code here copies values between the report and its body, so each side may differ.
     */
    private Long time;
    private Integer timeStauts;
    private String wearerId;
    private String wearerName;

    public RealtimeReportBody getBody() {
        return body;
    }

    public Long getCurrentTime() {
        return currentTime;
    }

    public String getInfo() {
        return info;
    }

    public Integer getStatus() {
        return status;
    }

    public Long getTime() {
        return time;
    }

    public Integer getTimeStauts() {
        return timeStauts;
    }

    public String getWearerId() {
        return wearerId;
    }

    public String getWearerName() {
        return wearerName;
    }

    public void setBody(RealtimeReportBody realtimeReportBody) {
        this.body = realtimeReportBody;
    }

    public void setCurrentTime(Long l) {
        this.currentTime = l;
    }

    public void setInfo(String str) {
        this.info = str;
    }

    public void setStatus(Integer num) {
        this.status = num;
    }

    public void setTime(Long l) {
        this.time = l;
    }

    public void setTimeStauts(Integer num) {
        this.timeStauts = num;
    }

    public void setWearerId(String str) {
        this.wearerId = str;
    }

    public void setWearerName(String str) {
        this.wearerName = str;
    }
}
