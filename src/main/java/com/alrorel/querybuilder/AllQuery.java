/*
 * Builds an unfiltered Realm query that matches every stored SessionEntity row.
 */
package com.alrorel.querybuilder;

import com.alrorel.model.SessionEntity;

import io.realm.Realm;

public class AllQuery implements RealmQuery<SessionEntity> {
    public AllQuery() {
    }

    @Override
    public io.realm.RealmQuery<SessionEntity> createQuery(Realm realm) {
        return realm.where(SessionEntity.class);
    }
}
