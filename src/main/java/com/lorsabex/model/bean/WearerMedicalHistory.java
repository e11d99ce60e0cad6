/*
 * One medical history entry for a wearer, linked back by wearerId. It holds the disease, the
 * hospital, free-text info, a start and end date, and record create and modify times. It
 * implements Serializable, and every field is a String or Long, which are themselves serializable.
 * No serialVersionUID is declared, so the runtime computes one from the class shape; adding or
 * removing a field changes that id.
 */
package com.lorsabex.model.bean;

import java.io.Serializable;

public class WearerMedicalHistory implements Serializable {
    public Long createTime;
    public String disease;
    /**
     * startDate and endDate are Long values that can each stay null. Nothing checks that the end
     * follows the start.
     */
    public Long endDate;
    public String hospital;
    public String id;
    public String info;
    public Long modifyTime;
    public Long startDate;
    /**
     * Back-reference to the owning wearer's id; a Wearer also holds these entries in its
     * medicalHistoryList.
     */
    public String wearerId;

    public Long getCreateTime() {
        return createTime;
    }

    public String getDisease() {
        return disease;
    }

    public Long getEndDate() {
        return endDate;
    }

    public String getHospital() {
        return hospital;
    }

    public String getId() {
        return id;
    }

    public String getInfo() {
        return info;
    }

    public Long getModifyTime() {
        return modifyTime;
    }

    public Long getStartDate() {
        return startDate;
    }

    public String getWearerId() {
        return wearerId;
    }

    public void setCreateTime(Long createTime) {
        this.createTime = createTime;
    }

    public void setDisease(String disease) {
        this.disease = disease;
    }

    public void setEndDate(Long endDate) {
        this.endDate = endDate;
    }

    public void setHospital(String hospital) {
        this.hospital = hospital;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setInfo(String info) {
        this.info = info;
    }

    public void setModifyTime(Long modifyTime) {
        this.modifyTime = modifyTime;
    }

    public void setStartDate(Long startDate) {
        this.startDate = startDate;
    }

    public void setWearerId(String wearerId) {
        this.wearerId = wearerId;
    }
}
