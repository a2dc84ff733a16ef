// Stand-in for Realm (io.realm, 0.8x API), not the library: a small in-memory store, one per process,
// that keeps objects by class, answers queries and applies writes when a transaction commits.
package io.realm;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * A handle on the default store. Objects made by createObject join the store when the write
 * transaction commits; a handle closed with the transaction still open drops them.
 */
public class Realm {

    /** The default store: every committed object, by class. Guarded by itself. */
    private static final Map<Class<?>, List<RealmObject>> store = new HashMap<>();

    private List<RealmObject> pending;

    private Realm() {
    }

    public static Realm getDefaultInstance() {
        return new Realm();
    }

    public <E extends RealmObject> RealmQuery<E> where(Class<E> clazz) {
        return new RealmQuery<>(clazz, snapshot(clazz));
    }

    public void beginTransaction() {
        if (pending != null) {
            throw new IllegalStateException("A write transaction is already open");
        }
        pending = new ArrayList<>();
    }

    /** Makes an empty object of the class; it is stored when the transaction commits. */
    public <E extends RealmObject> E createObject(Class<E> clazz) {
        if (pending == null) {
            throw new IllegalStateException("createObject needs an open write transaction");
        }
        E object;
        try {
            object = clazz.getDeclaredConstructor().newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException(clazz.getName() + " has no usable no-argument constructor", e);
        }
        pending.add(object);
        return object;
    }

    public void commitTransaction() {
        if (pending == null) {
            throw new IllegalStateException("No write transaction is open");
        }
        synchronized (store) {
            for (RealmObject object : pending) {
                List<RealmObject> objects = store.get(object.getClass());
                if (objects == null) {
                    objects = new ArrayList<>();
                    store.put(object.getClass(), objects);
                }
                objects.add(object);
            }
        }
        pending = null;
    }

    public void close() {
        pending = null;
    }

    @SuppressWarnings("unchecked")
    private static <E extends RealmObject> List<E> snapshot(Class<E> clazz) {
        synchronized (store) {
            List<RealmObject> objects = store.get(clazz);
            return objects == null ? new ArrayList<E>() : new ArrayList<>((List<E>) (List<?>) objects);
        }
    }

    /** Takes the object out of the store. */
    static void remove(RealmObject object) {
        synchronized (store) {
            List<RealmObject> objects = store.get(object.getClass());
            if (objects != null) {
                objects.remove(object);
            }
        }
    }
}
