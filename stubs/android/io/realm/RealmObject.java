// Stand-in for Realm's object base class (io.realm, 0.8x API), not the library.
package io.realm;

/** Base class of the objects a Realm stores. Stored objects are kept as they are, by reference. */
public abstract class RealmObject {
}
