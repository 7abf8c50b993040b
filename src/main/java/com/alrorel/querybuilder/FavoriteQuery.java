/*
 * Builds a Realm query for SessionEntity2 rows whose starred field is true, which is the flag the
 * session store sets from the favorite-talks preference.
 */
package com.alrorel.querybuilder;

import com.alrorel.model.SessionEntity2;

import io.realm.Realm;

public class FavoriteQuery implements RealmQuery<SessionEntity2> {
    public FavoriteQuery() {
    }

    @Override
    public io.realm.RealmQuery<SessionEntity2> createQuery(Realm realm) {
        io.realm.RealmQuery<SessionEntity2> query = realm.where(SessionEntity2.class);
        query.equalTo("starred", true);
        return query;
    }
}
