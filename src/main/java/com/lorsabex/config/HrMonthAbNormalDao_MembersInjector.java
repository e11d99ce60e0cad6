package com.lorsabex.config;

import io.realm.ap;

public final class HrMonthAbNormalDao_MembersInjector  {
    public static void injectRealm(HrMonthAbNormalDao mocksHiddenClass, ap realm) {
        mocksHiddenClass.realm = realm;
    }
}
