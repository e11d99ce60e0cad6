// Stand-in for Realm Java (io.realm.RealmModel): the marker of a class that Realm stores.
package io.realm;

public interface RealmModel {
}
