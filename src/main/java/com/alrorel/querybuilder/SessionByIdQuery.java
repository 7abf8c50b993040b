/*
 * Builds a Realm query for SessionEntity2 rows whose sessionId equals the stored id. The session
 * store resets that id with setId on this one object before each lookup.
 */
package com.alrorel.querybuilder;

import com.alrorel.model.SessionEntity2;

import io.realm.Realm;

public class SessionByIdQuery implements RealmQuery<SessionEntity2> {
    private int id;

    public void setId(int id) {
        this.id = id;
    }

    @Override
    public io.realm.RealmQuery<SessionEntity2> createQuery(Realm realm) {
        io.realm.RealmQuery<SessionEntity2> query = realm.where(SessionEntity2.class);
        query.equalTo("sessionId", id);
        return query;
    }
}
