/*
 * Gathers a month's report sections into one body: six per-measurement report items plus overall
 * text, score, wear-day and count totals, an id and a creation time. MonthReport holds it as its
 * body. Each section is stored by reference through plain setters and may be null, so readers must
 * check before reaching into a section.
 */
package com.lorsabex.model.bean.report.month;

public class MonthBody {

    private BpReportItem bpReport;//血压报告
    private HrReportItem hrReport;//心率报告
    private FatigueReportItem fatigueReport;//疲劳预警
    private SleepReportItem sleepReport;//睡眠预警
    private StepsReportItem stepsReport;//运动报告
    private SedentaryReportItem sedentaryReport;//久坐报告
    private String content;//报告描述
    /**
     * score is a boxed Float; comparing two scores with == compares objects rather than values, so
     * use equals or unbox them first.
     */
    private Float score;//综合评分
    /**
     * wearDays is independent of the list lengths in the sections; nothing here reconciles them.
     */
    private Integer wearDays;//佩戴天数
    /**
     * alarmCount and collectCount are separate totals that nothing here sums from the sections;
     * they use Integer and Long, so their overflow limits differ.
     */
    private Integer alarmCount;//异常总次数
    private Long collectCount;//采集数据总次数
    /**
     * id is a String with no uniqueness or format check here, and createTime is stored unchanged.
     */
    private String id;
    private Long createTime;

    public Integer getAlarmCount() {
        return alarmCount;
    }

    public BpReportItem getBpReport() {
        return bpReport;
    }

    public Long getCollectCount() {
        return collectCount;
    }

    public String getContent() {
        return content;
    }

    public Long getCreateTime() {
        return createTime;
    }

    public FatigueReportItem getFatigueReport() {
        return fatigueReport;
    }

    public HrReportItem getHrReport() {
        return hrReport;
    }

    public String getId() {
        return id;
    }

    public Float getScore() {
        return score;
    }

    public SedentaryReportItem getSedentaryReport() {
        return sedentaryReport;
    }

    public SleepReportItem getSleepReport() {
        return sleepReport;
    }

    public StepsReportItem getStepsReport() {
        return stepsReport;
    }

    public Integer getWearDays() {
        return wearDays;
    }

    public void setAlarmCount(Integer alarmCount) {
        this.alarmCount = alarmCount;
    }

    public void setBpReport(BpReportItem bpReport) {
        this.bpReport = bpReport;
    }

    public void setCollectCount(Long collectCount) {
        this.collectCount = collectCount;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setCreateTime(Long createTime) {
        this.createTime = createTime;
    }

    public void setFatigueReport(FatigueReportItem fatigueReport) {
        this.fatigueReport = fatigueReport;
    }

    public void setHrReport(HrReportItem hrReport) {
        this.hrReport = hrReport;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setScore(Float score) {
        this.score = score;
    }

    public void setSedentaryReport(SedentaryReportItem sedentaryReport) {
        this.sedentaryReport = sedentaryReport;
    }

    public void setSleepReport(SleepReportItem sleepReport) {
        this.sleepReport = sleepReport;
    }

    public void setStepsReport(StepsReportItem stepsReport) {
        this.stepsReport = stepsReport;
    }

    public void setWearDays(Integer wearDays) {
        this.wearDays = wearDays;
    }

}
