/*
 * Event payload carrying one String value in a public, mutable field.
 */
package com.lorsabex.event;

public class StringHolder {
    public String value;
    public StringHolder(String value){
        this.value = value;
    }
}
