package com.lorsabex.config;

import io.realm.au;
import io.realm.az;
import io.realm.bc;
import io.realm.n;

public class AppRealmMigration implements au {
    private void migrateToV1(n realm, long oldVersion, long newVersion) {
        bc schema = realm.k();
        az selMemberWearRefSchema = schema.a("SelMemberWearRef");
        selMemberWearRefSchema.a("expire", Integer.class);
        selMemberWearRefSchema.a("expireTime", Long.class);

        az memberWearRefSchema = schema.a("MemberWearRef");
        memberWearRefSchema.a("expire", Integer.class);
        memberWearRefSchema.a("expireTime", Long.class);

    }

    private void migrateToV2(n realm, long oldVersion, long newVersion) {
        bc schema = realm.k();
        schema.a("MemberWearRef").a("imei", String.class);

        schema.b("").a("", String.class).a("wearerId", String.class).a("imei", String.class).a("", Integer.class).a("alarm", Integer.class).a("grade", Integer.class).a("desc", String.class).a("collectTime", Long.class).a("eventTime", Long.class);
        schema.b("HrHistory").a("", String.class).a("").a("wearerId", String.class).a("imei", String.class).a("", Integer.class).a("alarm", Integer.class).a("grade", Integer.class).a("desc", String.class).a("collectTime", Long.class);
        schema.b("HrMonthAbNormal").a("wearerId", String.class).a("wearerId").a("year", Integer.class).a("month", Integer.class).a("hrList", schema.a(""));

        schema.b("").a("", String.class).a("wearerId", String.class).a("imei", String.class).a("", Integer.class).a("", Integer.class).a("alarm", Integer.class).a("grade", Integer.class).a("desc", String.class).a("collectTime", Long.class).a("eventTime", Long.class);
        schema.b("BpHistory").a("", String.class).a("").a("wearerId", String.class).a("imei", String.class).a("", Integer.class).a("", Integer.class).a("alarm", Integer.class).a("grade", Integer.class).a("desc", String.class).a("collectTime", Long.class);
        schema.b("BpMonthAbNormal").a("wearerId", String.class).a("wearerId").a("year", Integer.class).a("month", Integer.class).a("bpList", schema.a(""));
    }

    private void migrateToV3(n realm, long oldVersion, long newVersion) {

    }

    private void migrateToV4(n realm, long oldVersion, long newVersion) {

    }

    // Applies each schema step in turn until the target version is reached
    @Override
    public void a(n realm, long oldVersion, long newVersion) {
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
        if (oldVersion < 4) {
            migrateToV4(realm, oldVersion, newVersion);
        }
    }
}
