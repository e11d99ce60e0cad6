/*
 * Assigns the given Realm to a BannerDao's realm field; the factory calls it right after
 * construction.
 */
package com.lorsabex.config;

import io.realm.Realm;

public final class BannerDao_MembersInjector  {
    public static void injectRealm(BannerDao mocksHiddenClass, Realm realm) {
        mocksHiddenClass.realm = realm;
    }
}
