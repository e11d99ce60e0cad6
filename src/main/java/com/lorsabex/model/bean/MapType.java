package com.lorsabex.model.bean;

import io.realm.RealmObject;

/**
 * The map the app shows (status), kept in Realm.
 */
public class MapType extends RealmObject {

    private String id;

    private Integer status;

    public String getId() {
        return id;
    }

    public Integer getStatus() {
        return status;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }
}
