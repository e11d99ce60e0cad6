/*
 * Profile of the person wearing a device. It holds identity data (id, member id, IMEI, name, sex,
 * birth date, nation, phone) and an address split into country, province, city and district names,
 * each with a code. It also holds body values (stature, weight, hr, sbp, dbp), the alone and
 * living codes, eating habits and hobby, plus lists of images and medical history entries. Every
 * field is public and also has a getter and setter, so code may assign fields directly and bypass
 * the accessors. Neither path validates, copies or derives anything.
 */
package com.lorsabex.model.bean;

import java.util.List;

public class Wearer {
    /**
     * Free-text street address; the structured parts are the separate country, province, city and
     * district fields, each paired with its code string.
     */
    public String address;
    /**
     * Integer code rather than a boolean; this class gives no meaning to its values and accepts
     * null, as it does for living.
     */
    public Integer alone;
    /**
     * Kept as a String, so the date format is whatever the data's producer used; nothing here
     * parses or checks it.
     */
    public String birthdate;
    public String city;
    public String cityCode;
    public String countryCode;
    public String country;
    /**
     * createTime and modifyTime are Long timestamps set by whoever fills the object. No setter
     * updates modifyTime on its own.
     */
    public Long createTime;
    public Integer dbp;
    public String district;
    public String districtCode;
    public String eatingHabits;
    public String hobby;
    public Integer hr;
    public String id;

    /**
     * Links this wearer to a single device IMEI; the profile has no field for more than one
     * device.
     */
    public String imei;
    /**
     * Null until set, so a missing list and an empty list are different states for callers to
     * handle.
     */
    public List<WearImages> imgList;
    public Integer living;
    public String memberId;
    public Long modifyTime;
    public String name;
    public String nation;
    public String phone;
    public String province;
    public String provinceCode;
    public Integer sbp;
    public Integer sex;
    /**
     * stature and weight are Integers, so fractional values cannot be held and must be rounded by
     * whoever sets them.
     */
    public Integer stature;
    public Integer weight;
    /**
     * Each entry is a WearerMedicalHistory carrying its own wearerId; nothing here checks that it
     * matches this wearer's id.
     */
    public List<WearerMedicalHistory> medicalHistoryList;

    public String getAddress() {
        return address;
    }

    public Integer getAlone() {
        return alone;
    }

    public String getBirthdate() {
        return birthdate;
    }

    public String getCity() {
        return city;
    }

    public String getCityCode() {
        return cityCode;
    }

    public String getCountryCode() {
        return countryCode;
    }

    public String getCountry() {
        return country;
    }

    public Long getCreateTime() {
        return createTime;
    }

    public Integer getDbp() {
        return dbp;
    }

    public String getDistrict() {
        return district;
    }

    public String getDistrictCode() {
        return districtCode;
    }

    public String getEatingHabits() {
        return eatingHabits;
    }

    public String getHobby() {
        return hobby;
    }

    public Integer getHr() {
        return hr;
    }

    public String getId() {
        return id;
    }

    public String getImei() {
        return imei;
    }

    /**
     * Returns the stored list itself, so adding or removing through it changes this wearer's
     * images.
     */
    public List<WearImages> getImgList() {
        return imgList;
    }

    public Integer getLiving() {
        return living;
    }

    public List<WearerMedicalHistory> getMedicalHistoryList() {
        return medicalHistoryList;
    }

    public String getMemberId() {
        return memberId;
    }

    public Long getModifyTime() {
        return modifyTime;
    }

    public String getName() {
        return name;
    }

    public String getNation() {
        return nation;
    }

    public String getPhone() {
        return phone;
    }

    public String getProvince() {
        return province;
    }

    public String getProvinceCode() {
        return provinceCode;
    }

    public Integer getSbp() {
        return sbp;
    }

    public Integer getSex() {
        return sex;
    }

    public Integer getStature() {
        return stature;
    }

    public Integer getWeight() {
        return weight;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setAlone(Integer alone) {
        this.alone = alone;
    }

    public void setBirthdate(String birthdate) {
        this.birthdate = birthdate;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setCityCode(String cityCode) {
        this.cityCode = cityCode;
    }

    public void setCountryCode(String countryCode) {
        this.countryCode = countryCode;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public void setCreateTime(Long createTime) {
        this.createTime = createTime;
    }

    public void setDbp(Integer dbp) {
        this.dbp = dbp;
    }

    public void setDistrict(String district) {
        this.district = district;
    }

    public void setDistrictCode(String districtCode) {
        this.districtCode = districtCode;
    }

    public void setEatingHabits(String eatingHabits) {
        this.eatingHabits = eatingHabits;
    }

    public void setHobby(String hobby) {
        this.hobby = hobby;
    }

    public void setHr(Integer hr) {
        this.hr = hr;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setImei(String imei) {
        this.imei = imei;
    }

    /**
     * Keeps the caller's list by reference; pass a copy if the caller will keep editing its own
     * list.
     */
    public void setImgList(List<WearImages> imgList) {
        this.imgList = imgList;
    }

    public void setLiving(Integer living) {
        this.living = living;
    }

    /**
     * Stored by reference like imgList, so entries added later by the caller appear in this
     * wearer's history.
     */
    public void setMedicalHistoryList(List<WearerMedicalHistory> medicalHistoryList) {
        this.medicalHistoryList = medicalHistoryList;
    }

    public void setMemberId(String memberId) {
        this.memberId = memberId;
    }

    public void setModifyTime(Long modifyTime) {
        this.modifyTime = modifyTime;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setNation(String nation) {
        this.nation = nation;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public void setProvinceCode(String provinceCode) {
        this.provinceCode = provinceCode;
    }

    public void setSbp(Integer sbp) {
        this.sbp = sbp;
    }

    public void setSex(Integer sex) {
        this.sex = sex;
    }

    public void setStature(Integer stature) {
        this.stature = stature;
    }

    public void setWeight(Integer weight) {
        this.weight = weight;
    }
}
