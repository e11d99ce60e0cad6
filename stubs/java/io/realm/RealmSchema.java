// Stand-in for Realm Java (io.realm.RealmSchema): the classes of a store by name. The store keeps
// objects by their Java class, so the schema records the names and fields a migration declares.
package io.realm;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class RealmSchema {

    private final Map<String, RealmObjectSchema> classes = new LinkedHashMap<>();

    RealmSchema(Realm.Store store) {
        for (Map.Entry<Class<?>, List<RealmModel>> entry : store.tables.entrySet()) {
            String className = entry.getKey().getSimpleName();
            classes.put(className, new RealmObjectSchema(className, entry.getKey()));
        }
    }

    /** The class of that name, or null when the store has none. */
    public RealmObjectSchema get(String className) {
        checkEmpty(className);
        return classes.get(className);
    }

    public RealmObjectSchema create(String className) {
        checkEmpty(className);
        if (classes.containsKey(className)) {
            throw new IllegalArgumentException("Class already exists: " + className);
        }
        RealmObjectSchema objectSchema = new RealmObjectSchema(className, null);
        classes.put(className, objectSchema);
        return objectSchema;
    }

    private static void checkEmpty(String className) {
        if (className == null || className.isEmpty()) {
            throw new IllegalArgumentException("Null or empty class names are not allowed");
        }
    }
}
