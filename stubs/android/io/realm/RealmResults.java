// Stand-in for Realm's query results (io.realm, 0.8x API), not the library.
package io.realm;

import java.util.AbstractList;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * The objects a query found, in the order they were stored. Removing one here also takes it out of
 * the store; iterating walks a copy, so objects may be removed while iterating.
 */
public class RealmResults<E extends RealmObject> extends AbstractList<E> {

    private final List<E> objects;

    RealmResults(List<E> objects) {
        this.objects = objects;
    }

    @Override
    public E get(int index) {
        return objects.get(index);
    }

    @Override
    public int size() {
        return objects.size();
    }

    @Override
    public Iterator<E> iterator() {
        return new ArrayList<>(objects).iterator();
    }

    @Override
    public boolean remove(Object object) {
        if (!objects.remove(object)) {
            return false;
        }
        Realm.remove((RealmObject) object);
        return true;
    }
}
