/*
 * Event payload carrying one String label in a public, mutable field.
 */
package com.lorsabex.event;

public class LabelHolder {
    public String label;
    public LabelHolder(String label){
        this.label = label;
    }
}
