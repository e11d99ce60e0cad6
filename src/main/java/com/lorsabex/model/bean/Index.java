/*
 * Home page payload in a single answer: the caller's wearers, the banners and the function items.
 * Banner and FunctionItem extend RealmObject, so the list entries are Realm-storable types.
 */
package com.lorsabex.model.bean;

import java.util.List;

/**
 * The home page data: the caller's wearers, the banners and the functions.
 */
public class Index {

    /**
     * One MemberWearRef for each wearer the caller is linked to.
     */
    private List<MemberWearRef> wearerList;

    private List<Banner> bannerList;

    /**
     * Function items: each has a code and a seq that gives its place.
     */
    private List<FunctionItem> items;

    public List<MemberWearRef> getWearerList() {
        return wearerList;
    }

    public List<Banner> getBannerList() {
        return bannerList;
    }

    public List<FunctionItem> getItems() {
        return items;
    }

    public void setWearerList(List<MemberWearRef> wearerList) {
        this.wearerList = wearerList;
    }

    public void setBannerList(List<Banner> bannerList) {
        this.bannerList = bannerList;
    }

    public void setItems(List<FunctionItem> items) {
        this.items = items;
    }
}
