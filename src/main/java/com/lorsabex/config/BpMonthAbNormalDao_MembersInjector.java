package com.lorsabex.config;

import io.realm.ap;

public final class BpMonthAbNormalDao_MembersInjector  {
    public static void injectRealm(BpMonthAbNormalDao mocksHiddenClass, ap realm) {
        mocksHiddenClass.realm = realm;
    }
}
