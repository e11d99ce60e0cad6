/*
 * Holds the same member-to-wearer link fields as MemberWearRef, minus imei, as a separate
 * Realm-persisted class, and nothing here converts one into the other. Each public getter and
 * setter forwards to a realmGet$ or realmSet$ method, and only those methods read or write the
 * private fields.
 */
package com.lorsabex.model.bean;

import io.realm.RealmObject;

/**
 * As a RealmObject subclass, a managed instance has its realmGet$ and realmSet$ pairs overridden
 * by Realm's proxy, so the public accessors must keep calling those pairs.
 */
public class SelMemberWearRef extends RealmObject {

    /**
     * Every field is a wrapper type, so any of them may be null after a read; check before
     * unboxing.
     */
    private String id;

    private String alias;

    private Integer bpCal;

    private Long createTime;

    private Integer expire;

    private Long expireTime;

    /**
     * Exposed as getIsManager and setIsManager despite the field name manager. It holds an Integer
     * rather than a boolean and may be null.
     */
    private Integer manager;

    private String memberId;

    private Long modifyTime;

    private Integer relationId;

    private String relationName;

    private String wearerId;

    public String getAlias() {
        return realmGet$alias();
    }

    public Integer getBpCal() {
        return realmGet$bpCal();
    }

    public Long getCreateTime() {
        return realmGet$createTime();
    }

    public Integer getExpire() {
        return realmGet$expire();
    }

    public Long getExpireTime() {
        return realmGet$expireTime();
    }

    public String getId() {
        return realmGet$id();
    }

    public Integer getIsManager() {
        return realmGet$manager();
    }

    public String getMemberId() {
        return realmGet$memberId();
    }

    public Long getModifyTime() {
        return realmGet$modifyTime();
    }

    public Integer getRelationId() {
        return realmGet$relationId();
    }

    public String getRelationName() {
        return realmGet$relationName();
    }

    public String getWearerId() {
        return realmGet$wearerId();
    }

    /**
     * Setters forward values unchanged and none rejects null or checks ranges, so an expire or
     * relationId of any Integer is stored.
     */
    public void setAlias(String str) {
        realmSet$alias(str);
    }

    public void setBpCal(Integer num) {
        realmSet$bpCal(num);
    }

    public void setCreateTime(Long l) {
        realmSet$createTime(l);
    }

    public void setExpire(Integer num) {
        realmSet$expire(num);
    }

    public void setExpireTime(Long l) {
        realmSet$expireTime(l);
    }

    public void setId(String str) {
        realmSet$id(str);
    }

    public void setIsManager(Integer num) {
        realmSet$manager(num);
    }

    public void setMemberId(String str) {
        realmSet$memberId(str);
    }

    public void setModifyTime(Long l) {
        realmSet$modifyTime(l);
    }

    public void setRelationId(Integer num) {
        realmSet$relationId(num);
    }

    public void setRelationName(String str) {
        realmSet$relationName(str);
    }

    public void setWearerId(String str) {
        realmSet$wearerId(str);
    }


    /**
     * These accessor pairs are the only code that touches the fields, and every public getter and
     * setter funnels into them.
     */
    public String realmGet$alias() {
        return this.alias;
    }

    public Integer realmGet$bpCal() {
        return this.bpCal;
    }

    public Long realmGet$createTime() {
        return this.createTime;
    }

    public Integer realmGet$expire() {
        return this.expire;
    }

    public Long realmGet$expireTime() {
        return this.expireTime;
    }

    public String realmGet$id() {
        return this.id;
    }

    public Integer realmGet$manager() {
        return this.manager;
    }

    public String realmGet$memberId() {
        return this.memberId;
    }

    public Long realmGet$modifyTime() {
        return this.modifyTime;
    }

    public Integer realmGet$relationId() {
        return this.relationId;
    }

    public String realmGet$relationName() {
        return this.relationName;
    }

    public String realmGet$wearerId() {
        return this.wearerId;
    }

    public void realmSet$alias(String str) {
        this.alias = str;
    }

    public void realmSet$bpCal(Integer num) {
        this.bpCal = num;
    }

    public void realmSet$createTime(Long l) {
        this.createTime = l;
    }

    public void realmSet$expire(Integer num) {
        this.expire = num;
    }

    public void realmSet$expireTime(Long l) {
        this.expireTime = l;
    }

    public void realmSet$id(String str) {
        this.id = str;
    }

    public void realmSet$manager(Integer num) {
        this.manager = num;
    }

    public void realmSet$memberId(String str) {
        this.memberId = str;
    }

    public void realmSet$modifyTime(Long l) {
        this.modifyTime = l;
    }

    public void realmSet$relationId(Integer num) {
        this.relationId = num;
    }

    public void realmSet$relationName(String str) {
        this.relationName = str;
    }

    public void realmSet$wearerId(String str) {
        this.wearerId = str;
    }
}
