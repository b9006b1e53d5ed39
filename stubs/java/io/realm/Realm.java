package io.realm;

import android.content.Context;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for Realm (its native library does not load here): an object store kept in this
 * process. Each stored row is a copy of the object handed to insert/copyToRealm (linked models and
 * RealmList elements become rows of their own class); every later instance sees the rows until the
 * process ends. Queries compare the rows' fields by name. Writes only inside executeTransaction,
 * which undoes its inserts and deletes when the transaction throws.
 */
public class Realm {

    public interface Transaction {
        void execute(Realm realm);
    }

    private static Map<Class<?>, List<RealmModel>> tables = new HashMap<>();
    private static RealmConfiguration defaultConfiguration;
    private static boolean inTransaction;

    private boolean closed;

    public static synchronized void init(Context context) {
        if (defaultConfiguration == null) {
            defaultConfiguration = new RealmConfiguration.Builder().build();
        }
    }

    public static synchronized void setDefaultConfiguration(RealmConfiguration configuration) {
        defaultConfiguration = configuration;
    }

    /** Opens the store; its rows live only as long as the process, so none ever need migrating. */
    public static synchronized Realm getDefaultInstance() {
        if (defaultConfiguration == null) {
            throw new IllegalStateException("Realm.init was not called");
        }
        return new Realm();
    }

    public void close() {
        closed = true;
    }

    public <E extends RealmModel> RealmQuery<E> where(Class<E> clazz) {
        checkOpen();
        return new RealmQuery<>(this, clazz);
    }

    public void executeTransaction(Transaction transaction) {
        checkOpen();
        synchronized (Realm.class) {
            if (inTransaction) {
                throw new IllegalStateException("a transaction is already open");
            }
            Map<Class<?>, List<RealmModel>> before = new HashMap<>();
            for (Map.Entry<Class<?>, List<RealmModel>> table : tables.entrySet()) {
                before.put(table.getKey(), new ArrayList<>(table.getValue()));
            }
            inTransaction = true;
            try {
                transaction.execute(this);
            } catch (RuntimeException | Error e) {
                // Undoing a failed transaction restores only which rows each table holds. Fields
                // set on stored rows inside the transaction keep their new values, whereas Realm
                // discards every change of a cancelled transaction.
                tables = before;
                throw e;
            } finally {
                inTransaction = false;
            }
        }
    }

    public void insert(RealmModel object) {
        checkWritable();
        store(object);
    }

    public <E extends RealmModel> E copyToRealm(E object) {
        checkWritable();
        return store(object);
    }

    public <E extends RealmModel> List<E> copyToRealm(Iterable<E> objects) {
        checkWritable();
        List<E> rows = new ArrayList<>();
        for (E object : objects) {
            rows.add(store(object));
        }
        return rows;
    }

    /** The rows of clazz whose fields equal the given values, in insertion order. */
    <E extends RealmModel> List<E> rows(Class<E> clazz, List<String> fieldNames, List<Object> values) {
        checkOpen();
        List<E> found = new ArrayList<>();
        synchronized (Realm.class) {
            List<RealmModel> table = tables.get(clazz);
            if (table == null) {
                return found;
            }
            next:
            for (RealmModel row : table) {
                for (int i = 0; i < fieldNames.size(); i++) {
                    if (!same(valueOf(row, fieldNames.get(i)), values.get(i))) {
                        continue next;
                    }
                }
                found.add(clazz.cast(row));
            }
        }
        return found;
    }

    void delete(Collection<? extends RealmModel> rows) {
        checkWritable();
        for (RealmModel row : rows) {
            List<RealmModel> table = tables.get(row.getClass());
            if (table != null) {
                table.removeIf(stored -> stored == row);
            }
        }
    }

    static Object valueOf(Object row, String fieldName) {
        try {
            return field(row.getClass(), fieldName).get(row);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    private static boolean same(Object a, Object b) {
        if (a instanceof Number && b instanceof Number) {
            return ((Number) a).longValue() == ((Number) b).longValue();
        }
        return a == null ? b == null : a.equals(b);
    }

    private static Field field(Class<?> clazz, String name) {
        for (Field field : fields(clazz)) {
            if (field.getName().equals(name)) {
                return field;
            }
        }
        throw new IllegalArgumentException(clazz.getSimpleName() + " has no field " + name);
    }

    /** The persisted fields: those of the model class and its superclasses below RealmObject. */
    private static List<Field> fields(Class<?> clazz) {
        List<Field> fields = new ArrayList<>();
        for (Class<?> c = clazz; c != RealmObject.class && c != Object.class; c = c.getSuperclass()) {
            for (Field field : c.getDeclaredFields()) {
                int modifiers = field.getModifiers();
                if (!Modifier.isStatic(modifiers) && !Modifier.isTransient(modifiers)) {
                    field.setAccessible(true);
                    fields.add(field);
                }
            }
        }
        return fields;
    }

    @SuppressWarnings("unchecked")
    private static <E extends RealmModel> E store(E object) {
        List<RealmModel> table = tables.computeIfAbsent(object.getClass(), c -> new ArrayList<>());
        // Objects are matched only by identity, and no primary key is read, so a second object
        // with the same key becomes another row. Realm's copyToRealm throws for an existing
        // primary key.
        for (RealmModel stored : table) {
            if (stored == object) {
                return object;
            }
        }
        try {
            E row = (E) object.getClass().getDeclaredConstructor().newInstance();
            for (Field field : fields(object.getClass())) {
                Object value = field.get(object);
                if (value instanceof RealmModel) {
                    value = store((RealmModel) value);
                } else if (value instanceof RealmList) {
                    RealmList<RealmModel> links = new RealmList<>();
                    for (RealmModel element : (RealmList<? extends RealmModel>) value) {
                        links.add(store(element));
                    }
                    value = links;
                }
                field.set(row, value);
            }
            table.add(row);
            // The row handed back is a plain object, so its fields can be set outside any
            // transaction without an error. Realm throws when a managed object is changed outside
            // a write transaction.
            return row;
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException("Cannot store " + object.getClass().getName(), e);
        }
    }

    private void checkOpen() {
        if (closed) {
            throw new IllegalStateException("this Realm is closed");
        }
    }

    private void checkWritable() {
        checkOpen();
        if (!inTransaction) {
            throw new IllegalStateException("writes only inside executeTransaction");
        }
    }
}
