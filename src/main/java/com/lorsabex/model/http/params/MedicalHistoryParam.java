/*
 * Request body for adding, editing and deleting medical-history records in
 * WearerMedicalHistoryApi. Its dates are plain strings, and no format is checked here.
 */
package com.lorsabex.model.http.params;

/**
 * 既往病史
 */

public class MedicalHistoryParam {

    public String id;

    public String wearerId;
    /**
     * 疾病名称
     */
    public String disease;
    /**
     * 开始时间
     */
    public String startDate;

    /**
     * 结束时间
     */
    public String endDate;

    /**
     * 医院名称
     */
    public String hospital;

    /**
     * 描述
     */
    public String info;
}
