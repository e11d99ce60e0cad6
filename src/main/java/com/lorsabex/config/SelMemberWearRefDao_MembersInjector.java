/*
 * Assigns the given Realm to a SelMemberWearRefDao's realm field; the factory calls it after
 * construction.
 */
package com.lorsabex.config;

import io.realm.Realm;

public final class SelMemberWearRefDao_MembersInjector  {
    public static void injectRealm(SelMemberWearRefDao mocksHiddenClass, Realm realm) {
        mocksHiddenClass.realm = realm;
    }
}
