package com.alrorel.querybuilder;

import com.alrorel.model.SpeakerEntity;

import io.realm.k_2;
import io.realm.s;

public class AllSpeakersQuery implements RealmQuery<SpeakerEntity> {
    public AllSpeakersQuery() {
    }

    @Override
    public s<SpeakerEntity> createQuery(k_2 realm) {
        s query = realm.b(SpeakerEntity.class);
        return query;
    }
}
