// Stand-in for Realm Java (io.realm.RealmObjectSchema): the fields and indexes of one class of a store.
package io.realm;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

public class RealmObjectSchema {

    private final String className;
    private final Map<String, Object> fields = new LinkedHashMap<>();
    private final Set<String> indexes = new LinkedHashSet<>();

    RealmObjectSchema(String className, Class<?> clazz) {
        this.className = className;
        for (Class<?> c = clazz; c != null && c != RealmObject.class && c != Object.class; c = c.getSuperclass()) {
            for (Field field : c.getDeclaredFields()) {
                if (!Modifier.isStatic(field.getModifiers()) && !Modifier.isTransient(field.getModifiers())) {
                    fields.put(field.getName(), field.getType());
                }
            }
        }
    }

    /**
     * Any non-null class is accepted here, whereas Realm's addField also rejects field types it
     * cannot store and takes optional field attributes.
     */
    public RealmObjectSchema addField(String fieldName, Class<?> fieldType) {
        checkNewField(fieldName);
        if (fieldType == null) {
            throw new IllegalArgumentException("Non-null 'fieldType' required.");
        }
        fields.put(fieldName, fieldType);
        return this;
    }

    public RealmObjectSchema addRealmListField(String fieldName, RealmObjectSchema objectSchema) {
        checkNewField(fieldName);
        if (objectSchema == null) {
            throw new IllegalArgumentException("Non-null 'objectSchema' required.");
        }
        fields.put(fieldName, objectSchema);
        return this;
    }

    public RealmObjectSchema addIndex(String fieldName) {
        if (!fields.containsKey(fieldName)) {
            throw new IllegalArgumentException("Field name doesn't exist on object '" + className + "': " + fieldName);
        }
        if (!indexes.add(fieldName)) {
            throw new IllegalStateException(fieldName + " already has an index.");
        }
        return this;
    }

    private void checkNewField(String fieldName) {
        if (fieldName == null || fieldName.isEmpty()) {
            throw new IllegalArgumentException("Field name can not be null or empty");
        }
        if (fields.containsKey(fieldName)) {
            throw new IllegalArgumentException("Field already exists in '" + className + "': " + fieldName);
        }
    }
}
