package com.lorsabex.config;

import io.realm.ap;

public final class MemberWearRefDao_MembersInjector  {
    public static void injectRealm(MemberWearRefDao mocksHiddenClass, ap realm) {
        mocksHiddenClass.realm = realm;
    }
}
