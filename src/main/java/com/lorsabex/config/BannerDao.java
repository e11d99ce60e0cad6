/*
 * Reads and replaces the locally stored banners through a Realm set by BannerDao_MembersInjector.
 */
package com.lorsabex.config;

import com.lorsabex.model.bean.Banner;

import io.realm.Sort;
import io.realm.Realm;

import java.util.List;

public class BannerDao {
    Realm realm;
    public List<Banner> getBanners(){
       // Newest releaseTime first; the result is live Realm data, not a copy.
       return realm.where(Banner.class).findAll().sort("releaseTime", Sort.DESCENDING);
    }
    public void saveBanners(final List<Banner> banners){
        realm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                // Delete and insert share one transaction, so readers see the old set or the new
                // one; an empty list leaves no banners.
                realm.delete(Banner.class);
                realm.copyToRealm(banners);
            }
        });
    }
}
