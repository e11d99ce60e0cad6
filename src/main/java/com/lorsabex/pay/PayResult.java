package com.lorsabex.pay;

import java.util.Map;

/**
 * The result map of an Alipay payment (PayTask.payV2): "9000" in resultStatus is a success.
 */
public class PayResult {
    private String resultStatus;

    public PayResult(Map<String, String> rawResult) {
        if (rawResult == null) {
            return;
        }
        resultStatus = rawResult.get("resultStatus");
    }

    public String getResultStatus() {
        return resultStatus;
    }
}
