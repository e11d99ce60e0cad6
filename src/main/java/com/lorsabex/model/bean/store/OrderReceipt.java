/*
 * Carries the invoice choices of an order: a subject code, a taxpayer number and a company title,
 * each nullable with a plain getter and setter and no validation.
 */
package com.lorsabex.model.bean.store;

import java.io.Serializable;

public class OrderReceipt implements Serializable{
    /**
     * 是否开发票
     */
    private Integer subject;
    /**
     * 纳税人识别号
     */
    private String taxpayer;
    /**
     * 单位名称
     */
    private String title;


    public Integer getSubject() {
        return subject;
    }

    public void setSubject(Integer subject) {
        this.subject = subject;
    }

    public String getTaxpayer() {
        return taxpayer;
    }

    public void setTaxpayer(String taxpayer) {
        this.taxpayer = taxpayer;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
