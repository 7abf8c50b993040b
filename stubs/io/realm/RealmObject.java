// Stand-in for io.realm.RealmObject from the Realm Java library (see stubs/io/realm/Realm.java).
package io.realm;

/** Base class of the stored models. It has no instance fields, so only the model's own fields are stored. */
public abstract class RealmObject implements RealmModel {
}
