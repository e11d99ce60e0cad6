// Stand-in for Realm Java (io.realm.exceptions.RealmPrimaryKeyConstraintException): thrown when an
// object is added with a primary key value that the store already holds.
package io.realm.exceptions;

public class RealmPrimaryKeyConstraintException extends RuntimeException {
    public RealmPrimaryKeyConstraintException(String detailMessage) {
        super(detailMessage);
    }
}
