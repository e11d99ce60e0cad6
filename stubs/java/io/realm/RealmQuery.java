// Stand-in for Realm Java (io.realm.RealmQuery): conditions on the fields of one stored class, read
// by name. A field name the class lacks is an IllegalArgumentException, as in Realm.
package io.realm;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

/**
 * Conditions are Java predicates, tested in the order added against every stored object of the
 * class each time findAll or findFirst runs; the matches are picked once at that call, unlike
 * Realm's results, which follow later changes to the data.
 */
public class RealmQuery<E extends RealmModel> {

    private interface Condition {
        boolean matches(Object object);
    }

    private final Realm realm;
    private final Class<E> clazz;
    private final List<Condition> conditions = new ArrayList<>();
    private String sortField;
    private Sort sortOrder;

    RealmQuery(Realm realm, Class<E> clazz) {
        this.realm = realm;
        this.clazz = clazz;
    }

    public RealmQuery<E> equalTo(String fieldName, String value) {
        return addEqualTo(fieldName, value, String.class);
    }

    public RealmQuery<E> equalTo(String fieldName, Integer value) {
        return addEqualTo(fieldName, value, Number.class);
    }

    public RealmQuery<E> equalTo(String fieldName, Long value) {
        return addEqualTo(fieldName, value, Number.class);
    }

    public RealmQuery<E> equalTo(String fieldName, Boolean value) {
        return addEqualTo(fieldName, value, Boolean.class);
    }

    public RealmQuery<E> between(String fieldName, long from, long to) {
        final Field field = numberField(fieldName);
        final long low = from;
        final long high = to;
        conditions.add(new Condition() {
            @Override
            public boolean matches(Object object) {
                Object value = Realm.readField(field, object);
                return value != null && ((Number) value).longValue() >= low && ((Number) value).longValue() <= high;
            }
        });
        return this;
    }

    public RealmQuery<E> greaterThanOrEqualTo(String fieldName, long value) {
        final Field field = numberField(fieldName);
        final long bound = value;
        conditions.add(new Condition() {
            @Override
            public boolean matches(Object object) {
                Object fieldValue = Realm.readField(field, object);
                return fieldValue != null && ((Number) fieldValue).longValue() >= bound;
            }
        });
        return this;
    }

    public RealmQuery<E> lessThanOrEqualTo(String fieldName, long value) {
        final Field field = numberField(fieldName);
        final long bound = value;
        conditions.add(new Condition() {
            @Override
            public boolean matches(Object object) {
                Object fieldValue = Realm.readField(field, object);
                return fieldValue != null && ((Number) fieldValue).longValue() <= bound;
            }
        });
        return this;
    }

    public RealmQuery<E> lessThan(String fieldName, long value) {
        final Field field = numberField(fieldName);
        final long bound = value;
        conditions.add(new Condition() {
            @Override
            public boolean matches(Object object) {
                Object fieldValue = Realm.readField(field, object);
                return fieldValue != null && ((Number) fieldValue).longValue() < bound;
            }
        });
        return this;
    }

    public RealmQuery<E> sort(String fieldName, Sort sortOrder) {
        Realm.field(clazz, fieldName);
        this.sortField = fieldName;
        this.sortOrder = sortOrder;
        return this;
    }

    public RealmResults<E> findAll() {
        List<E> found = new ArrayList<>();
        for (E object : realm.store.all(clazz)) {
            if (matchesAll(object)) {
                found.add(object);
            }
        }
        RealmResults<E> results = new RealmResults<>(realm, clazz, found);
        return sortField == null ? results : results.sort(sortField, sortOrder);
    }

    public E findFirst() {
        RealmResults<E> results = findAll();
        return results.isEmpty() ? null : results.get(0);
    }

    private boolean matchesAll(Object object) {
        for (Condition condition : conditions) {
            if (!condition.matches(object)) {
                return false;
            }
        }
        return true;
    }

    private RealmQuery<E> addEqualTo(String fieldName, final Object value, Class<?> kind) {
        final Field field = Realm.field(clazz, fieldName);
        checkType(field, kind);
        conditions.add(new Condition() {
            @Override
            public boolean matches(Object object) {
                Object fieldValue = Realm.readField(field, object);
                if (fieldValue == null || value == null) {
                    return fieldValue == value;
                }
                if (fieldValue instanceof Number) {
                    return ((Number) fieldValue).longValue() == ((Number) value).longValue();
                }
                return fieldValue.equals(value);
            }
        });
        return this;
    }

    private Field numberField(String fieldName) {
        Field field = Realm.field(clazz, fieldName);
        checkType(field, Number.class);
        return field;
    }

    private void checkType(Field field, Class<?> kind) {
        Class<?> type = field.getType();
        boolean fits;
        if (kind == Number.class) {
            fits = Number.class.isAssignableFrom(type) || type == int.class || type == long.class
                    || type == short.class || type == byte.class;
        } else if (kind == Boolean.class) {
            fits = type == Boolean.class || type == boolean.class;
        } else {
            fits = type == kind;
        }
        if (!fits) {
            throw new IllegalArgumentException("Field '" + field.getName() + "': type mismatch. Was "
                    + kind.getSimpleName() + ", expected " + type.getSimpleName() + ".");
        }
    }
}
