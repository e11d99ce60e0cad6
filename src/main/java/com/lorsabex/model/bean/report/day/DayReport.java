/*
 * Wraps a DayBody with the wearer's identity, the report date and status fields, forming the top
 * level of a daily report. All fields are nullable and set through plain setters, with no checks
 * between them.
 */
package com.lorsabex.model.bean.report.day;

public class DayReport {
    private String wearerId;//佩戴者ID
    private String wearerName;//佩戴者名字
    private String info;//状态描述
    private Long wearerLiveTime;//使用时间
    /**
     * Kept as text; fixed-width year, month, day digits sort lexically in date order, but nothing
     * here checks the format.
     */
    private String date;// 日期,格式:yyyyMMdd
    /**
     * status and currentTime carry no rule in this class; they are stored and returned unchanged.
     */
    private Integer status;
    private Long currentTime;
    private DayBody body;

    public DayBody getBody() {
        return body;
    }

    public Long getCurrentTime() {
        return currentTime;
    }

    public String getDate() {
        return date;
    }

    public String getInfo() {
        return info;
    }

    public Integer getStatus() {
        return status;
    }

    public String getWearerId() {
        return wearerId;
    }

    public Long getWearerLiveTime() {
        return wearerLiveTime;
    }

    public String getWearerName() {
        return wearerName;
    }

    public void setBody(DayBody body) {
        this.body = body;
    }

    public void setCurrentTime(Long currentTime) {
        this.currentTime = currentTime;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public void setInfo(String info) {
        this.info = info;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    public void setWearerId(String wearerId) {
        this.wearerId = wearerId;
    }

    public void setWearerLiveTime(Long wearerLiveTime) {
        this.wearerLiveTime = wearerLiveTime;
    }

    public void setWearerName(String wearerName) {
        this.wearerName = wearerName;
    }
}
