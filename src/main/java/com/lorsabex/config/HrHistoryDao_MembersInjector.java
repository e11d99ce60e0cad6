package com.lorsabex.config;

import io.realm.ap;

public final class HrHistoryDao_MembersInjector  {
    public static void injectRealm(HrHistoryDao mocksHiddenClass, ap realm) {
        mocksHiddenClass.realm = realm;
    }
}
