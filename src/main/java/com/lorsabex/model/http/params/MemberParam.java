/*
 * Mutable request body for member account operations, holding credentials, profile fields,
 * verification codes and an edit-type selector. Every field is public and nullable.
 */
package com.lorsabex.model.http.params;

public class MemberParam {

    public String token;                            // 令牌

    public String name;                             // 名称

    public String password;                         // 密码

    public String newPassword;                      // 新密码

    public String phone;                            // 手机号

    public String email;                            // 邮箱
    public String face;                             // 头像

    public String imgCode;                          // 图形验证码

    public String authCode;                         // 验证码

    /**
     * Stored as a nullable Integer; nothing here converts it to or from MemberEditType.
     */
    public Integer memberEditType;                  // EditType


    /**
     * The constants keep their declared order, so ordinal() runs from 0 for all to 12 for status.
     * Reordering or inserting constants changes any ordinal-based value.
     */
    public enum MemberEditType {
        all,                        //用户所有信息 获取信息
        phone,
        password,
        name,
        nickName,
        email,
        face,
        sex,
        birthdate,

        country,
        province,
        address,
        status,
        ;
    }
}
