/*
 * Lists device charging states, each mapped to integer code 0, 1 or 2 through key().
 */
package com.lorsabex.constants;

/**
 * 0:未充电<br>
 * 1:充电中<br>
 * 2:已充满<br>
 */
public enum ChargeStatusCode {
    未充电(0),充电中(1),已充满(2);

    private int key;

    ChargeStatusCode(int key){
        this.key = key;
    }

    public int key(){
        return key;
    }
}
