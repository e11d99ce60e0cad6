/*
 * Sedentary flag as an integer code: 久坐 maps to 1 and 未久坐 to 0.
 */
package com.lorsabex.constants;

public enum SedentaryStatus {
    久坐(1),未久坐(0);

    private int key;

    SedentaryStatus(int key){
        this.key = key;
    }

    public int key(){
        return key;
    }
}
