/*
 * Event payload carrying one String text in a public, mutable field.
 */
package com.lorsabex.event;

public class TextHolder {
    public String text;
    public TextHolder(String text){
        this.text = text;
    }
}
