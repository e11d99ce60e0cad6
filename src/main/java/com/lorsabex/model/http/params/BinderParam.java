/*
 * Request body of public nullable fields naming a phone account, its password and auth code, a
 * sub-account, a wearer and a relation id.
 */
package com.lorsabex.model.http.params;

/**
 * 主账户绑定 子账户
 */

public class BinderParam {
    public String phone;

    /**
     * 被绑定者密码
     */
    public String password;

    public String authCode;

    public String subAccountId;

    public String wearerId;

    public Integer relationId;

}
