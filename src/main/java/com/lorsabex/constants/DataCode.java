/*
 * Result codes paired with messages, read through key() and value(). Each constant's name mirrors
 * its numeric key, so _1000 has key 1000 and _10000 has key 10000.
 */
package com.lorsabex.constants;

public enum DataCode {
    _999(999,"未知错误"),
    _1000(1000,"成功"),
    _1002(1002,"第一次绑定"),
    _1003(1003,"重新登录"),
    _1004(1004,"充电中"),
    _1005(1005,"无此账户，去新建账户"),
    _10000(10000,"无数据");

    private int key;
    private String value;
    DataCode(int key, String value) {
        this.key = key;
        this.value = value;
    }

    public int key() {
        return key;
    }

    public String value() {
        return value;
    }
}
