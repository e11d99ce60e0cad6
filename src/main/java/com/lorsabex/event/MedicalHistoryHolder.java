/*
 * Event payload carrying one WearerMedicalHistory in a public field that anyone can reassign.
 */
package com.lorsabex.event;

import com.lorsabex.model.bean.WearerMedicalHistory;

public class MedicalHistoryHolder {
    public WearerMedicalHistory history;
    public MedicalHistoryHolder(WearerMedicalHistory history){
        this.history = history;
    }
}
