package com.lorsabex.config;

import io.realm.ap;

public final class FunctionItemDao_MembersInjector  {
    public static void injectRealm(FunctionItemDao mocksHiddenClass, ap realm) {
        mocksHiddenClass.realm = realm;
    }
}
