/*
 * The values the WeChat pay SDK needs to open payment for one order: the app and merchant ids, the
 * prepay id, a nonce, a timestamp and a signature. All of them are Strings.
 */
package com.lorsabex.model.bean.store;

import java.io.Serializable;

/**
 * What the WeChat SDK needs to pay an order.
 */
public class WXPay implements Serializable {

    private String appId;

    private String partnerId;

    /**
     * prepayId identifies the order already created for this payment.
     */
    private String prepayId;

    private String noncestr;

    /**
     * A String, because the WeChat SDK's pay request takes the timestamp as text.
     */
    private String timestamp;

    /**
     * The signature covers the other fields, so each one must reach the SDK exactly as received,
     * or the payment is rejected.
     */
    private String sign;

    public String getAppId() {
        return appId;
    }

    public String getPartnerId() {
        return partnerId;
    }

    public String getPrepayId() {
        return prepayId;
    }

    public String getNoncestr() {
        return noncestr;
    }

    public String getTimestamp() {
        return timestamp;
    }

    public String getSign() {
        return sign;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public void setPartnerId(String partnerId) {
        this.partnerId = partnerId;
    }

    public void setPrepayId(String prepayId) {
        this.prepayId = prepayId;
    }

    public void setNoncestr(String noncestr) {
        this.noncestr = noncestr;
    }

    public void setTimestamp(String timestamp) {
        this.timestamp = timestamp;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }
}
