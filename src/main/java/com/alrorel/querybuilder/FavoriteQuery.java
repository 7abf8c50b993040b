package com.alrorel.querybuilder;

import com.alrorel.model.SessionEntity2;

import io.realm.k_2;
import io.realm.s;

public class FavoriteQuery implements RealmQuery<SessionEntity2> {
    public FavoriteQuery() {
    }

    @Override
    public s<SessionEntity2> createQuery(k_2 realm) {
        s query = realm.b(SessionEntity2.class);
        query.a("isFavorite", Boolean.valueOf(true));
        return query;
    }
}
