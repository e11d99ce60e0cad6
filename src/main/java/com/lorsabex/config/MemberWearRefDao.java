/*
 * Manages the stored wearer links in the local Realm: bulk delete and insert, per-wearer alias and
 * bpCal updates, and a detached, sorted copy of every link for callers to keep.
 */
package com.lorsabex.config;

import com.lorsabex.model.bean.MemberWearRef;

import io.realm.Sort;
import io.realm.Realm;

import java.util.List;

public class MemberWearRefDao {
    Realm realm;

    public void deleteAll() {
        realm.beginTransaction();
        // Removes every link row in one transaction.
        realm.delete(MemberWearRef.class);
        realm.commitTransaction();
    }

    public void save(final MemberWearRef memberWearRef) {
        realm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                realm.copyToRealm(memberWearRef);
            }
        });
    }

    public void deleteByWearerId(final String wearerId)
    {
        realm.beginTransaction();
        // Matching can remove none, one or several rows.
        realm.where(MemberWearRef.class).equalTo("", wearerId).findAll().deleteAllFromRealm();
        realm.commitTransaction();
    }


    public void setAlias3(final String wearerId, final String alias) {
        realm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                // findFirst returns null when no link matches, so the wearer must already have a
                // stored link.
                MemberWearRef memberWearRef = realm.where(MemberWearRef.class).equalTo("", wearerId).findFirst();
                memberWearRef.setAlias(alias);
            }
        });
    }

    public void saveAll(final List<MemberWearRef> memberWearRefList) {
        realm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                // Appends the list without clearing, so deleteAll is the way to replace the whole
                // set.
                realm.copyToRealm(memberWearRefList);
            }
        });
    }

    public List<MemberWearRef> findAll() {
        // copyFromRealm detaches the rows, so the list stays readable after the Realm closes but
        // does not follow later writes; the oldest createTime comes first.
        List<MemberWearRef> memberWearRefList = realm.copyFromRealm(realm.where(MemberWearRef.class).findAll().sort("createTime", Sort.ASCENDING));
        return memberWearRefList;
    }
    public void enableBpCal(final String wearerId) {
        realm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                // Sets bpCal to 1 here and to 0 in disableBpCal; the link must exist, or this
                // throws inside the transaction.
                MemberWearRef memberWearRef = realm.where(MemberWearRef.class).equalTo("wearerId", wearerId).findFirst();
                memberWearRef.setBpCal(1);
            }
        });
    }

    public void disableBpCal(final String wearerId) {
        realm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                MemberWearRef memberWearRef = realm.where(MemberWearRef.class).equalTo("wearerId", wearerId).findFirst();
                memberWearRef.setBpCal(0);
            }
        });
    }
}
