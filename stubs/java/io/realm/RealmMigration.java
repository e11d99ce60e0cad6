// Stand-in for Realm Java (io.realm.RealmMigration): run when a store file has an older schema version
// than its configuration.
package io.realm;

public interface RealmMigration {
    void migrate(DynamicRealm realm, long oldVersion, long newVersion);
}
