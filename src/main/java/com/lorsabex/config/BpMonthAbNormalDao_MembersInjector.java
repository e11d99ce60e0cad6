/*
 * Assigns the given Realm to a BpMonthAbNormalDao's realm field after the factory constructs it.
 */
package com.lorsabex.config;

import io.realm.Realm;

public final class BpMonthAbNormalDao_MembersInjector  {
    public static void injectRealm(BpMonthAbNormalDao mocksHiddenClass, Realm realm) {
        mocksHiddenClass.realm = realm;
    }
}
