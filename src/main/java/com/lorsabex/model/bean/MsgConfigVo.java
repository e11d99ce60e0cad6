/*
 * Plain value holder for one member's message setting: an id, the member id, a creation time, a
 * message type, and two Integer switches for app push and SMS push. Accessors read and write the
 * private fields directly with no checks, so nulls pass through unchanged.
 */
package com.lorsabex.model.bean;

public class MsgConfigVo {

    private String id;
    private String memberId;
    private Long createTime;
    private Integer msgType;
    private Integer pushApp;
    private Integer pushSms;

    public Long getCreateTime() {
        return createTime;
    }

    public String getId() {
        return id;
    }

    public String getMemberId() {
        return memberId;
    }

    public Integer getMsgType() {
        return msgType;
    }

    public Integer getPushApp() {
        return pushApp;
    }

    public Integer getPushSms() {
        return pushSms;
    }

    public void setCreateTime(Long l) {
        this.createTime = l;
    }

    public void setId(String str) {
        this.id = str;
    }

    public void setMemberId(String str) {
        this.memberId = str;
    }

    public void setMsgType(Integer num) {
        this.msgType = num;
    }

    public void setPushApp(Integer num) {
        this.pushApp = num;
    }

    public void setPushSms(Integer num) {
        this.pushSms = num;
    }
}
