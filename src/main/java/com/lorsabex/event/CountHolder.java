/*
 * Event payload carrying a single int count in a public field.
 */
package com.lorsabex.event;

public class CountHolder {
    public int count;
    public CountHolder(int count){
        this.count = count;
    }
}
