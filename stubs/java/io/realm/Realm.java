// Stand-in for Realm Java (io.realm.Realm): a small object store. Objects are kept in memory per
// class and written as Gson JSON to a file in the app's files dir (Context.getFilesDir()) at the end
// of each write transaction; opening the store reads that file back. Realm.init(Context) again
// drops the open stores, so the next getInstance reads the file anew (as after a restart).
package io.realm;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import io.realm.annotations.PrimaryKey;
import io.realm.exceptions.RealmPrimaryKeyConstraintException;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.Reader;
import java.io.Writer;
import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

public class Realm {

    public static final String DEFAULT_REALM_NAME = "default.realm";

    private static File filesDir;
    private static RealmConfiguration defaultConfiguration;
    private static final Map<String, Store> stores = new HashMap<>();

    final Store store;
    private final RealmConfiguration configuration;

    public interface Transaction {
        void execute(Realm realm);
    }

    private Realm(RealmConfiguration configuration, Store store) {
        this.configuration = configuration;
        this.store = store;
    }

    /**
     * Sets the directory of the store files (the context's files dir) and the default
     * configuration. Stores opened before are dropped, so the next getInstance reads its file again.
     */
    public static synchronized void init(Context context) {
        if (context == null) {
            throw new IllegalArgumentException("Non-null context required.");
        }
        filesDir = context.getFilesDir();
        stores.clear();
        defaultConfiguration = new RealmConfiguration.Builder().build();
    }

    static synchronized File getFilesDir() {
        if (filesDir == null) {
            throw new IllegalStateException("Call `Realm.init(Context)` before using Realm.");
        }
        return filesDir;
    }

    public static synchronized void setDefaultConfiguration(RealmConfiguration configuration) {
        if (configuration == null) {
            throw new IllegalArgumentException("A non-null RealmConfiguration must be provided");
        }
        defaultConfiguration = configuration;
    }

    public static synchronized Realm getDefaultInstance() {
        if (defaultConfiguration == null) {
            throw new IllegalStateException("Call `Realm.init(Context)` before calling this method.");
        }
        return getInstance(defaultConfiguration);
    }

    /**
     * Each call returns a new Realm over the shared store, with no thread check and no reference
     * count. In Realm, instances are confined to the thread that opened them (other threads get
     * IllegalStateException) and must be closed.
     */
    public static synchronized Realm getInstance(RealmConfiguration configuration) {
        if (configuration == null) {
            throw new IllegalArgumentException("A non-null RealmConfiguration must be provided");
        }
        Store store = stores.get(configuration.getPath());
        if (store == null) {
            store = new Store(new File(configuration.getPath()));
            store.open(configuration);
            stores.put(configuration.getPath(), store);
        }
        return new Realm(configuration, store);
    }

    public <E extends RealmModel> RealmQuery<E> where(Class<E> clazz) {
        return new RealmQuery<>(this, clazz);
    }

    /**
     * The transaction flag belongs to the store that every instance on this path shares. So a
     * second thread that begins while a write is open gets IllegalStateException here, where Realm
     * would block until the other write ends.
     */
    public void beginTransaction() {
        store.beginTransaction();
    }

    public void commitTransaction() {
        store.commitTransaction();
    }

    public void cancelTransaction() {
        store.cancelTransaction();
    }

    public boolean isInTransaction() {
        return store.inTransaction;
    }

    /**
     * Runs the transaction on the calling thread and commits it; if it throws, the store goes back
     * to its last committed state and the exception is passed on.
     */
    public void executeTransaction(Transaction transaction) {
        if (transaction == null) {
            throw new IllegalArgumentException("Transaction should not be null");
        }
        beginTransaction();
        try {
            transaction.execute(this);
            commitTransaction();
        } catch (Throwable e) {
            if (isInTransaction()) {
                cancelTransaction();
            }
            throw e;
        }
    }

    /** Adds a copy of the object and returns the copy, which the store manages. */
    public <E extends RealmModel> E copyToRealm(E object) {
        store.checkInTransaction();
        if (object == null) {
            throw new IllegalArgumentException("Null objects cannot be copied into Realm.");
        }
        if (store.contains(object)) {
            return object;
        }
        Field primaryKey = primaryKeyField(object.getClass());
        if (primaryKey != null && store.findByPrimaryKey(object.getClass(), primaryKey,
                readField(primaryKey, object)) != null) {
            throw new RealmPrimaryKeyConstraintException("Value already exists: " + readField(primaryKey, object));
        }
        // The returned copy is a plain object whose setters check no transaction and change only
        // memory; those changes reach the file at the next commit. A managed Realm object instead
        // throws when a field is set outside a write transaction.
        E copy = store.copy(object);
        store.add(copy, -1);
        return copy;
    }

    public <E extends RealmModel> List<E> copyToRealm(Iterable<E> objects) {
        if (objects == null) {
            return new ArrayList<>();
        }
        List<E> copies = new ArrayList<>();
        for (E object : objects) {
            copies.add(copyToRealm(object));
        }
        return copies;
    }

