package com.lorsabex.di.api;

import com.lorsabex.App;
import com.lorsabex.config.AppRealmMigration;

import io.realm.Realm;
import io.realm.RealmConfiguration;

/**
 * Provides the application and its Realm, the store behind every DAO, at the schema version that
 * AppRealmMigration migrates to.
 */
public class AppModule {
    private static final long SCHEMA_VERSION = 4;

    private final App app;

    public AppModule(App app) {
        this.app = app;
    }

    public App provideApp() {
        return app;
    }

    public Realm provideRealm() {
        return Realm.getInstance(new RealmConfiguration.Builder()
                .schemaVersion(SCHEMA_VERSION)
                .migration(new AppRealmMigration())
                .build());
    }
}
