/*
 * Reads and writes Member records in the Realm that MemberDaoFactory injects. Lookups return the
 * first match or null. Each write runs inside realm.executeTransaction, which commits when the
 * block returns and rolls back if it throws. The update methods change the passed Member inside
 * that transaction, so the change is stored only when that Member is managed by this realm, such
 * as one returned by the finders.
 */
package com.lorsabex.config;

import com.lorsabex.model.bean.Member;

import io.realm.Realm;

public class MemberDao {
    /**
     * Set by ConfigDaoInjector.injectRealm in MemberDaoFactory.get; every method needs it set
     * first.
     */
    Realm realm;

    //----------------------------------------------------------------------------------
    //member read dao

    public Member findMemberById(String id) {
        return realm.where(Member.class)
                .equalTo("id", id)
                .findFirst();
    }

    /**
     * Returns a member whose loginStatus is true, or null when there is none.
     */
    public Member findLoginMember() {
        return realm.where(Member.class)
                .equalTo("loginStatus", true)
                .findFirst();
    }

    //----------------------------------------------------------------------------------
    //member write dao
    public void clearLoginStatus() {
        realm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                // Every member with the flag set is reset, so findLoginMember returns null
                // afterwards until a member is stored with the flag true again.
                for (Member member : realm.where(Member.class)
                        .equalTo("loginStatus", true)
                        .findAll()) {
                    member.setLoginStatus(false);
                }
            }
        });
    }

    public void saveMember(final Member member) {
        realm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                // copyToRealm stores a managed copy, so later changes to the passed object itself
                // are not saved.
                realm.copyToRealm(member);
            }
        });
    }

    public void updateName(final Member member, final String name) {
        realm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                member.setName(name);
            }
        });
    }

    public void updatePhone(final Member member, final String phone) {
        realm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                member.setPhone(phone);
            }
        });
    }

    public void updateEmail(final Member member, final String email) {
        realm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                member.setEmail(email);
            }
        });
    }

    public void updateFace(final Member member, final String face) {
        realm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                member.setFace(face);
            }
        });
    }

    public void saveOrUpdateMember(final Member member) {
        realm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                // Overwrites the stored member that has the same primary key, or adds it when
                // there is none.
                realm.copyToRealmOrUpdate(member);
            }
        });
    }

    public void deleteMemberById(final String memberId) {
        realm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                Member member = realm.where(Member.class)
                        .equalTo("id", memberId)
                        .findFirst();
                // An unknown id is ignored rather than treated as an error.
                if (member != null) {
                    member.deleteFromRealm();
                }
            }
        });
    }

}
