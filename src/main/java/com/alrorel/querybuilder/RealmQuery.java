/*
 * Lets a store turn a Query2 into a Realm query by passing it an open Realm.
 */
package com.alrorel.querybuilder;

import io.realm.Realm;
import io.realm.RealmObject;

public interface RealmQuery<T extends RealmObject> extends Query2 {
    io.realm.RealmQuery<T> createQuery(Realm realm);
}
