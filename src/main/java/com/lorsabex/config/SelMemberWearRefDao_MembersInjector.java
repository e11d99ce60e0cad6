package com.lorsabex.config;

import io.realm.ap;

public final class SelMemberWearRefDao_MembersInjector  {
    public static void injectRealm(SelMemberWearRefDao mocksHiddenClass, ap realm) {
        mocksHiddenClass.realm = realm;
    }
}
