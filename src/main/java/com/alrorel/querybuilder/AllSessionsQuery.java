package com.alrorel.querybuilder;

import com.alrorel.model.SessionEntity2;

import io.realm.k_2;
import io.realm.s;

public class AllSessionsQuery implements RealmQuery<SessionEntity2> {
    public AllSessionsQuery() {
    }

    @Override
    public s<SessionEntity2> createQuery(k_2 realm) {
        s query = realm.b(SessionEntity2.class);
        return query;
    }
}
