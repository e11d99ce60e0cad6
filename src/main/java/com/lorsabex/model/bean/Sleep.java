/*
 * Holds one sleep record for a wearer: start, end and collect times, a total duration, awake, deep
 * and REM durations, and a list of Segment entries. Each Segment has its own times, duration and
 * Integer status. Every value is stored as given, so the phase durations, the total and the
 * segment list are never checked against each other. Segment here is a separate nested class from
 * Sedentary.Segment with the same fields, so the two are not interchangeable.
 */
package com.lorsabex.model.bean;

import java.util.List;

public class Sleep {

    private Long awakeDuration;

    private Long collectTime;

    private Long deepSleepDuration;

    /**
     * duration is stored, not derived from startTime and endTime or from the phase durations. For
     * example, a record with start 1000, end 5000 and duration 3000 is kept exactly so.
     */
    private Long duration;

    private Long endTime;

    /**
     * setItems keeps the caller's list reference, so outside changes to it appear through
     * getItems; it may be null.
     */
    private List<Segment> items;

    private Long remSleepDuration;

    private Long startTime;

    private String wearerId;


    public Long getAwakeDuration() {
        return awakeDuration;
    }

    public Long getCollectTime() {
        return collectTime;
    }

    public Long getDeepSleepDuration() {
        return deepSleepDuration;
    }

    public Long getDuration() {
        return duration;
    }

    public Long getEndTime() {
        return endTime;
    }

    public List<Segment> getItems() {
        return items;
    }

    public Long getRemSleepDuration() {
        return remSleepDuration;
    }

    public Long getStartTime() {
        return startTime;
    }

    public String getWearerId() {
        return wearerId;
    }

    public void setAwakeDuration(Long l) {
        this.awakeDuration = l;
    }

    public void setCollectTime(Long l) {
        this.collectTime = l;
    }

    public void setDeepSleepDuration(Long l) {
        this.deepSleepDuration = l;
    }

    public void setDuration(Long l) {
        this.duration = l;
    }

    public void setEndTime(Long l) {
        this.endTime = l;
    }

    public void setItems(List<Segment> list) {
        this.items = list;
    }

    public void setRemSleepDuration(Long l) {
        this.remSleepDuration = l;
    }

    public void setStartTime(Long l) {
        this.startTime = l;
    }

    public void setWearerId(String str) {
        this.wearerId = str;
    }

    public static class Segment {

        private Long createTime;

        private Long duration;

        private Long endTime;

        private Long startTime;

        private Integer status;

        public Long getCreateTime() {
            return createTime;
        }

        public Long getDuration() {
            return duration;
        }

        public Long getEndTime() {
            return endTime;
        }

        public Long getStartTime() {
            return startTime;
        }

        public Integer getStatus() {
            return status;
        }

        public void setCreateTime(Long l) {
            this.createTime = l;
        }

        public void setDuration(Long l) {
            this.duration = l;
        }

        public void setEndTime(Long l) {
            this.endTime = l;
        }

        public void setStartTime(Long l) {
            this.startTime = l;
        }

        public void setStatus(Integer num) {
            this.status = num;
        }
    }
}
