package com.lorsabex.config;

import io.realm.ap;

public final class BpHistoryDao_MembersInjector  {
    public static void injectRealm(BpHistoryDao mocksHiddenClass, ap realm) {
        mocksHiddenClass.realm = realm;
    }
}
