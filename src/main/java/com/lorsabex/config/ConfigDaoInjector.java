/*
 * Assigns the given Realm to a MemberDao's realm field, in the same way as the per-DAO injectors.
 */
package com.lorsabex.config;

import io.realm.Realm;

public final class ConfigDaoInjector {
    public static void injectRealm(MemberDao mocksHiddenClass, Realm realm) {
        mocksHiddenClass.realm = realm;
    }
}
