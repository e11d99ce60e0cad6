/*
 * Assigns the given Realm to an HrHistoryDao's realm field after the factory constructs it.
 */
package com.lorsabex.config;

import io.realm.Realm;

public final class HrHistoryDao_MembersInjector  {
    public static void injectRealm(HrHistoryDao mocksHiddenClass, Realm realm) {
        mocksHiddenClass.realm = realm;
    }
}
