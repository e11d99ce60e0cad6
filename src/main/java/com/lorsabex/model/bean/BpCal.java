package com.lorsabex.model.bean;

/**
 * The blood-pressure calibration of a wearer: hr, sbp and dbp measured together.
 */
public class BpCal {

    private Integer hr;

    private Integer sbp;

    private Integer dbp;

    public Integer getHr() {
        return hr;
    }

    public Integer getSbp() {
        return sbp;
    }

    public Integer getDbp() {
        return dbp;
    }

    public void setHr(Integer hr) {
        this.hr = hr;
    }

    public void setSbp(Integer sbp) {
        this.sbp = sbp;
    }

    public void setDbp(Integer dbp) {
        this.dbp = dbp;
    }
}
