// Stand-in for Realm Java (io.realm.RealmResults): the objects a query found, in order.
package io.realm;

import java.lang.reflect.Field;
import java.util.AbstractList;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class RealmResults<E extends RealmModel> extends AbstractList<E> {

    private final Realm realm;
    private final Class<E> clazz;
    /**
     * These results are a fixed list taken when the query ran, whereas Realm's results are live
     * and follow later changes to the store.
     */
    private final List<E> objects;

    RealmResults(Realm realm, Class<E> clazz, List<E> objects) {
        this.realm = realm;
        this.clazz = clazz;
        this.objects = objects;
    }

    @Override
    public E get(int location) {
        return objects.get(location);
    }

    @Override
    public int size() {
        return objects.size();
    }

    /** Sorts on the field's value; null values come first in ascending order. */
    public RealmResults<E> sort(String fieldName, Sort sortOrder) {
        final Field field = Realm.field(clazz, fieldName);
        final boolean ascending = sortOrder == null || sortOrder == Sort.ASCENDING;
        List<E> sorted = new ArrayList<>(objects);
        Collections.sort(sorted, new Comparator<E>() {
            @Override
            @SuppressWarnings("unchecked")
            public int compare(E left, E right) {
                Object a = Realm.readField(field, left);
                Object b = Realm.readField(field, right);
                int order;
                if (a == null || b == null) {
                    order = a == b ? 0 : (a == null ? -1 : 1);
                } else if (a instanceof Number && b instanceof Number) {
                    order = Double.compare(((Number) a).doubleValue(), ((Number) b).doubleValue());
                } else {
                    order = ((Comparable<Object>) a).compareTo(b);
                }
                return ascending ? order : -order;
            }
        });
        return new RealmResults<>(realm, clazz, sorted);
    }

    /** Deletes every object of these results from the store; true when there was one. */
    public boolean deleteAllFromRealm() {
        realm.store.checkInTransaction();
        if (objects.isEmpty()) {
            return false;
        }
        for (E object : objects) {
            realm.store.remove(object);
        }
        objects.clear();
        return true;
    }
}
