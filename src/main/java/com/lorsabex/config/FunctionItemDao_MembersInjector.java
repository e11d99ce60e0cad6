/*
 * Assigns the given Realm to a FunctionItemDao's realm field; the factory calls it after
 * construction.
 */
package com.lorsabex.config;

import io.realm.Realm;

public final class FunctionItemDao_MembersInjector  {
    public static void injectRealm(FunctionItemDao mocksHiddenClass, Realm realm) {
        mocksHiddenClass.realm = realm;
    }
}
