/*
 * Assigns the given Realm to a MapTypeDao's realm field after the factory builds it.
 */
package com.lorsabex.config;

import io.realm.Realm;

public final class MapTypeDao_MembersInjector  {
    public static void injectRealm(MapTypeDao mocksHiddenClass, Realm realm) {
        mocksHiddenClass.realm = realm;
    }
}
