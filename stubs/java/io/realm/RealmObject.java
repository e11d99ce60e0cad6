// Stand-in for Realm Java (io.realm.RealmObject): the base class of a stored object. An object is
// managed while a store holds it (returned by a query or by copyToRealm).
package io.realm;

public abstract class RealmObject implements RealmModel {

    /** The store that holds this object, null while unmanaged. Never written to the file. */
    transient Realm.Store realmStore;

    public final void deleteFromRealm() {
        if (realmStore == null) {
            throw new IllegalArgumentException("Object not managed by Realm, so it cannot be removed.");
        }
        realmStore.checkInTransaction();
        realmStore.remove(this);
    }
}
