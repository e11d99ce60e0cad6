/*
 * Summarises a month of fatigue as four day counters, one for each grade level listed on
 * Fatigue.grade, and a list of per-day Fatigue entries. The counters and the list are set
 * separately, so nothing here keeps each count equal to the number of entries at that grade.
 */
package com.lorsabex.model.bean.report.month;

import java.util.List;

public class FatigueReportItem {
    private Integer noFatigueDays;//无疲劳天数
    private Integer mildFatigueDays;//轻度疲劳天数
    private Integer moderateFatigueDays;//中度疲劳天数
    private Integer severeFatigueDays;//重度疲劳天数
    /**
     * Entries are identified by dayOfMonth rather than by list position, so gaps or repeated days
     * are not detected here.
     */
    private List<Fatigue> monthFatigueArray;//一个月疲劳度

    public Integer getMildFatigueDays() {
        return mildFatigueDays;
    }

    public Integer getModerateFatigueDays() {
        return moderateFatigueDays;
    }

    public List<Fatigue> getMonthFatigueArray() {
        return monthFatigueArray;
    }

    public Integer getNoFatigueDays() {
        return noFatigueDays;
    }

    public Integer getSevereFatigueDays() {
        return severeFatigueDays;
    }

    public void setMildFatigueDays(Integer mildFatigueDays) {
        this.mildFatigueDays = mildFatigueDays;
    }

    public void setModerateFatigueDays(Integer moderateFatigueDays) {
        this.moderateFatigueDays = moderateFatigueDays;
    }

    public void setMonthFatigueArray(List<Fatigue> monthFatigueArray) {
        this.monthFatigueArray = monthFatigueArray;
    }

    public void setNoFatigueDays(Integer noFatigueDays) {
        this.noFatigueDays = noFatigueDays;
    }

    public void setSevereFatigueDays(Integer severeFatigueDays) {
        this.severeFatigueDays = severeFatigueDays;
    }


    /**
     * Holds one day's fatigue result: the day number, value, alarm and grade codes, and a
     * free-text tip; being static, it is built independently of the enclosing report.
     */
    public static class Fatigue {
        private Integer dayOfMonth;//某一天(day)
        private Integer value;//值
        private Integer alarm;//告警值(0=非紧急 60=紧急)
        private Integer grade;//评级(0=无/正常，20=轻度疲劳，40=中度疲劳，60=重度疲劳)
        /**
         * tip is the only text field in the entry and stays null unless set.
         */
        private String tip;//建议,提示

        public Integer getAlarm() {
            return alarm;
        }

        public Integer getDayOfMonth() {
            return dayOfMonth;
        }

        public Integer getGrade() {
            return grade;
        }

        public String getTip() {
            return tip;
        }

        public Integer getValue() {
            return value;
        }

        public void setAlarm(Integer alarm) {
            this.alarm = alarm;
        }

        public void setDayOfMonth(Integer dayOfMonth) {
            this.dayOfMonth = dayOfMonth;
        }

        public void setGrade(Integer grade) {
            this.grade = grade;
        }

        public void setTip(String tip) {
            this.tip = tip;
        }

        public void setValue(Integer value) {
            this.value = value;
        }
    }

}
