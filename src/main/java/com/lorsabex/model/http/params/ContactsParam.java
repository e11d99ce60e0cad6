package com.lorsabex.model.http.params;

/**
 * 联系人
 */

public class ContactsParam {


    /**
     * 主键字段，添加时为空，修改和删除时必填
     */
    public String id;

    /**
     * 佩戴者的谷子ID
     */
    public String wearerId;

    /**
     * 与佩戴者的关系id
     */
    public Integer relationId;

    /**
     * 电话号码
     */
    public String phone;

    /**
     * 姓名
     */
    public String name;

    /**
     * 	删除标识，1为删除 0为添加或修改
     */
    public Integer del;
}
