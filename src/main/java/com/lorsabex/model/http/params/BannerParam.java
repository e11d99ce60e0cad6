/*
 * Request body carrying only a nullable Integer position.
 */
package com.lorsabex.model.http.params;

public class BannerParam {

    /**
     * 位置 1首页顶部
     */
    public Integer position;
}
