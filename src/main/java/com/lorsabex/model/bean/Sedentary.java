/*
 * Holds sedentary data for one wearer: a collect time, a total duration and a list of Segment
 * entries. Each Segment has start, end and creation times, its own duration and an Integer status.
 * The total duration and the segment list are set separately, so nothing here makes the total
 * equal the sum of the segments.
 */
package com.lorsabex.model.bean;

import java.util.List;

public class Sedentary {

    private Long collectTime;

    private Long duration;

    private List<Segment> items;

    private String wearerId;

    public Long getCollectTime() {
        return collectTime;
    }

    public Long getDuration() {
        return duration;
    }

    public List<Segment> getItems() {
        return items;
    }

    public String getWearerId() {
        return wearerId;
    }

    public void setCollectTime(Long l) {
        this.collectTime = l;
    }

    public void setDuration(Long l) {
        this.duration = l;
    }

    /**
     * Stores the caller's list reference as is, so later changes to that list show through
     * getItems; null is accepted.
     */
    public void setItems(List<Segment> list) {
        this.items = list;
    }

    public void setWearerId(String str) {
        this.wearerId = str;
    }

    /**
     * As a static nested class, a Segment can be built without a Sedentary instance. Its duration
     * is stored as given, not computed from startTime and endTime.
     */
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
