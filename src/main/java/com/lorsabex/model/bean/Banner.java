/*
 * Home page banner stored in Realm: an id, the URL of the image to load, and its release time.
 */
package com.lorsabex.model.bean;

import io.realm.RealmObject;

/**
 * A home page banner image, kept in Realm.
 */
public class Banner extends RealmObject {

    private String id;

    private String imgUrl;

    /**
     * Boxed Long, so it stays null when no time is given. As with any Realm object, read it
     * through the getter.
     */
    private Long releaseTime;

    public String getId() {
        return id;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public Long getReleaseTime() {
        return releaseTime;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public void setReleaseTime(Long releaseTime) {
        this.releaseTime = releaseTime;
    }
}
