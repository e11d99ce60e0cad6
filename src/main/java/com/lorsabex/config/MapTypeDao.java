package com.lorsabex.config;

import com.lorsabex.model.bean.MapType;

import io.realm.ap;

public class MapTypeDao {
    ap realm;

    public MapType findMapType() {
        return realm.a(MapType.class).b();
    }

    public void save(final MapType mapType) {
        realm.b(new ap.a_2() {
            @Override
            public void a(ap realm) {
                realm.a(mapType);
            }
        });
    }

    public void updateStatus(int status) {
        MapType mapType = realm.a(MapType.class).b();
        realm.b();
        mapType.setStatus(status);
        realm.c();
    }
}
