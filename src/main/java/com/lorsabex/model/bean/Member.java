package com.lorsabex.model.bean;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

/**
 * The signed-in account as the server returns it, kept in Realm. loginStatus is local only: it marks
 * the member whose token the app uses, and the store holds one member per id.
 */
public class Member extends RealmObject {

    @PrimaryKey
    private String id;

    private String name;

    private String phone;

    private String email;

    private String face;

    private String token;

    private boolean loginStatus;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getPhone() {
        return phone;
    }

    public String getEmail() {
        return email;
    }

    public String getFace() {
        return face;
    }

    public String getToken() {
        return token;
    }

    public boolean isLoginStatus() {
        return loginStatus;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setFace(String face) {
        this.face = face;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public void setLoginStatus(boolean loginStatus) {
        this.loginStatus = loginStatus;
    }
}
