package com.lorsabex.model.http.params;

import com.lorsabex.constants.WearerEditType;

/**
 * 佩戴者用户信息
 */

public class WearerParam {


    /**
     * 	佩戴者的谷子ID,增加时不填，其他所有操作都必填
     */
    public String id;

    /**
     * 	主账号的谷子ID. 新增必填.其他操作选填
     */
    public String memberId;

    /**
     * 佩戴者关系.其他操作选填
     */
    public Integer relation;

    /**
     * 真实姓名.其他操作选填
     */
    public String name;

    /**
     * 手表IMEI号.其他操作选填
     */
    public String imei;

    /**
     * 性别。0：女， 1：男. 其他操作选填
     */
    public Integer sex;

    /**
     * 出身年月日.其他操作选填
     */
    public String birthdate;

    /**
     * 身高.其他操作选填
     */
    public Integer stature;

    /**
     * 体 重.其他操作选填
     */
    public Integer weight;

    /**
     * 手机号.其他操作选填
     */
    public String phone;


    /**
     * 居住情况. 其他操作选填
     */
    public Integer living;

    /**
     * 国家.其他操作选填
     */
    public String country;

    /**
     * 省份.其他操作选填
     */
    public String province;

    /**
     * 地址.其他操作选填
     */
    public String address;

    /**
     * 取值参考1.1接口
     */
    public String countryCode;

    /**
     * 取值参考1.1接口
     */
    public String provinceCode;

    /**
     * 取值参考1.1接口
     */
    public String cityCode;
    /**
     * 取值参考1.2接口
     */
    public String city;
    /**
     * 舒张压
     */
    public Integer dbp;
    /**
     * 收缩压
     */
    public Integer sbp;
    /**
     * 是否在家独居.0:否 1:是 .必填
     */
    public Integer alone;

    /**
     * 地区
     * */
    public String district;

    /**
     * 地区code
     * */
    public String districtCode;

    /** 民族 */
    public String nation;

    /**
     * 饮食习惯
     * */
    public String eatingHabits;

    /**
     * 爱好特长
     * */
    public String hobby;

    /** 心率 */
    public Integer hr;



    /**
     * Carries the WearerEditType enum itself, unlike MemberParam, which stores its edit type as an
     * Integer. sbp, dbp and hr above mirror the fields in BpCalParam.
     */
    public WearerEditType wearerEditType;

    /**
     * Separate from id. The two are declared independently and may be set independently.
     */
    public String wearerId;

}
