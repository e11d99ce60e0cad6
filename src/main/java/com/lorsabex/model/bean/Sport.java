/*
 * Holds one set of activity totals (steps, calories and kilometres) plus two breakdowns: a list of
 * hourly step counts (Slice) and a list of activity segments (Segment). Each segment carries its
 * own type, start and end times, steps, distance and calories. All values are boxed wrapper types,
 * so any of them is null until set. The getters return the stored lists themselves rather than
 * copies.
 */
package com.lorsabex.model.bean;

import java.util.List;

public class Sport {

    /**
     * 步数，卡路里，千米数
     */
    private Integer steps, cal;

    /**
     * Distance is a Double, unlike the Integer steps and calories above it, so fractional
     * kilometres are kept.
     */
    private Double km;

    /**
     * 按小时统计的步数
     */
    private List<Slice> slices;

    /**
     * 运动片段
     */
    private List<Segment> items;

    public Integer getCal() {
        return cal;
    }

    public List<Segment> getItems() {
        return items;
    }

    public Double getKm() {
        return km;
    }

    /**
     * Returns the stored list itself, so edits made through it change this object; it is null
     * until setSlices is called.
     */
    public List<Slice> getSlices() {
        return slices;
    }

    public Integer getSteps() {
        return steps;
    }

    public void setCal(Integer cal) {
        this.cal = cal;
    }

    /**
     * Keeps the caller's list by reference with no copy taken, so later edits by the caller show
     * through getItems.
     */
    public void setItems(List<Segment> items) {
        this.items = items;
    }

    public void setKm(Double km) {
        this.km = km;
    }

    public void setSlices(List<Slice> slices) {
        this.slices = slices;
    }

    public void setSteps(Integer steps) {
        this.steps = steps;
    }


    /**
     * One hourly bucket: hour picks the hour and steps is the count for it. Nothing here checks
     * the hour's range, sorts the buckets or rejects two buckets for the same hour.
     */
    public static class Slice {
        private Integer hour; // 小时
        private Integer steps; // 步数

        public Integer getHour() {
            return hour;
        }

        public Integer getSteps() {
            return steps;
        }

        public void setHour(Integer hour) {
            this.hour = hour;
        }

        public void setSteps(Integer steps) {
            this.steps = steps;
        }
    }

    /**
     * 片段
     */
    public static class Segment {
        /**
         * A bare Integer code whose values this class does not interpret.
         */
        private Integer type;
        /**
         * 开始，结束时间
         */
        private Long startTime, endTime;
        /**
         * Totals for this segment alone, held in the same types as the outer Sport totals.
         */
        private Integer steps;
        private Double km;
        private Integer cal;

        public Integer getCal() {
            return cal;
        }

        public Long getEndTime() {
            return endTime;
        }

        public Double getKm() {
            return km;
        }

        public Long getStartTime() {
            return startTime;
        }

        public Integer getSteps() {
            return steps;
        }

        public Integer getType() {
            return type;
        }

        public void setCal(Integer cal) {
            this.cal = cal;
        }

        /**
         * Nothing ties endTime to startTime, so an end earlier than the start is stored as given.
         */
        public void setEndTime(Long endTime) {
            this.endTime = endTime;
        }

        public void setKm(Double km) {
            this.km = km;
        }

        public void setStartTime(Long startTime) {
            this.startTime = startTime;
        }

        public void setSteps(Integer steps) {
            this.steps = steps;
        }

        public void setType(Integer type) {
            this.type = type;
        }
    }

}
