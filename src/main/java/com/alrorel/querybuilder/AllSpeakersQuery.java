package com.alrorel.querybuilder;

import com.alrorel.model.SpeakerEntity;

import io.realm.Realm;

public class AllSpeakersQuery implements RealmQuery<SpeakerEntity> {
    public AllSpeakersQuery() {
    }

    @Override
    public io.realm.RealmQuery<SpeakerEntity> createQuery(Realm realm) {
        io.realm.RealmQuery query = realm.where(SpeakerEntity.class);
        return query;
    }
}