    /**
     * Adds a copy of the object, replacing the stored object with the same primary key. The class
     * must have a field marked with @PrimaryKey.
     */
    public <E extends RealmModel> E copyToRealmOrUpdate(E object) {
        store.checkInTransaction();
        if (object == null) {
            throw new IllegalArgumentException("Null objects cannot be copied into Realm.");
        }
        Field primaryKey = primaryKeyField(object.getClass());
        if (primaryKey == null) {
            throw new IllegalArgumentException("A RealmObject with no @PrimaryKey cannot be updated: "
                    + object.getClass().toString());
        }
        if (store.contains(object)) {
            return object;
        }
        E copy = store.copy(object);
        RealmModel existing = store.findByPrimaryKey(object.getClass(), primaryKey, readField(primaryKey, object));
        int index = -1;
        if (existing != null) {
            index = store.remove(existing);
        }
        store.add(copy, index);
        return copy;
    }

    public <E extends RealmModel> void delete(Class<E> clazz) {
        store.checkInTransaction();
        store.removeAll(clazz);
    }

    /** Returns an unmanaged copy of a managed object. */
    public <E extends RealmModel> E copyFromRealm(E object) {
        if (object == null || !store.contains(object)) {
            throw new IllegalArgumentException("Only valid managed objects can be copied from Realm.");
        }
        return store.copy(object);
    }

    public <E extends RealmModel> List<E> copyFromRealm(Iterable<E> objects) {
        if (objects == null) {
            return new ArrayList<>();
        }
        List<E> copies = new ArrayList<>();
        for (E object : objects) {
            copies.add(copyFromRealm(object));
        }
        return copies;
    }

    // ---------------------------------------------------------------------------------------
    // Field access by name

    /** The field of that name, as Realm resolves a field name; an unknown name is an error. */
    static Field field(Class<?> clazz, String fieldName) {
        if (fieldName != null && !fieldName.isEmpty()) {
            for (Class<?> c = clazz; c != null && c != RealmObject.class && c != Object.class; c = c.getSuperclass()) {
                try {
                    Field field = c.getDeclaredField(fieldName);
                    if (!java.lang.reflect.Modifier.isStatic(field.getModifiers())
                            && !java.lang.reflect.Modifier.isTransient(field.getModifiers())) {
                        field.setAccessible(true);
                        return field;
                    }
                } catch (NoSuchFieldException ignored) {
                    // look in the superclass
                }
            }
        }
        throw new IllegalArgumentException("Invalid query: field '" + fieldName + "' not found in class '"
                + clazz.getSimpleName() + "'.");
    }

