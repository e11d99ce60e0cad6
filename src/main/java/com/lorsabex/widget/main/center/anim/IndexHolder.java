/*
 * Holds one mutable int index, which starts at -1 until set.
 */
package com.lorsabex.widget.main.center.anim;

public class IndexHolder {
    private int index=-1;
    public void setIndex(int a){
        this.index=a;
    }
}
