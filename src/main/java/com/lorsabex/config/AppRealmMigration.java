/*
 * Realm migration that raises the stored schema one version at a time, from the file's version to
 * the requested one. The step to version 1 adds expire and expireTime to both wearer-link classes.
 * The step to version 2 adds an imei column and creates the Hr and Bp history classes and the
 * per-month summary classes that hold lists of rows. The steps to versions 3 and 4 change nothing.
 */
package com.lorsabex.config;

import io.realm.DynamicRealm;
import io.realm.RealmMigration;
import io.realm.RealmObjectSchema;
import io.realm.RealmSchema;

public class AppRealmMigration implements RealmMigration {
    /**
     * schema.get returns null for a class that does not exist, so both link classes must already
     * be in the file at version 0.
     */
    private void migrateToV1(DynamicRealm realm, long oldVersion, long newVersion) {
        RealmSchema schema = realm.getSchema();
        RealmObjectSchema selMemberWearRefSchema = schema.get("SelMemberWearRef");
        // Boxed Integer and Long make nullable columns, so rows that already exist get null in the
        // new fields.
        selMemberWearRefSchema.addField("expire", Integer.class);
        selMemberWearRefSchema.addField("expireTime", Long.class);

        RealmObjectSchema memberWearRefSchema = schema.get("MemberWearRef");
        memberWearRefSchema.addField("expire", Integer.class);
        memberWearRefSchema.addField("expireTime", Long.class);

    }

    private void migrateToV2(DynamicRealm realm, long oldVersion, long newVersion) {
        RealmSchema schema = realm.getSchema();
        schema.get("MemberWearRef").addField("imei", String.class);

        schema.create("").addField("", String.class).addField("wearerId", String.class).addField("imei", String.class).addField("", Integer.class).addField("alarm", Integer.class).addField("grade", Integer.class).addField("desc", String.class).addField("collectTime", Long.class).addField("eventTime", Long.class);
        schema.create("HrHistory").addField("", String.class).addIndex("").addField("wearerId", String.class).addField("imei", String.class).addField("", Integer.class).addField("alarm", Integer.class).addField("grade", Integer.class).addField("desc", String.class).addField("collectTime", Long.class);
        // The list field needs its element class to exist already, so the summary class is created
        // after the classes above.
        schema.create("HrMonthAbNormal").addField("wearerId", String.class).addIndex("wearerId").addField("year", Integer.class).addField("month", Integer.class).addRealmListField("hrList", schema.get(""));

        schema.create("").addField("", String.class).addField("wearerId", String.class).addField("imei", String.class).addField("", Integer.class).addField("", Integer.class).addField("alarm", Integer.class).addField("grade", Integer.class).addField("desc", String.class).addField("collectTime", Long.class).addField("eventTime", Long.class);
        schema.create("BpHistory").addField("", String.class).addIndex("").addField("wearerId", String.class).addField("imei", String.class).addField("", Integer.class).addField("", Integer.class).addField("alarm", Integer.class).addField("grade", Integer.class).addField("desc", String.class).addField("collectTime", Long.class);
        schema.create("BpMonthAbNormal").addField("wearerId", String.class).addIndex("wearerId").addField("year", Integer.class).addField("month", Integer.class).addRealmListField("bpList", schema.get(""));
    }

    /**
     * Empty steps that keep the chain whole, so a file at version 2 or 3 still reaches 4 without
     * any schema change.
     */
    private void migrateToV3(DynamicRealm realm, long oldVersion, long newVersion) {

    }

    private void migrateToV4(DynamicRealm realm, long oldVersion, long newVersion) {

    }

    // Applies each schema step in turn until the target version is reached
    @Override
    public void migrate(DynamicRealm realm, long oldVersion, long newVersion) {
        // Example: a file at version 0 opened with target 2 runs migrateToV1, sees newVersion is
        // not 1, runs migrateToV2 and returns there; a file at version 1 skips this block.
        if (oldVersion < 1) {
            migrateToV1(realm, oldVersion, newVersion);
            if (newVersion == 1) {
                return;
            }
        }
        if (oldVersion < 2) {
            migrateToV2(realm, oldVersion, newVersion);
            if (newVersion == 2) {
                return;
            }
        }
        if (oldVersion < 3) {
            migrateToV3(realm, oldVersion, newVersion);
            if (newVersion == 3) {
                return;
            }
        }
        // No return is needed after the last step, and a target above 4 also ends here.
        if (oldVersion < 4) {
            migrateToV4(realm, oldVersion, newVersion);
        }
    }
}
