// Stand-in for Realm's list field type (io.realm, 0.8x API), not the library.
package io.realm;

import java.util.ArrayList;

/** A list of stored objects held in a field of another stored object. */
public class RealmList<E extends RealmObject> extends ArrayList<E> {
}
