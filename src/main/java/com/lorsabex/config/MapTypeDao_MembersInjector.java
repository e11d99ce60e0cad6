package com.lorsabex.config;

import io.realm.ap;

public final class MapTypeDao_MembersInjector  {
    public static void injectRealm(MapTypeDao mocksHiddenClass, ap realm) {
        mocksHiddenClass.realm = realm;
    }
}
