package com.lorsabex.model.bean;

import io.realm.RealmObject;

/**
 * A home page function; code is one of the FunctionItemEnum values and seq its place. Kept in
 * Realm.
 */
public class FunctionItem extends RealmObject {

    private String id;

    private String code;

    private String title;

    private Integer seq;

    public String getId() {
        return id;
    }

    public String getCode() {
        return code;
    }

    public String getTitle() {
        return title;
    }

    public Integer getSeq() {
        return seq;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setSeq(Integer seq) {
        this.seq = seq;
    }
}
