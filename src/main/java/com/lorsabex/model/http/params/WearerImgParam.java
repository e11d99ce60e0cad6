package com.lorsabex.model.http.params;

/**
 * 佩戴者照片
 */

public class WearerImgParam {

    /**
     * 被加入者的谷子ID  编辑佩戴者基本信息时必填
     */
    public String wearerId;

    /**
     * 图片类型 允许为空，后台有默认值，暂时没有用这个字段
     */
    public Integer type;

    /**
     * 主键字段，添加时为空，删除时必填
     */
    public String id;

    /**
     * 图片
     */
    public String img;
}
