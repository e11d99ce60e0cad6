/*
 * Checked exception with no message or cause, so getMessage returns null.
 */
package com.lorsabex.model.http.exception;

public class ResNullException extends Exception {
    public ResNullException() {
        super();
    }
}
