/*
 * Checked exception pairing its message with an Integer code, returned by getCode, which may be
 * null.
 */
package com.lorsabex.model.http.exception;

public class ApiException extends Exception {
    private Integer code;

    public ApiException(String msg, Integer code) {
        super(msg);
        this.code = code;
    }

    public Integer getCode() {
        return code;
    }
}
