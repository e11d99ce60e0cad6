/*
 * Assigns the given Realm to a BpHistoryDao's realm field; the factory calls it after
 * construction.
 */
package com.lorsabex.config;

import io.realm.Realm;

public final class BpHistoryDao_MembersInjector  {
    public static void injectRealm(BpHistoryDao mocksHiddenClass, Realm realm) {
        mocksHiddenClass.realm = realm;
    }
}
