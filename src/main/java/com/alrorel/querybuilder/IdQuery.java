/*
 * Builds a Realm query for SessionEntity rows whose id field equals the stored id. That id starts
 * at 0, so setId must be called before createQuery to match anything else.
 */
package com.alrorel.querybuilder;

import com.alrorel.model.SessionEntity;

import io.realm.Realm;

public class IdQuery implements RealmQuery<SessionEntity> {
    private int id;

    public void setId(int id) {
        this.id = id;
    }

    @Override
    public io.realm.RealmQuery<SessionEntity> createQuery(Realm realm) {
        io.realm.RealmQuery<SessionEntity> query = realm.where(SessionEntity.class);
        query.equalTo("id", id);
        return query;
    }
}
