/*
 * Assigns the given Realm to an HrMonthAbNormalDao's realm field; the factory calls it after
 * construction.
 */
package com.lorsabex.config;

import io.realm.Realm;

public final class HrMonthAbNormalDao_MembersInjector  {
    public static void injectRealm(HrMonthAbNormalDao mocksHiddenClass, Realm realm) {
        mocksHiddenClass.realm = realm;
    }
}
