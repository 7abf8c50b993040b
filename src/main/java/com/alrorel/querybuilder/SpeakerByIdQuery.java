package com.alrorel.querybuilder;

import com.alrorel.model.SpeakerEntity;

import io.realm.k_2;
import io.realm.s;

public class SpeakerByIdQuery implements RealmQuery<SpeakerEntity> {
    private int id;

    /**
     * Until setId is called, id keeps the int default of 0.
     */
    public void setId(int id) {
        this.id = id;
    }

    @Override
    public s<SpeakerEntity> createQuery(k_2 realm) {
        s query = realm.b(SpeakerEntity.class);
        query.a("id", Integer.valueOf(id));
        return query;
    }
}
