/*
 * Stores the selected wearer link in the local Realm, read back as the first stored row. It
 * applies the same bpCal and alias updates as MemberWearRefDao, but to this table.
 */
package com.lorsabex.config;

import com.lorsabex.model.bean.SelMemberWearRef;

import io.realm.Realm;
import io.realm.RealmModel;

public class SelMemberWearRefDao {
    Realm realm;

    public void deleteAll() {
        realm.beginTransaction();
        // getSelMemberWearRef reads only the first row, so saving a new selection without clearing
        // first can leave an older row returned.
        realm.delete(SelMemberWearRef.class);
        realm.commitTransaction();
    }

    public void save(final SelMemberWearRef selMemberWearRef) {
        realm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                realm.copyToRealm(selMemberWearRef);
            }
        });
    }
    public void enableBpCal(final String wearerId) {
        realm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                // findFirst gives null if this wearer has no selected row, and setBpCal then fails
                // inside the transaction.
                SelMemberWearRef memberWearRef = realm.where(SelMemberWearRef.class).equalTo("wearerId", wearerId).findFirst();
                memberWearRef.setBpCal(1);
            }
        });
    }
    public void disableBpCal(final String wearerId) {
        realm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                SelMemberWearRef memberWearRef = realm.where(SelMemberWearRef.class).equalTo("wearerId", wearerId).findFirst();
                memberWearRef.setBpCal(0);
            }
        });
    }
    public void setAlias2(final String wearerId, final String alias) {
        realm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                // The selected row must exist, or selMemberWearRef is null here.
                SelMemberWearRef selMemberWearRef = realm.where(SelMemberWearRef.class).equalTo("", wearerId).findFirst();
                selMemberWearRef.setAlias(alias);
            }
        });
    }

    public SelMemberWearRef getSelMemberWearRef() {
        // This query only checks that a row exists; the second one fetches it again for
        // copyFromRealm, so the caller gets a detached copy it can keep after the Realm closes.
        SelMemberWearRef firstSelMemberWearRef =   realm.where(SelMemberWearRef.class).findFirst();
        if (firstSelMemberWearRef == null) {
            return null;
        }
        SelMemberWearRef selMemberWearRef  = (SelMemberWearRef) realm.copyFromRealm((RealmModel) this.realm.where(SelMemberWearRef.class).findFirst());
        return selMemberWearRef;
    }
}
