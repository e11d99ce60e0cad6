// Stand-in for Realm Java (io.realm.RealmList): a list field of a stored object. It is kept inside
// its owner when the owner is stored.
package io.realm;

import java.util.ArrayList;

public class RealmList<E> extends ArrayList<E> {

    public RealmList() {
        super();
    }

    @SafeVarargs
    public RealmList(E... objects) {
        super(objects.length);
        for (E object : objects) {
            add(object);
        }
    }
}
