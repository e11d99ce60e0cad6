package com.lorsabex.model.bean;

/**
 * The state of a device: wear (worn or not), dbm (signal, 0..100), charge (0 none, 1 charging,
 * 2 full) and power (battery, 0..100).
 */
public class BandStat {

    private Integer wear;

    private Integer dbm;

    private Integer charge;

    private Integer power;

    public Integer getWear() {
        return wear;
    }

    public Integer getDbm() {
        return dbm;
    }

    public Integer getCharge() {
        return charge;
    }

    public Integer getPower() {
        return power;
    }

    public void setWear(Integer wear) {
        this.wear = wear;
    }

    public void setDbm(Integer dbm) {
        this.dbm = dbm;
    }

    public void setCharge(Integer charge) {
        this.charge = charge;
    }

    public void setPower(Integer power) {
        this.power = power;
    }
}
