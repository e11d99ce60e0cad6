/*
 * Public-field holder of an Integer subject plus title and taxpayer strings.
 */
package com.lorsabex.model.http.params.store;

public class ReceiptParam {
    public Integer subject;

    public String title;

    public String taxpayer;
}
