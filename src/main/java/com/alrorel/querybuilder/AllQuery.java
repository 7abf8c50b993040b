package com.alrorel.querybuilder;

import com.alrorel.model.SessionEntity;

import io.realm.k_2;
import io.realm.s;

public class AllQuery implements RealmQuery<SessionEntity> {
    public AllQuery() {
    }

    @Override
    public s<SessionEntity> createQuery(k_2 realm) {
        s query = realm.b(SessionEntity.class);
        return query;
    }
}
