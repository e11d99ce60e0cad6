package com.lorsabex.config;

import io.realm.ap;

public final class ConfigDaoInjector {
    public static void injectRealm(MemberDao mocksHiddenClass, ap realm) {
        mocksHiddenClass.realm = realm;
    }
}
