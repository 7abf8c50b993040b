/*
 * Builds an unfiltered Realm query over SessionEntity2, so passing it to deleteAll or loadAll
 * reaches every stored session.
 */
package com.alrorel.querybuilder;

import com.alrorel.model.SessionEntity2;

import io.realm.Realm;

public class AllSessionsQuery implements RealmQuery<SessionEntity2> {
    public AllSessionsQuery() {
    }

    @Override
    public io.realm.RealmQuery<SessionEntity2> createQuery(Realm realm) {
        return realm.where(SessionEntity2.class);
    }
}
