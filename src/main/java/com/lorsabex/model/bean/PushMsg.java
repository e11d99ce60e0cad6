/*
 * Carries one pushed message: identifiers, the target member and device imei, a type and an alarm
 * type, and title, content, detail and extend text. It also holds creation, push and read times
 * plus a read marker. The fields are public and are also wrapped by getters and setters, so code
 * may reach them either way and both routes see the same value.
 */
package com.lorsabex.model.bean;

public class PushMsg {

    /**
     * Numeric fields are wrapper types that start as null, so unboxing alarmType, read or type
     * without a check throws a NullPointerException.
     */
    public Integer alarmType;
    public String content;
    public Long createTime;
    public String detail;
    public String extend;
    public String id;
    public String imei;
    public Long pushTime;
    /**
     * read is an Integer marker rather than a boolean, and readTime is stored separately; nothing
     * here keeps the two consistent.
     */
    public Integer read;
    public Long readTime;
    public String title;
    public String toMember;
    public Integer type;

    public Integer getAlarmType() {
        return alarmType;
    }

    public String getContent() {
        return content;
    }

    public Long getCreateTime() {
        return createTime;
    }

    public String getDetail() {
        return detail;
    }

    public String getExtend() {
        return extend;
    }

    public String getId() {
        return id;
    }

    public String getImei() {
        return imei;
    }

    public Long getPushTime() {
        return pushTime;
    }

    public Integer getRead() {
        return read;
    }

    public Long getReadTime() {
        return readTime;
    }

    public String getTitle() {
        return title;
    }

    public String getToMember() {
        return toMember;
    }

    public Integer getType() {
        return type;
    }

    public void setAlarmType(Integer num) {
        this.alarmType = num;
    }

    public void setContent(String str) {
        this.content = str;
    }

    public void setCreateTime(Long l) {
        this.createTime = l;
    }

    public void setDetail(String str) {
        this.detail = str;
    }

    public void setExtend(String str) {
        this.extend = str;
    }

    public void setId(String str) {
        this.id = str;
    }

    public void setImei(String str) {
        this.imei = str;
    }

    public void setPushTime(Long l) {
        this.pushTime = l;
    }

    public void setRead(Integer num) {
        this.read = num;
    }

    public void setReadTime(Long l) {
        this.readTime = l;
    }

    public void setTitle(String str) {
        this.title = str;
    }

    public void setToMember(String str) {
        this.toMember = str;
    }

    public void setType(Integer num) {
        this.type = num;
    }
}
