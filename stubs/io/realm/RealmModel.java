// Stand-in for io.realm.RealmModel from the Realm Java library (see stubs/io/realm/Realm.java).
package io.realm;

/** Marker for classes that can be stored in a Realm. */
public interface RealmModel {
}
