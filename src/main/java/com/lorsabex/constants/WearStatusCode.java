/*
 * Whether a device is worn, given as integer 1 (穿戴) or 0 (未穿戴) through key().
 */
package com.lorsabex.constants;

/**
 * 0:未穿戴<br>
 * 1:穿戴<br>
 */
public enum WearStatusCode {
    穿戴(1),未穿戴(0);

    private int key;

    WearStatusCode(int key){
        this.key = key;
    }

    public int key(){
        return key;
    }
}
