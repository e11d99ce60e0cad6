package com.lorsabex.config;

import com.lorsabex.model.bean.Member;

import io.realm.Realm;

/**
 * Realm-backed reads and writes of Member. realm is set through ConfigDaoInjector in
 * MemberDaoFactory.get; while it is null, every method throws NullPointerException.
 */
public class MemberDao {
    Realm realm;

    //----------------------------------------------------------------------------------
    //member read dao

    public Member findMemberById(String id) {
        return realm.a(Member.class)
                .a("id", id)
                .b();
    }

    /**
     * Returns a member whose loginStatus is true; clearLoginStatus resets that flag.
     */
    public Member findLoginMember() {
        return realm.a(Member.class)
                .a("loginStatus", true)
                .b();
    }

    //----------------------------------------------------------------------------------
    //member write dao
    public void clearLoginStatus() {
        // Sets loginStatus to false on every member that has it set. When none has it set, nothing
        // changes.
        realm.b(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                // Inside execute the parameter shadows the field, so this query uses the Realm
                // passed to execute.
                for (Member member : realm.a(Member.class)
                        .a("loginStatus", true)
                        .a()) {
                    member.setLoginStatus(false);
                }
            }
        });
    }

    public void saveMember(final Member member) {
        realm.b(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                realm.a(member);
            }
        });
    }

    /**
     * Setters on a Realm object must run inside Transaction.execute, where Realm permits writes.
     * The other update methods follow the same rule.
     */
    public void updateName(final Member member, final String name) {
        realm.a(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                member.setName(name);
            }
        });
    }

    public void updatePhone(final Member member, final String phone) {
        realm.a(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                member.setPhone(phone);
            }
        });
    }

    public void updateEmail(final Member member, final String email) {
        realm.a(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                member.setEmail(email);
            }
        });
    }

    public void updateFace(final Member member, final String face) {
        realm.a(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                member.setFace(face);
            }
        });
    }

    public void saveOrUpdateMember(final Member member) {
        realm.b(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                realm.b(member);
            }
        });
    }

    public void deleteMemberById(final String memberId) {
        realm.b(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                Member member = realm.a(Member.class)
                        .a("id", memberId)
                        .b();
                // An unknown id finds nothing, so the delete is skipped and no error is raised.
                if (member != null) {
                    member.deleteFromRealm();
                }
            }
        });
    }

}
