/*
 * Request body with one nullable Long date, reachable directly or through its getter and setter.
 */
package com.lorsabex.model.http.params;

public class PushMsgParam {

    public Long date;

    public Long getDate() {
        return date;
    }

    public void setDate(Long date) {
        this.date = date;
    }
}
