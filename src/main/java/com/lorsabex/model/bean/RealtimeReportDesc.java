package com.lorsabex.model.bean;

/**
 * One line of a realtime report and its status (0 normal to 3 serious).
 */
public class RealtimeReportDesc {

    private String desc;

    private Integer status;

    public String getDesc() {
        return desc;
    }

    public Integer getStatus() {
        return status;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }
}
