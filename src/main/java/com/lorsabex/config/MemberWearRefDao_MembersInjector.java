/*
 * Assigns the given Realm to a MemberWearRefDao's realm field after construction.
 */
package com.lorsabex.config;

import io.realm.Realm;

public final class MemberWearRefDao_MembersInjector  {
    public static void injectRealm(MemberWearRefDao mocksHiddenClass, Realm realm) {
        mocksHiddenClass.realm = realm;
    }
}
