/*
 * Alarm categories, each pairing a numeric code with a display label; the codes run from 100 to
 * 122, rising by one in declaration order, with NORMAL at 100.
 */
package com.lorsabex.constants;

public enum AlarmType {
    NORMAL(100,"正常"),
    SOS_CALL(101,"SOS"),
    FALL_DOWN(102,"跌倒"),
    HR_LOW(103,"心率低"),
    HR_HIGH(104,"心率高"),
    BP_LOW(105,"血压低"),
    BP_HIGH(106,"血压高"),
    OUT_OF_FENCE(107,"超出围栏"),
    INTO_FENCE(108,"进入围栏"),
    BT_LOW(109,"体温低"),
    BT_HIGH(110,"体温高"),
    AT_LOW(111,"环境温度低"),
    AT_HIGH(112,"环境温度高"),
    SPO2_LOW(113,"血氧低"),
    RR_HIGH(114,"呼吸频率高"),
    RR_LOW(115,"呼吸频率低"),
    FATIGUE(116,"疲劳"),
    SLEEP_LESS(117,"睡眠少"),
    SLEEP_MORE(118,"睡眠过量"),
    STEPS_LESS(119,"运动少"),
    STEPS_MORE(120,"运动过量"),
    SEDENTARY_LESS(121,"久坐少"),
    SEDENTARY_MORE(122,"久坐多");

    private int key;
    private String val;
    AlarmType(int key, String val) {
        this.key = key;
        this.val = val;
    }

    /**
     * Returns the numeric code, not the ordinal: SOS_CALL gives 101 although its ordinal is 1.
     */
    public int getKey() {
        return key;
    }

    public String getVal(){
        return val;
    }
}
