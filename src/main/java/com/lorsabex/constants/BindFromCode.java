/*
 * Lists where a binding starts from, each constant carrying the integer code that key() returns.
 */
package com.lorsabex.constants;

/**
 * 0：注册页绑定<br>
 * 1：首页绑定<br>
 * 2：设备列表绑定<br>
 */
public enum BindFromCode {
    注册(0),首页(1),设备列表(2);

    private int key;

    BindFromCode(int key){
        this.key = key;
    }

    public int key(){
        return key;
    }
}
