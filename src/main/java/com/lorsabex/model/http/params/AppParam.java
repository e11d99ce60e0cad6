package com.lorsabex.model.http.params;

/**
 * 获取app 版本参数
 */

public class AppParam {

    /**
     * 操作系统.1：android; 2:ios
     */
    public Integer os;

}
