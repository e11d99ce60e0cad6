/*
 * Keeps the map type in the local Realm, where every read and update acts on the first stored row.
 */
package com.lorsabex.config;

import com.lorsabex.model.bean.MapType;

import io.realm.Realm;

public class MapTypeDao {
    Realm realm;

    public MapType findMapType() {
        return realm.where(MapType.class).findFirst();
    }

    public void save(final MapType mapType) {
        realm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                // Inserts a new row; findMapType and updateStatus see only the first one.
                realm.copyToRealm(mapType);
            }
        });
    }

    public void updateStatus(int status) {
        // save must have stored a row first, or mapType is null here.
        MapType mapType = realm.where(MapType.class).findFirst();
        realm.beginTransaction();
        mapType.setStatus(status);
        realm.commitTransaction();
    }
}
