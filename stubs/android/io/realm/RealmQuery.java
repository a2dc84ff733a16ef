// Stand-in for Realm's query (io.realm, 0.8x API), not the library.
package io.realm;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/** A query over the stored objects of one class, narrowed by field conditions. */
public class RealmQuery<E extends RealmObject> {

    private final Class<E> clazz;
    private final List<E> candidates;

    RealmQuery(Class<E> clazz, List<E> candidates) {
        this.clazz = clazz;
        this.candidates = candidates;
    }

    /** Keeps the objects whose field of that name holds the value (null matches null). */
    public RealmQuery<E> equalTo(String fieldName, String value) {
        Field field = field(fieldName);
        for (Iterator<E> it = candidates.iterator(); it.hasNext(); ) {
            Object fieldValue;
            try {
                fieldValue = field.get(it.next());
            } catch (IllegalAccessException e) {
                throw new IllegalStateException(e);
            }
            if (value == null ? fieldValue != null : !value.equals(fieldValue)) {
                it.remove();
            }
        }
        return this;
    }

    public RealmResults<E> findAll() {
        return new RealmResults<>(new ArrayList<>(candidates));
    }

    private Field field(String fieldName) {
        for (Class<?> c = clazz; c != null && c != RealmObject.class; c = c.getSuperclass()) {
            try {
                Field field = c.getDeclaredField(fieldName);
                field.setAccessible(true);
                return field;
            } catch (NoSuchFieldException ignored) {
                // look in the superclass
            }
        }
        throw new IllegalArgumentException(clazz.getSimpleName() + " has no field '" + fieldName + "'");
    }
}
