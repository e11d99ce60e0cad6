package com.lorsabex.config;

import io.realm.ap;

public final class BannerDao_MembersInjector  {
    public static void injectRealm(BannerDao mocksHiddenClass, ap realm) {
        mocksHiddenClass.realm = realm;
    }
}
