package com.lorsabex.config;

import com.lorsabex.model.bean.Banner;

import io.realm.Sort;
import io.realm.ap;

import java.util.List;

public class BannerDao {
    ap realm;
    public List<Banner> getBanners(){
       return realm.a(Banner.class).a().a("releaseTime", Sort.DESCENDING);
    }
    public void saveBanners(final List<Banner> banners){
        realm.b(new ap.a_2() {
            @Override
            public void a(ap realm) {
                realm.b(Banner.class);
                realm.a(banners);
            }
        });
    }
}
