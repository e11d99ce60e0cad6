package com.lorsabex.model.http.params;

import java.util.List;

/**
 * One body can bind the watch and also carry images, contacts, medical histories and the profile.
 * Contacts is a single object, not a list.
 */
public class BindParam {

    /**
     * 被激活者的谷子ID
     */
    public String wearerId;

    /**
     * 昵称 尽量为空
     */
    public String alias;

    /**
     * 手表IMEI
     */
    public String imei;

    /**
     * 主账号与 手表关系 尽量为空
     */
    public Integer relationId;

    /**
     * 短信确认码
     */
    public String authCode;

    /**
     * 手表密码 四位
     */
    public String pin;

    /**
     * 上传 佩戴者头像 的参数
     */
    public List<WearerImgParam> imgs;

    /**
     * 联系人
     */
    public ContactsParam contacts;

    /**
     * 既往病史
     */
    public List<MedicalHistoryParam> mhs;

    /**
     * 佩戴者用户信息  尽量不变吧
     */
    public WearerParam wearer;
}
