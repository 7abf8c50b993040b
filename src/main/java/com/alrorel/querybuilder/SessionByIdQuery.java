package com.alrorel.querybuilder;

import com.alrorel.model.SessionEntity2;

import io.realm.k_2;
import io.realm.s;

public class SessionByIdQuery implements RealmQuery<SessionEntity2> {
    private int id;

    /**
     * Until setId is called, id keeps the int default of 0.
     */
    public void setId(int id) {
        this.id = id;
    }

    @Override
    public s<SessionEntity2> createQuery(k_2 realm) {
        s query = realm.b(SessionEntity2.class);
        query.a("id", Integer.valueOf(id));
        return query;
    }
}
