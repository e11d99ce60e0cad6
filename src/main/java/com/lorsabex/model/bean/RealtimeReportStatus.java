/*
 * Maps four levels to the fixed int codes 0, 1, 2 and 3, which getValue reads back.
 */
package com.lorsabex.model.bean;

public enum RealtimeReportStatus {

    normal(0),
    mild(1),
    somewhat(2),
    serious(3);

    private int value;

    private RealtimeReportStatus(int i) {
        this.value = i;
    }

    public int getValue() {
        return this.value;
    }
}