    static Object readField(Field field, Object object) {
        try {
            return field.get(object);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    static Field primaryKeyField(Class<?> clazz) {
        for (Class<?> c = clazz; c != null && c != RealmObject.class && c != Object.class; c = c.getSuperclass()) {
            for (Field field : c.getDeclaredFields()) {
                if (field.isAnnotationPresent(PrimaryKey.class)) {
                    field.setAccessible(true);
                    return field;
                }
            }
        }
        return null;
    }

    // ---------------------------------------------------------------------------------------
    // The store behind a file

    static final class Store {
        private static final Gson GSON = new Gson();

        final File file;
        final Map<Class<?>, List<RealmModel>> tables = new LinkedHashMap<>();
        long schemaVersion;
        boolean inTransaction;
        private String committed;

        Store(File file) {
            this.file = file;
        }

        synchronized void open(RealmConfiguration configuration) {
            boolean existed = file.exists();
            if (existed) {
                read(readFile());
            }
            long newVersion = configuration.getSchemaVersion();
            if (existed && schemaVersion > newVersion) {
                throw new IllegalArgumentException("Provided schema version " + newVersion
                        + " is less than last set version " + schemaVersion + ".");
            }
            // No schema is ever compared, so a file whose stored fields differ from the model
            // classes loads silently. Realm throws RealmMigrationNeededException when the schema
            // changed and no migration is set.
            if (existed && schemaVersion < newVersion && configuration.getMigration() != null) {
                configuration.getMigration().migrate(new DynamicRealm(this), schemaVersion, newVersion);
            }
            schemaVersion = newVersion;
            write();
        }

        synchronized void beginTransaction() {
            if (inTransaction) {
                throw new IllegalStateException("The Realm is already in a write transaction.");
            }
            inTransaction = true;
        }

        synchronized void commitTransaction() {
            if (!inTransaction) {
                throw new IllegalStateException("Changing Realm data can only be done from inside a transaction.");
            }
            inTransaction = false;
            write();
        }

        synchronized void cancelTransaction() {
            if (!inTransaction) {
                throw new IllegalStateException("Changing Realm data can only be done from inside a transaction.");
            }
            inTransaction = false;
            // Every object handed out before, including ones committed long ago, is detached and
            // replaced by fresh objects read back from the last committed JSON. Realm instead
            // keeps earlier managed objects valid and reverts them in place.
            for (List<RealmModel> table : tables.values()) {
                for (RealmModel object : table) {
                    detach(object);
                }
            }
            tables.clear();
            read(committed);
        }

        synchronized void checkInTransaction() {
            if (!inTransaction) {
                throw new IllegalStateException("Cannot modify managed objects outside of a write transaction.");
            }
        }

        synchronized <E extends RealmModel> List<E> all(Class<E> clazz) {
            List<E> result = new ArrayList<>();
            List<RealmModel> table = tables.get(clazz);
            if (table != null) {
                for (RealmModel object : table) {
                    result.add(clazz.cast(object));
                }
            }
            return result;
        }

        synchronized boolean contains(Object object) {
            List<RealmModel> table = tables.get(object.getClass());
            if (table != null) {
                for (RealmModel stored : table) {
                    if (stored == object) {
                        return true;
                    }
                }
            }
            return false;
        }

        synchronized RealmModel findByPrimaryKey(Class<?> clazz, Field primaryKey, Object value) {
            List<RealmModel> table = tables.get(clazz);
            if (table != null) {
                for (RealmModel stored : table) {
                    if (Objects.equals(readField(primaryKey, stored), value)) {
                        return stored;
                    }
                }
            }
            return null;
        }

        /** Adds at index, or at the end when index is -1. */
        synchronized void add(RealmModel object, int index) {
            List<RealmModel> table = tables.get(object.getClass());
            if (table == null) {
                table = new ArrayList<>();
                tables.put(object.getClass(), table);
            }
            if (index < 0) {
                table.add(object);
            } else {
                table.add(index, object);
            }
            if (object instanceof RealmObject) {
                ((RealmObject) object).realmStore = this;
            }
        }

        /** Removes the object and returns the index it had, -1 if it was not stored. */
        synchronized int remove(Object object) {
            List<RealmModel> table = tables.get(object.getClass());
            if (table != null) {
                for (int i = 0; i < table.size(); i++) {
                    if (table.get(i) == object) {
                        table.remove(i);
                        detach(object);
                        return i;
                    }
                }
            }
            return -1;
        }

        synchronized void removeAll(Class<?> clazz) {
            List<RealmModel> table = tables.remove(clazz);
            if (table != null) {
                for (RealmModel object : table) {
                    detach(object);
                }
            }
        }

        @SuppressWarnings("unchecked")
        <E extends RealmModel> E copy(E object) {
            // Gson copies every non-transient field, including fields marked with Realm's @Ignore,
            // which Realm never stores; here they are also written to the file. A cycle of
            // references makes Gson recurse until the stack overflows, whereas Realm's copy
            // handles cycles.
            return (E) GSON.fromJson(GSON.toJsonTree(object), object.getClass());
        }

        private static void detach(Object object) {
            if (object instanceof RealmObject) {
                ((RealmObject) object).realmStore = null;
            }
        }

        private void read(String json) {
            if (json == null || json.trim().isEmpty()) {
                return;
            }
            JsonObject root = new JsonParser().parse(json).getAsJsonObject();
            if (root.has("schemaVersion")) {
                schemaVersion = root.get("schemaVersion").getAsLong();
            }
            JsonObject classes = root.has("classes") ? root.getAsJsonObject("classes") : new JsonObject();
            for (Map.Entry<String, JsonElement> entry : classes.entrySet()) {
                Class<?> clazz;
                try {
                    clazz = Class.forName(entry.getKey(), true, Realm.class.getClassLoader());
                } catch (ClassNotFoundException e) {
                    continue;
                }
                for (JsonElement element : entry.getValue().getAsJsonArray()) {
                    add((RealmModel) GSON.fromJson(element, clazz), -1);
                }
            }
            committed = json;
        }

        private String readFile() {
            StringBuilder text = new StringBuilder();
            try (Reader reader = new InputStreamReader(new FileInputStream(file), StandardCharsets.UTF_8)) {
                char[] buffer = new char[8192];
                int n;
                while ((n = reader.read(buffer)) > 0) {
                    text.append(buffer, 0, n);
                }
            } catch (IOException e) {
                throw new IllegalStateException("Could not read " + file, e);
            }
            return text.toString();
        }

        private synchronized void write() {
            JsonObject root = new JsonObject();
            root.addProperty("schemaVersion", schemaVersion);
            JsonObject classes = new JsonObject();
            for (Map.Entry<Class<?>, List<RealmModel>> entry : tables.entrySet()) {
                JsonArray array = new JsonArray();
                for (RealmModel object : entry.getValue()) {
                    array.add(GSON.toJsonTree(object));
                }
                classes.add(entry.getKey().getName(), array);
            }
            root.add("classes", classes);
            String json = GSON.toJson(root);
            File parent = file.getParentFile();
            if (parent != null && !parent.exists() && !parent.mkdirs()) {
                throw new IllegalStateException("Could not create " + parent);
            }
            File temp = new File(file.getPath() + ".tmp");
            try (Writer writer = new OutputStreamWriter(new FileOutputStream(temp), StandardCharsets.UTF_8)) {
                writer.write(json);
            } catch (IOException e) {
                throw new IllegalStateException("Could not write " + file, e);
            }
            if (!temp.renameTo(file)) {
                file.delete();
                if (!temp.renameTo(file)) {
                    throw new IllegalStateException("Could not write " + file);
                }
            }
            committed = json;
        }
    }
}
