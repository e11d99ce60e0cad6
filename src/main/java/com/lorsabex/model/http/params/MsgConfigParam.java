/*
 * Request body holding two nullable Integer push switches, one for the app and one for SMS.
 */
package com.lorsabex.model.http.params;

public class MsgConfigParam {

    public Integer pushApp;
    public Integer  pushSms;
}
