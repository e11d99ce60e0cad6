/*
 * Groups one day's health results into a single report body: free text, a score, a creation time
 * and one item object per measurement kind. It has only plain accessors, so any field, including
 * each nested item, may be null until a caller sets it. Nested items are stored by reference, so
 * changes made to an item after it is set show through the getter.
 */
package com.lorsabex.model.bean.report.day;

public class DayBody {
    private String content;//报告描述
    /**
     * score is a boxed Float; comparing two scores with == compares objects rather than values,
     * and unboxing an unset score throws NullPointerException.
     */
    private Float score;//当日评分
    /**
     * normalHr and silentHr share the HrItem type, so each carries its own value, alarm and grade;
     * swapping their setters would still compile.
     */
    private HrItem normalHr;//正常心率
    private HrItem silentHr;//平静心率
    private BpItem bp;//血压
    private FatigueItem fatigue;//疲劳指数
    private SleepItem sleep;//睡眠
    private StepsItem steps;//运动
    private SedentaryItem sedentary;//久坐预警
    private Long createTime;//报告生成时间

    public BpItem getBp() {
        return bp;
    }

    public String getContent() {
        return content;
    }

    public Long getCreateTime() {
        return createTime;
    }

    public FatigueItem getFatigue() {
        return fatigue;
    }

    public HrItem getNormalHr() {
        return normalHr;
    }

    public Float getScore() {
        return score;
    }

    public SedentaryItem getSedentary() {
        return sedentary;
    }

    public HrItem getSilentHr() {
        return silentHr;
    }

    public SleepItem getSleep() {
        return sleep;
    }

    public StepsItem getSteps() {
        return steps;
    }

    public void setBp(BpItem bp) {
        this.bp = bp;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setCreateTime(Long createTime) {
        this.createTime = createTime;
    }

    public void setFatigue(FatigueItem fatigue) {
        this.fatigue = fatigue;
    }

    public void setNormalHr(HrItem normalHr) {
        this.normalHr = normalHr;
    }

    public void setScore(Float score) {
        this.score = score;
    }

    public void setSedentary(SedentaryItem sedentary) {
        this.sedentary = sedentary;
    }

    public void setSilentHr(HrItem silentHr) {
        this.silentHr = silentHr;
    }

    public void setSleep(SleepItem sleep) {
        this.sleep = sleep;
    }

    public void setSteps(StepsItem steps) {
        this.steps = steps;
    }

}
