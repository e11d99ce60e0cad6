package com.lorsabex.model.bean;

import java.io.Serializable;
import java.util.List;

/**
 * The answer to a device check. masterBind 1: no manager owns the device yet, and nonImeiWearer
 * lists the caller's wearers without a device. Otherwise member is the device's manager.
 */
public class CheckBind {

    private Integer masterBind;

    private Member member;

    private List<NoImeiWearer> nonImeiWearer;

    public Integer getMasterBind() {
        return masterBind;
    }

    public Member getMember() {
        return member;
    }

    public List<NoImeiWearer> getNonImeiWearer() {
        return nonImeiWearer;
    }

    public void setMasterBind(Integer masterBind) {
        this.masterBind = masterBind;
    }

    public void setMember(Member member) {
        this.member = member;
    }

    public void setNonImeiWearer(List<NoImeiWearer> nonImeiWearer) {
        this.nonImeiWearer = nonImeiWearer;
    }

    /**
     * A wearer of the caller that has no device yet. Serializable, as a list of them is passed
     * between screens in a Bundle.
     */
    public static class NoImeiWearer implements Serializable {

        private String id;

        private String name;

        private String phone;

        private String face;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getPhone() {
            return phone;
        }

        public String getFace() {
            return face;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        public void setFace(String face) {
            this.face = face;
        }
    }
}
